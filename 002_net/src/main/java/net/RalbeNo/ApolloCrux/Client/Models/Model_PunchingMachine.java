/*
 * Builds a static textured shape from boxes: a flat base with small feet, side rails, two tilted
 * side slabs and a tilted block on top. Nothing is posed per frame, and render draws the root
 * part, which draws its two tilted children with it.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class Model_PunchingMachine extends ModelBase {
	private final ModelRenderer bb_main;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;

	public Model_PunchingMachine() {
		// The pairs of feet share texture patches, the front pair at 0,6 and the back pair at
		// 0,17.
		field_78090_t = 64;
		field_78089_u = 64;

		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
		bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 0, -5.0F, -2.0F, -4.0F, 10, 1, 12, 0.0F));
		bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 6, -5.0F, -2.0F, -6.0F, 2, 2, 2, 0.0F));
		bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 6, 3.0F, -2.0F, -6.0F, 2, 2, 2, 0.0F));
		bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 17, 3.0F, -1.0F, 6.0F, 2, 1, 2, 0.0F));
		bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 17, -5.0F, -1.0F, 6.0F, 2, 1, 2, 0.0F));
		bb_main.field_78804_l.add(new ModelBox(bb_main, 37, 9, 3.0F, -3.0F, -2.0F, 1, 1, 7, 0.0F));
		bb_main.field_78804_l.add(new ModelBox(bb_main, 32, 0, -4.0F, -9.0F, -4.15F, 1, 1, 8, 0.0F));
		bb_main.field_78804_l.add(new ModelBox(bb_main, 37, 9, -4.0F, -3.0F, -2.0F, 1, 1, 7, 0.0F));
		bb_main.field_78804_l.add(new ModelBox(bb_main, 32, 0, 3.0F, -9.0F, -4.15F, 1, 1, 8, 0.0F));

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-3.5F, -3.7724F, 1.0036F);
		bb_main.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -1.0036F, 0.0F, 0.0F);
		// The 0.001 offsets put these slabs' sides just off the planes of the rails at x 3 and 4,
		// so coincident faces do not flicker against each other.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 25, 20, -0.499F, -3.5F, -6.5F, 1, 5, 11, 0.0F));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 25, 20, 6.499F, -3.5F, -6.5F, 1, 5, 11, 0.0F));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -10.0F, 2.0F);
		bb_main.func_78792_a(cube_r2);
		// This tilt of about 15 degrees about the sideways axis angles the whole top block. Its 5
		// by 5 by 1 box sits recessed between the front 6 by 6 by 3 piece and the 6 by 6 by 12
		// body.
		setRotationAngle(cube_r2, -0.2618F, 0.0F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 38, 17, -3.0F, -2.0F, -10.0F, 6, 6, 3, 0.0F));
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 0, -2.5F, -1.5F, -7.0F, 5, 5, 1, 0.0F));
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 13, -3.0F, -2.0F, -6.0F, 6, 6, 12, 0.0F));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale){
		// cube_r1 and cube_r2 appear because they are children of the root, and every angle keeps
		// its constructor value.
		bb_main.func_78785_a(scale);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
