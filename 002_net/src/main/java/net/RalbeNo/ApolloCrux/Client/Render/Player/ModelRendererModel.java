/*
 * Draws a tree of box parts with OpenGL's matrix stack: each part moves to its rotation point,
 * turns, draws its boxes and then its children, so every child is placed in its parent's already
 * turned frame. A hidden part hides its whole subtree, since the return comes before the children.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Player;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * A model part made of ModelBox cubes: turned about its rotation point by its angles (radians,
 * applied Z, then Y, then X) and carrying child parts that follow it.
 */
public class ModelRendererModel {
	public float textureWidth;
	public float textureHeight;
	public float rotationPointX;
	public float rotationPointY;
	public float rotationPointZ;
	public float rotateAngleX;
	public float rotateAngleY;
	public float rotateAngleZ;
	public boolean mirror;
	public boolean showModel = true;
	public List<ModelBox> cubeList = new ArrayList<ModelBox>();
	public List<ModelRendererModel> childModels = new ArrayList<ModelRendererModel>();

	/** Takes the texture size of the model it belongs to. */
	public ModelRendererModel(ModelBase model) {
		// Copied once, so later changes to the model's texture size do not reach parts already
		// built.
		this.textureWidth = model.field_78090_t;
		this.textureHeight = model.field_78089_u;
	}

	public void setRotationPoint(float x, float y, float z) {
		this.rotationPointX = x;
		this.rotationPointY = y;
		this.rotationPointZ = z;
	}

	public void addChild(ModelRendererModel child) {
		this.childModels.add(child);
	}

	/** scale converts model units to blocks (1/16 for models drawn in pixels). */
	@SideOnly(Side.CLIENT)
	public void render(float scale) {
		if (!this.showModel) return;
		// The push and the final pop keep this part's moves from leaking into its siblings or into
		// whatever is drawn after.
		GL11.glPushMatrix();
		GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
		// Zero angles are skipped, which saves GL calls for unturned parts without changing the
		// result.
		if (this.rotateAngleZ != 0F) GL11.glRotatef((float) Math.toDegrees(this.rotateAngleZ), 0F, 0F, 1F);
		if (this.rotateAngleY != 0F) GL11.glRotatef((float) Math.toDegrees(this.rotateAngleY), 0F, 1F, 0F);
		if (this.rotateAngleX != 0F) GL11.glRotatef((float) Math.toDegrees(this.rotateAngleX), 1F, 0F, 0F);
		Tessellator tessellator = Tessellator.field_78398_a;
		for (ModelBox box : this.cubeList) box.render(tessellator, scale);
		for (ModelRendererModel child : this.childModels) child.render(scale);
		GL11.glPopMatrix();
	}
}
