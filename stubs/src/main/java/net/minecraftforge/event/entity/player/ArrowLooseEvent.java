// Stand-in for Forge 1.7.10 net.minecraftforge.event.entity.player.ArrowLooseEvent: a player releases a bow-like item after charging it.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

@Cancelable
public class ArrowLooseEvent extends PlayerEvent {
    public int charge;

    /**
     * The bow is dropped; Forge keeps it in a bow field.
     */
    public ArrowLooseEvent(EntityPlayer player, ItemStack bow, int charge) {
        super(player);
        this.charge = charge;
    }
}
