// Stand-in for Minecraft 1.7.10 net.minecraft.client.multiplayer.PlayerControllerMP: the player's game mode as the HUD asks it, and container clicks, applied to the open container here in place of a server round trip.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PlayerControllerMP {
    private final Minecraft mc;

    public PlayerControllerMP(Minecraft mc) {
        this.mc = mc;
    }

    /** Whether the HUD hides its hotbar: never here. */
    public boolean func_78747_a() {
        return false;
    }

    public boolean func_78758_h() {
        return mc.field_71439_g != null && mc.field_71439_g.field_71075_bZ.field_75098_d;
    }

    /** Survival players get health, food and experience bars. */
    public boolean func_78763_f() {
        return !func_78758_h();
    }

    /** A slot click in the window, when it is the player's open container. */
    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        if (player.field_71070_bA == null || player.field_71070_bA.field_75152_c != windowId) return null;
        return player.field_71070_bA.func_75144_a(slotId, button, mode, player);
    }

    /** A button of the open container's screen, passed to the container when the window matches. */
    public void func_78756_a(int windowId, int buttonId) {
        EntityPlayer player = mc.field_71439_g;
        if (player != null && player.field_71070_bA != null && player.field_71070_bA.field_75152_c == windowId) {
            player.field_71070_bA.func_75140_a(player, buttonId);
        }
    }
}
