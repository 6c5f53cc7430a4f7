// Stand-in for Minecraft 1.7.10 net.minecraft.item.EnumAction: what using an item looks like (none, block).
package net.minecraft.item;

public enum EnumAction {
    /**
     * Minecraft also has eat, drink and bow.
     */
    none, block
}
