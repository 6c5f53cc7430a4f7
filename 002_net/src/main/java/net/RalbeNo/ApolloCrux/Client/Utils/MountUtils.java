/*
 * Holds static position, rotation and opacity values for a hover board mount, plus its model,
 * which loads once with the class. While mountsDemo is true, mountsTick sets a fixed offset and
 * yaw, rocks the board up and down, and passes movement input to ClientHandler.mv.
 * mountsAnimations resets four model parts and turns the head for the riding pose.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ModelLoader;
import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelBipedCustom;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

public class MountUtils
{
    public static IModelCustom mountHoverBoard = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/mounts/hoverBoard.obj"));

    public static boolean mountsDemo = false;
    public static float mountOpacity = 1f;
    public static double mountOffsetY = 0;
    public static double mountPosX = 0;
    public static double mountPosY = 0;
    public static double mountPosZ = 0;
    public static double mountRotX = 0;
    public static double mountRotY = 0;
    public static double mountRotZ = 0;
    public static double playerRotX = 0;
    public static double playerRotY = 0;
    public static double playerRotZ = 0;
    /**
     * Idle phase, kept between 0 and 1, together with the direction it is currently moving in.
     */
    static double mountIdle = 0;
    static boolean mountIdleDirection = true;

    public static void mountsTick()
    {
        if (!mountsDemo)
            return;

        mountOffsetY = -1.52;
        mountRotY = -12.5;

        playerRotX = SUBEvents.getTV(0);
        // Example: a value of 0 from getTV(1) with a mount yaw of -12.5 gives a player yaw of
        // 77.5.
        playerRotY = 90D + SUBEvents.getTV(1) + mountRotY;
        playerRotZ = SUBEvents.getTV(2);

        // The phase moves 0.01 per call, about 100 calls per sweep. On overshoot it is clamped to
        // the end it passed and the direction flips.
        mountIdle += mountIdleDirection ? 0.01 : -0.01;

        if (mountIdle > 1 || mountIdle < 0)
        {
            mountIdle = mountIdleDirection ? 1 : 0;

            mountIdleDirection = !mountIdleDirection;
        }

        // The bob spans Y -0.4 at phase 0 to -0.15 at phase 1.
        mountPosY = -0.4 + (mountIdle * 0.25);

        float speed = SUBEvents.getTVf(0);

        // Movement is passed on only while any of the four movement keys is held, using the
        // player's current strafe and forward input along with the configured speed.
        if (Main.mc.field_71474_y.field_74351_w.func_151470_d() || Main.mc.field_71474_y.field_74368_y.func_151470_d()|| Main.mc.field_71474_y.field_74370_x.func_151470_d() || Main.mc.field_71474_y.field_74366_z.func_151470_d())
        {
            EntityPlayer player = Main.mc.field_71439_g;

            ClientHandler.mv(player.field_70702_br, player.field_70701_bs, player, speed);
        }
    }

    public static void mountsAnimations(AbstractClientPlayer player, ModelBipedCustom modelMain, float partialTicks)
    {
        for (int i = 1; i <= 4; i++)
        {
            // Parts RA, LA, RL and LL of modelMain have all three rotation angles zeroed.
            ModelRenderer modelRenderer = i == 1 ? modelMain.RA : i == 2 ? modelMain.LA : i == 3 ? modelMain.RL : modelMain.LL;

            modelRenderer.field_78808_h = 0;
            modelRenderer.field_78796_g = 0;
            modelRenderer.field_78795_f = 0;
        }

        // The head part turns 60 degrees about Y, converted to radians.
        modelMain.field_78116_c.field_78796_g -= (float)Math.toRadians(60);
    }
}
