/*
 * Screen that collects clicked points and fills them as one polygon, then calls
 * RenderUtils.drawCharacter on top of it. A click with button 0 appends a point and any other
 * button empties the list; each click logs the position and the point count.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ShapeEditor extends GuiScreen {

	/**
	 * Screen coordinates {x, y} in click order, used as the polygon's vertices.
	 */
	ArrayList<double[]> points = new ArrayList<double[]>();

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float ticks) {
		int color = 0x00FF00;
		float alpha = 0.5f;
		boolean eraseMode = true;

		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		// With eraseMode fixed to true, this blend ignores the fill colour and scales what is
		// already drawn by the source alpha, here 0.5, darkening the area.
		if (eraseMode) GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_SRC_ALPHA);
		else {
			GL11.glDepthMask(false);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569f);
		}
		GLUtils.glColor4f(color, alpha);
		tessellator.func_78371_b(GL11.GL_POLYGON);
		for (int i = 0; i < points.size(); i++) {
			double posX = points.get(i)[0], posY = points.get(i)[1], posZ = 0;
			tessellator.func_78377_a(posX, posY, posZ);
		}
		tessellator.func_78381_a();
		// Resets the colour to white and restores texture, depth and blend state so later GUI
		// drawing is unaffected.
		GLUtils.glColor3f(0xFFFFFF);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		if (!eraseMode) GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();

		RenderUtils.drawCharacter(SUBEvents.getTV(0).doubleValue(), SUBEvents.getTV(1).doubleValue(),
				SUBEvents.getTV(2).doubleValue(), 75, this.field_146294_l, 0, 0, Main.mc.field_71439_g);

		super.func_73863_a(mouseX, mouseY, ticks);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int clickType) {
		super.func_73864_a(mouseX, mouseY, clickType);
		if (clickType == 0) points.add(new double[] { (double)mouseX, (double)mouseY });
		else points.clear();
		System.out.println("mouseClicked: "+mouseX+"_"+mouseY+" = "+clickType+" | size: "+points.size());
	}

}
