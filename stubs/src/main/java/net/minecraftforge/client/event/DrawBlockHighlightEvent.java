// Stand-in for Forge 1.7.10 net.minecraftforge.client.event.DrawBlockHighlightEvent: before the outline of the looked-at block is drawn; cancelling hides it.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;

@Cancelable
public class DrawBlockHighlightEvent extends Event {
    public final EntityPlayer player;
    public final MovingObjectPosition target;
    public final float partialTicks;

    /**
     * Forge's event also carries the RenderGlobal drawing it, a subID and the held ItemStack; this
     * stub keeps only the player, target and partialTicks.
     */
    public DrawBlockHighlightEvent(EntityPlayer player, MovingObjectPosition target, float partialTicks) {
        this.player = player;
        this.target = target;
        this.partialTicks = partialTicks;
    }
}
