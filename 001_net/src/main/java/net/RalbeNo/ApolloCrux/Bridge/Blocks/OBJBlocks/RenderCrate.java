/*
 * Client-only renderer for crate tile entities. The OBJ model is loaded once into a static field
 * when the class initializes, and every crate shares it. Each call moves to the block's horizontal
 * centre, binds the crate texture and draws the base. It then draws the lid under a rotation that
 * is zero unless this crate is the active one.
 */
package net.RalbeNo.ApolloCrux.Bridge.Blocks.OBJBlocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Client.Render.Model.ModelLoader;
import net.RalbeNo.ApolloCrux.Client.Utils.CrateUtilClient;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

/**
 * Draws the crate model. The crate being opened (CrateUtilClient's position) tilts its lid back
 * by the opening animation's angle, hinged at the lid's back lower edge.
 */
@SideOnly(Side.CLIENT)
public class RenderCrate extends TileEntitySpecialRenderer {

	static IModelCustom crate = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/crate.obj"));

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
		// With no model loaded, nothing is drawn.
		if (crate == null) return;
		float lidAngle = CrateUtilClient.isCrateActive(tileEntity) ? CrateUtilClient.crateAnim : 0;
		GL11.glPushMatrix();
		GL11.glTranslated(x + 0.5, y, z + 0.5);
		RenderUtils.bindTexture("dbapollo:textures/models/crate.png");
		crate.renderPart("base");
		// Move to the hinge line, rotate, then move back. This turns the lid about the axis 0.75
		// up and 0.5 toward +z from the centre, instead of about the model origin.
		GL11.glTranslated(0, 0.75, 0.5);
		GL11.glRotatef(-lidAngle, 1, 0, 0);
		GL11.glTranslated(0, -0.75, -0.5);
		crate.renderPart("lid");
		GL11.glPopMatrix();
	}
}
