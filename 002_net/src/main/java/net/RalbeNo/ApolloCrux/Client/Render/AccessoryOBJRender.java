/*
 * Declares a Forge event listener with nine public static float fields, each starting at 1, and a
 * client-side handler for RenderPlayerEvent.SetArmorModel, which Forge fires while a player's
 * armor model is being prepared for rendering.
 */
package net.RalbeNo.ApolloCrux.Client.Render;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.client.event.RenderPlayerEvent;

public class AccessoryOBJRender
{
    public static float value1 = 1;
    public static float value2 = 1;
    public static float value3 = 1;
    public static float value4 = 1;
    public static float value5 = 1;
    public static float value6 = 1;
    public static float value7 = 1;
    public static float value8 = 1;
    public static float value9 = 1;

	public AccessoryOBJRender()
	{

    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void renderPlayerPre(RenderPlayerEvent.SetArmorModel e)
    {

    }

}
