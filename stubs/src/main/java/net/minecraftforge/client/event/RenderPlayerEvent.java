// Stand-in for Forge 1.7.10 net.minecraftforge.client.event.RenderPlayerEvent: a player is drawn by a RenderPlayer; Pre is cancelable, SetArmorModel asks for an armor model.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class RenderPlayerEvent extends PlayerEvent {
    public final RenderPlayer renderer;
    public final float partialRenderTick;

    public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer, float partialRenderTick) {
        super(player);
        this.renderer = renderer;
        this.partialRenderTick = partialRenderTick;
    }

    @Cancelable
    public static class Pre extends RenderPlayerEvent {
        public Pre(EntityPlayer player, RenderPlayer renderer, float partialRenderTick) {
            super(player, renderer, partialRenderTick);
        }
    }

    /**
     * Forge's slot, stack and result fields are absent, so no listener can read the slot or pick a
     * model here.
     */
    public static class SetArmorModel extends RenderPlayerEvent {
        public SetArmorModel(EntityPlayer player, RenderPlayer renderer, float partialRenderTick) {
            super(player, renderer, partialRenderTick);
        }
    }
}
