// Stand-in for Minecraft 1.7.10 net.minecraft.client.multiplayer.PlayerControllerMP: the player's game mode as the HUD asks it, and container clicks, applied to the open container and sent to the server's one.
package net.minecraft.client.multiplayer;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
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

    /** A slot click in the window, when it is the player's open container; the server's container gets it too. */
    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        if (player.field_71070_bA == null || player.field_71070_bA.field_75152_c != windowId) return null;
        ItemStack result = player.field_71070_bA.func_75144_a(slotId, button, mode, player);
        onServer(windowId, server -> server.field_71070_bA.func_75144_a(slotId, button, mode, server));
        return result;
    }

    /** A button of the open container's screen: sent to the server's container. */
    public void func_78756_a(int windowId, int buttonId) {
        onServer(windowId, server -> server.field_71070_bA.func_75140_a(server, buttonId));
    }

    /** What the game sends the server: done there when the server player's open container is that window. */
    private static void onServer(int windowId, Consumer<EntityPlayerMP> action) {
        EntityPlayerMP server = NetworkRegistry.serverPlayer;
        if (server == null || server.field_71070_bA == null || server.field_71070_bA.field_75152_c != windowId) return;
        Side before = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        try {
            action.accept(server);
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(before);
        }
    }
}
