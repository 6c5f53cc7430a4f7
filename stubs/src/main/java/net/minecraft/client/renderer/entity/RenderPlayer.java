// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.entity.RenderPlayer: the player renderer; posts Forge's RenderPlayerEvent.Pre (cancelable) before drawing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class RenderPlayer extends RendererLivingEntity {
    private static final ResourceLocation SKIN = new ResourceLocation("textures/entity/steve.png");

    public RenderPlayer() {
        super(new ModelBiped(), 0.5F);
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        if (!Minecraft.isDisplayReady()) return;
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre((EntityPlayer) entity, this, partialTicks))) return;
        super.func_76986_a(entity, x, y, z, yaw, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // Every player gets this one fixed skin, whereas Minecraft returns the player's own skin
        // location.
        return SKIN;
    }
}
