/*
 * Replaces the vanilla entity renderer to adjust the player's view and picking by ClientHandler
 * offsets. World rendering temporarily changes the player's eye height and field_70129_M, then
 * resets them to fixed values. Picking shifts three Y fields by offsetY around the vanilla or
 * lock-on call, then undoes the shift. Exceptions from one render entry point are turned into an
 * on-screen debug message.
 */
package net.RalbeNo.ApolloCrux.Client.Render;

import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatLockOn;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.Display;

public class EntityRendererDefault extends EntityRenderer {


    private Minecraft mc;
    private Entity pointedEntity;

    public EntityRendererDefault(Minecraft mc) {
        super(mc, mc.func_110442_L());
        this.mc = mc;
    }

    @Override
    public void func_78471_a(float partialTicks, long finishTime) {
        try {
            // Any exception is swallowed, and the message is shown in debug slot 0 instead.
            super.func_78471_a(partialTicks, finishTime);
        } catch (Exception e) {
            ClientUtils.setDebugMessage(0, "Attempted to render broken entity, please contact staff!");
        }
    }

    @Override
    public void func_78480_b(float partialTick) {
        // With the config flag on and the window not visible, the whole world render is skipped.
        if(ApolloConfig.limitFPSWorldRender) {
            if (!Display.isVisible()) {
                return;
            }
        }

        // Without a player, or when func_70608_bn is true, the vanilla path runs unchanged.
        if (this.mc.field_71439_g == null || this.mc.field_71439_g.func_70608_bn()) {
            super.func_78480_b(partialTick);
            return;
        }

        if (mc.field_71439_g.func_70094_T()) {
            // For example, a clientHght of 2 gives the default plus 1.8 minus 1.7, so the eye sits
            // 0.1 above the default.
            this.mc.field_71439_g.eyeHeight =
                    this.mc.field_71439_g.getDefaultEyeHeight() + ClientHandler.clientHght * (0.90F) - 1.7F;
        }
        EntityClientPlayerMP player = this.mc.field_71439_g;
        player.field_70129_M -= ClientHandler.offsetY;
        // A partialTick of exactly 0 skips the vanilla render but still runs the reset below.
        if (partialTick != 0.0F) {
            super.func_78480_b(partialTick);

        }
        if (mc.field_71439_g != null) {
            mc.field_71439_g.eyeHeight = this.mc.field_71439_g.getDefaultEyeHeight();
            // Both values are reset to fixed numbers, not to what they were before this call.
            mc.field_71439_g.field_70129_M = 1.62f;
        }

    }

    @Override
    public void func_78463_b(double partialTicks) {
        this.mc.field_71439_g.field_70129_M = 1.62f;
        super.func_78463_b(partialTicks);
    }

    @Override
    public void func_78483_a(double partialTicks) {
        super.func_78483_a(partialTicks);
    }

    @Override
    public void func_78473_a(float partialTicks) {
        if (this.mc.field_71439_g == null || this.mc.field_71439_g.func_70608_bn()) {
            super.func_78473_a(partialTicks);
            return;
        }

        EntityClientPlayerMP player = this.mc.field_71439_g;
        // The offset is added before picking and subtracted afterwards, so the three fields return
        // to their earlier values.
        player.field_70163_u += ClientHandler.offsetY;
        player.field_70167_r += ClientHandler.offsetY;
        player.field_70137_T += ClientHandler.offsetY;

        if (CameraUtils.shoulderCam) {
            // For example, a shoulderCamForward of 2 gives a reach of 8 for
            // CombatLockOn.getTarget, which replaces vanilla picking while the shoulder camera is
            // on.
            double distance = 6D + CameraUtils.shoulderCamForward;
            CombatLockOn.getTarget(partialTicks, distance, 1F, 0, true);
        } else {
            super.func_78473_a(partialTicks);
        }
        player.field_70163_u -= ClientHandler.offsetY;
        player.field_70167_r -= ClientHandler.offsetY;
        player.field_70137_T -= ClientHandler.offsetY;
    }

}
