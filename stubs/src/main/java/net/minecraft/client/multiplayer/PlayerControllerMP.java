// Stand-in for Minecraft 1.7.10 net.minecraft.client.multiplayer.PlayerControllerMP: the player's game mode as the HUD asks it, container clicks applied to the open container and sent to the server's one, and item use on this client and on its player's server twin, whose held stack then goes back to the client's slot, in place of a server round trip.
package net.minecraft.client.multiplayer;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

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
        // This stub reads the player's own capabilities and gives false when there is no player.
        // Minecraft answers from the game type stored in the controller.
        return mc.field_71439_g != null && mc.field_71439_g.field_71075_bZ.field_75098_d;
    }

    /** Survival players get health, food and experience bars. */
    public boolean func_78763_f() {
        return !func_78758_h();
    }

    /** A slot click in the window, when it is the player's open container; the server's container gets it too. */
    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        // This stub applies a click only to the open container's window and otherwise returns
        // null. Minecraft's windowClick uses the open container whatever the window id.
        if (player.field_71070_bA == null || player.field_71070_bA.field_75152_c != windowId) return null;
        ItemStack result = player.field_71070_bA.func_75144_a(slotId, button, mode, player);
        EntityPlayerMP server = serverWindow(windowId);
        if (server != null) FMLCommonHandler.instance().runAs(Side.SERVER, () -> server.field_71070_bA.func_75144_a(slotId, button, mode, server));
        return result;
    }

    /** A button of the open container's screen: sent to the server's container. */
    public void func_78756_a(int windowId, int buttonId) {
        EntityPlayerMP server = serverWindow(windowId);
        if (server != null) FMLCommonHandler.instance().runAs(Side.SERVER, () -> server.field_71070_bA.func_75140_a(server, buttonId));
    }

    /** The server's player, when its open container is that window. */
    private static EntityPlayerMP serverWindow(int windowId) {
        EntityPlayerMP server = NetworkRegistry.serverPlayer;
        return server == null || server.field_71070_bA == null || server.field_71070_bA.field_75152_c != windowId ? null : server;
    }

    /** A right-click with the held stack: the item's right-click on this client, then on the server's player with its stack in the same hotbar slot, whose result this client's slot takes. */
    public boolean func_78769_a(EntityPlayer player, World world, ItemStack stack) {
        boolean changed = useItem(player, world, stack);
        EntityPlayerMP server = NetworkRegistry.serverPlayer;
        if (server != null) {
            server.field_71071_by.field_70461_c = player.field_71071_by.field_70461_c;
            ItemStack held = server.field_71071_by.func_70448_g();
            if (held != null) FMLCommonHandler.instance().runAs(Side.SERVER, () -> {
                if (useItem(server, server.field_70170_p, held)) heldFromServer(player, server);
            });
        }
        return changed;
    }

    /** The use button is let go: the server's player stops using its item (the item's release action runs there), then this client's; the client's slot then takes the server's stack. */
    public void func_78766_c(EntityPlayer player) {
        EntityPlayerMP server = NetworkRegistry.serverPlayer;
        if (server != null) FMLCommonHandler.instance().runAs(Side.SERVER, server::func_71034_by);
        player.func_71034_by();
        if (server != null) heldFromServer(player, server);
    }

    /** The server's held stack, which the use may have changed, goes back to this client's slot, as the game syncs it. */
    private static void heldFromServer(EntityPlayer player, EntityPlayerMP server) {
        ItemStack now = server.field_71071_by.func_70448_g();
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = now == null ? null : now.func_77946_l();
    }

    /** The item's right-click; a stack it gives back in place of this one (or used up) becomes the held one. */
    private static boolean useItem(EntityPlayer player, World world, ItemStack stack) {
        int size = stack.field_77994_a;
        ItemStack result = stack.func_77973_b().func_77659_a(stack, world, player);
        if (result == stack && result.field_77994_a == size) return false;
        // A used-up stack is cleared here without the PlayerDestroyItemEvent that Forge posts.
        // Only a size of exactly 0 clears the slot, where Minecraft clears it at 0 or less.
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result == null || result.field_77994_a == 0 ? null : result;
        return true;
    }
}
