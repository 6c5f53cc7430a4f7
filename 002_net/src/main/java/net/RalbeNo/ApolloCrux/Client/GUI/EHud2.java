/*
 * Shows a two-line timed announcement in the middle of the in-game screen. Other code sets the
 * static text and the expiry time aTime, and each overlay pass compares the clock with aTime to
 * decide whether to draw. The text is drawn at 2.5 times normal size, so the centre point is
 * divided by the same factor. A helper also scales a bar length by a ratio of two values.
 */
package net.RalbeNo.ApolloCrux.Client.gui;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

public class EHud2 {

	//time until which the message is shown
	//if System.currentTimeMillis() >= aTime then opa will be false
	public static long aTime;
	//first line of message
	public static String announce2;
	//second line of message
	public static String announce;
	//true while the message is shown: opa = !(System.currentTimeMillis() >=  aTime)
	public static boolean opa = false;
	public static boolean altOpa = false;
	public static boolean farm = false;
	public static long fTime;
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
    public void onRenderGameOverlay(RenderGameOverlayEvent.Post event)
    {
        // Only the ALL element is handled, so the text is drawn once per frame rather than once
        // per overlay element.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL)
        {
            return;
        }
        Minecraft mc	= Minecraft.func_71410_x();
        FontRenderer fr		= Minecraft.func_71410_x().field_71466_p;
        
        if(System.currentTimeMillis() >= aTime){
        	opa = false;
        }else{
        	opa = true;
        }
        // Half the scaled resolution gives the screen centre, and dividing by 2.5 turns it into
        // coordinates inside the 2.5x matrix; a width of 500 gives x1 = 100.
        int x1 = (int) (event.resolution.func_78326_a() / 2 / 2.5F);
        int y1 = (int) (event.resolution.func_78328_b() / 2 / 2.5F);
        if(opa){
        	GL11.glPushMatrix();
        	GL11.glScalef(2.5F, 2.5F, 0);
        	// announce is drawn in red, 10 units above the centre, and announce2 is drawn in
        	// yellow 10 units higher.
        	mc.field_71456_v.func_73732_a(fr, announce, x1, y1 - 10, 16711680);
        	GL11.glScalef(1.0F, 1.0F, 1.0F);
        	GL11.glPopMatrix();
        	
        	GL11.glPushMatrix();
        	GL11.glScalef(2.5F, 2.5F, 0);
        	mc.field_71456_v.func_73732_a(fr, announce2, x1, y1 - 20, 16775936);
        	GL11.glScalef(1.0F, 1.0F, 1.0F);
        	GL11.glPopMatrix();
        }  
    }

	/**
	 * Returns bl scaled by oFp3/oMaxFp and truncated toward zero; for example, 50 of 200 with bl =
	 * 100 gives 25.
	 */
	public int getBarLength(float oFp3, float oMaxFp, int bl) {
		double ratio = oFp3 / oMaxFp;
		int length = (int) (bl * ratio);
		return length;
	}
}
