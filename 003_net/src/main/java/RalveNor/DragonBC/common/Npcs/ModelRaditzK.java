/*
 * Builds and animates a humanoid model on top of ModelBiped: a body with shoulder pads, a head
 * carrying forty-five small boxes, a tail of six segments under a zero-sized root, and a
 * three-piece scouter. func_78088_a first calls func_78087_a to set head and limb angles from the
 * walk, look and swing inputs, then scales and shifts the model by F, draws the head, the scouter,
 * the body parts and the tail, all inside one matrix push and pop. renderHairs draws the tail or
 * the scouter in the frame of the body or head by replaying that part's position and angles
 * through transRot, and it rewrites the tail angles as it goes. The four constructors share the
 * geometry built by the no-argument one and differ only in which of F, Y and Y2 they set.
 */
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class ModelRaditzK extends ModelBiped {
	
	/**
	 * Main parts, each drawn by its own call in func_78088_a; each shoulder pad shares its arm's
	 * rotation point and copies the arm's angles in func_78087_a, so the pair moves as one piece.
	 */
	ModelRenderer head, body, rightarm, leftarm, rightleg, leftleg, headhair, leftarmshoulder, rightarmshoulder;
	
	/**
	 * The forty-five head boxes; every one has rotation point 0,0,0 and is attached to head in the
	 * constructor, so it turns with head and is drawn whenever head is drawn, with no draw call of
	 * its own.
	 */
	public ModelRenderer field_78116_cChild, field_78116_cChild_1, field_78116_cChild_2, field_78116_cChild_3, 
	field_78116_cChild_4, field_78116_cChild_5, field_78116_cChild_6, field_78116_cChild_7, field_78116_cChild_8,
	field_78116_cChild_9, field_78116_cChild_10, field_78116_cChild_11, field_78116_cChild_12, field_78116_cChild_13,
	field_78116_cChild_14, field_78116_cChild_15, field_78116_cChild_16, field_78116_cChild_17, field_78116_cChild_18,
	field_78116_cChild_19, field_78116_cChild_20, field_78116_cChild_21, field_78116_cChild_22, field_78116_cChild_23,
	field_78116_cChild_24, field_78116_cChild_25, field_78116_cChild_26, field_78116_cChild_27, field_78116_cChild_28,
	field_78116_cChild_29, field_78116_cChild_30, field_78116_cChild_31, field_78116_cChild_32, field_78116_cChild_33,
	field_78116_cChild_34, field_78116_cChild_35, field_78116_cChild_36, field_78116_cChild_37, field_78116_cChild_38,
	field_78116_cChild_39, field_78116_cChild_40, field_78116_cChild_41, field_78116_cChild_42, field_78116_cChild_43,
	field_78116_cChild_44;
	/**
	 * SaiT1 is the root of the chain tail1, tail2, tailS3 to tailS6; renderHairs draws only SaiT1,
	 * which carries the linked segments, and it writes their angles on each call.
	 */
	public ModelRenderer SaiT1, tail1, tail2, tailS3,tailS4,tailS5,tailS6,tail3,tail4,tail5,tail6;
	/**
	 * The scouter pieces are not children of head; renderHairs draws them after replaying head's
	 * position and angles, so their rotation points are read in head space.
	 */
	public ModelRenderer scouter1, scouter2, scouterPanel;
	/** Size of the model. */
	private float F = 1.0F;
	/**
	 * When set, the normal path in func_78088_a adds a second, 3.65 times larger downward shift,
	 * and the body parts are scaled by F a second time after the head is drawn.
	 */
	private boolean Y = false;
	/**
	 * When set, func_78088_a uses the other shift formula, which divides by F, so F must not be
	 * zero on this path; Y then affects only the second scale, not the shift.
	 */
	private boolean Y2 = false;
	/**
	 * Replays a part's placement on the current OpenGL matrix so that boxes drawn afterwards line
	 * up with it: translate by its rotation point times size, then turn by its z, y and x angles.
	 * With size 0.0625 a rotation point 16 units away moves 1.0 in GL space. OpenGL multiplies
	 * each new rotation on the right, so vertices drawn later are turned about x first, then y,
	 * then z.
	 */
	private void transRot(float size, ModelRenderer target)
    {
		GL11.glTranslatef(target.field_78800_c * size, target.field_78797_d * size, target.field_78798_e * size);
		// Zero angles are skipped; a zero turn would leave the matrix unchanged anyway, so the
		// check only saves calls.
		if (target.field_78808_h != 0)
        {
			// Angles are held in radians and glRotatef takes degrees: 0.5236 times 57.2958 gives
			// 30 degrees.
			GL11.glRotatef(target.field_78808_h * (180F / (float)Math.PI), 0.0F, 0.0F, 1.0F);
		}

		if (target.field_78796_g != 0)
        {
			GL11.glRotatef(target.field_78796_g * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
		}

		if (target.field_78795_f != 0)
        {
			GL11.glRotatef(target.field_78795_f * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
		}
	}
	/**
	 * The chained this() builds all parts first; only the scale is set afterwards, so Y and Y2
	 * stay false.
	 */
	public ModelRaditzK(float size) {
		this();
		this.F = size;
	}
	/**
	 * Same geometry as the one-argument form, with the extra shift and second body scale turned on
	 * or off by y3.
	 */
	public ModelRaditzK(float f, boolean y3) {
		this();
		F = f;
		Y = y3;
	}
	/**
	 * Also sets Y2, which swaps in the other shift formula in func_78088_a.
	 */
	public ModelRaditzK(float f, boolean y3, boolean y31) {
		this();
		F = f;
		Y = y3;
		Y2 = y31;
	}
	/**
	 * Creates every part and sets its starting pose; no other method here creates parts, so any
	 * part that is to be drawn must be made here.
	 */
	public ModelRaditzK()
	{
		// The 128 by 64 values set here are repeated on each limb; the texture offsets given to
		// later parts, up to 100 across and 48 down, fall inside them.
		field_78090_t = 128;
		field_78089_u = 64;
		head = new ModelRenderer(this, 0, 0);
		// An 8 by 8 by 8 box spanning y from -8 to 0, so the head sits above its rotation point
		// and turns about the neck.
		head.func_78789_a(-4F, -8F, -4F, 8, 8, 8);
		head.func_78793_a(0F, 0F, 0F);
		head.func_78787_b(128, 64);
		
		body = new ModelRenderer(this, 16, 16);
		body.func_78789_a(-4F, 0F, -2F, 8, 12, 4);
		body.func_78793_a(0F, 0F, 0F);
		body.func_78787_b(128, 64);
		
		rightarm = new ModelRenderer(this, 40, 16);
		rightarm.func_78789_a(-3F, -2F, -2F, 4, 12, 4);
		// The right arm pivots at x -5, y 2; func_78087_a moves this point to -5 times the second
		// wave of body yaw, which gives back -5 when the body yaw is zero.
		rightarm.func_78793_a(-5F, 2F, 0F);
		rightarm.func_78787_b(128, 64);
		
		leftarm = new ModelRenderer(this, 40, 16);
		leftarm.field_78809_i = true;
		leftarm.func_78789_a(-1F, -2F, -2F, 4, 12, 4);
		leftarm.func_78793_a(5F, 2F, 0F);
		leftarm.func_78787_b(128, 64);
		
		rightleg = new ModelRenderer(this, 0, 16);
		rightleg.func_78789_a(-2F, 0F, -2F, 4, 12, 4);
		// Legs hang from y 12, the bottom of the body box, which runs from y 0 to 12.
		rightleg.func_78793_a(-2F, 12F, 0F);
		rightleg.func_78787_b(128, 64);
		
		leftleg = new ModelRenderer(this, 0, 16);
		leftleg.field_78809_i = true;
		leftleg.func_78789_a(-2F, 0F, -2F, 4, 12, 4);
		leftleg.func_78793_a(2F, 12F, 0F);
		leftleg.func_78787_b(128, 64);

		headhair = new ModelRenderer(this, 56, 0);
		headhair.func_78789_a(-5F, -9F, -5F, 10, 20, 10);
		headhair.func_78793_a(0F, 0F, 0F);
		headhair.func_78787_b(128, 64);

		rightarmshoulder = new ModelRenderer(this, 40, 32);
		// The pad spans x -6 to 1 around the same pivot as the right arm, whose box spans -3 to 1,
		// so the pad reaches 3 units further out and turns with the arm.
		rightarmshoulder.func_78789_a(-6F, -3F, -3F, 7, 4, 6);
		rightarmshoulder.func_78793_a(-5F, 2F, 0F);
		rightarmshoulder.func_78787_b(128, 64);

		leftarmshoulder = new ModelRenderer(this, 40, 32);
		leftarmshoulder.field_78809_i = true;
		leftarmshoulder.func_78789_a(-1F, -3F, -3F, 7, 4, 6);
		leftarmshoulder.func_78793_a(5F, 2F, 0F);
		leftarmshoulder.func_78787_b(128, 64);

		// Head boxes are placed by their box offsets and a fixed tilt about the head origin, so
		// moving a hair piece means changing both the offsets and the setRotation angles together.
		field_78116_cChild_5 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_5.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_5.func_78790_a(-9F, -8.5F, -6F, 2, 3, 2, 0F);
        setRotation(field_78116_cChild_5, -0.83775806F, 0F, 1.2740904F);
        
        field_78116_cChild_42 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_42.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_42.func_78790_a(-2.4F, -5.2F, 7F, 4, 5, 4, 0F);
        setRotation(field_78116_cChild_42, 0.6981317F, 0F, 0F);
        field_78116_cChild_19 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_19.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_19.func_78790_a(3.5F, -9.7F, -3.1F, 1, 4, 3, 0F);
        setRotation(field_78116_cChild_19, -0.55850536F, 0F, -1.3962634F);
        field_78116_cChild_32 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_32.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_32.func_78790_a(-2.9F, -7.2F, 7.3F, 3, 4, 3, 0F);
        setRotation(field_78116_cChild_32, 0.5934119F, -0.2617994F, 0F);
        field_78116_cChild_35 = new ModelRenderer(this, 25, -1);
        field_78116_cChild_35.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_35.func_78790_a(-2.3F, -3.2F, 5.4F, 4, 4, 2, 0F);
        setRotation(field_78116_cChild_35, 0.4363323F, 0F, 0F);
        field_78116_cChild = new ModelRenderer(this, 50, 0);
        field_78116_cChild.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild.func_78790_a(-1F, -10F, -6F, 4, 4, 4, 0F);
        setRotation(field_78116_cChild, -0.31415927F, 0F, 0F);
        field_78116_cChild_31 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_31.field_78809_i = true;
        field_78116_cChild_31.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_31.func_78790_a(3.3F, 0.7F, 3F, 3, 5, 3, 0F);
        setRotation(field_78116_cChild_31, 0.2268928F, 0F, -0.20943952F);
        field_78116_cChild_23 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_23.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_23.func_78790_a(-2.4F, -10.6F, -7.7F, 3, 3, 3, 0F);
        setRotation(field_78116_cChild_23, -0.7330383F, 0F, 0.38397244F);
        field_78116_cChild_4 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_4.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_4.func_78790_a(-5.5F, -9.8F, -6F, 3, 3, 3, 0F);
        setRotation(field_78116_cChild_4, -0.54105204F, 0F, 0.83775806F);
        field_78116_cChild_15 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_15.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_15.func_78790_a(1F, -9F, -4F, 3, 4, 4, 0F);
        setRotation(field_78116_cChild_15, -0.31415927F, 0F, -0.87266463F);
        field_78116_cChild_12 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_12.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_12.func_78790_a(3.5F, -11.5F, -8F, 3, 3, 3, 0F);
        setRotation(field_78116_cChild_12, -0.8552113F, 0F, -0.61086524F);
        field_78116_cChild_30 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_30.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_30.func_78790_a(4F, -3.1F, 2.6F, 3, 6, 3, 0F);
        setRotation(field_78116_cChild_30, 0.43633232F, 0F, -0.34906584F);
        field_78116_cChild_13 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_13.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_13.func_78790_a(6F, -12.4F, -8F, 2, 3, 2, 0F);
        setRotation(field_78116_cChild_13, -0.9948377F, 0F, -0.7679449F);
        field_78116_cChild_17 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_17.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_17.func_78790_a(6F, -10.2F, -5F, 2, 3, 2, 0F);
        setRotation(field_78116_cChild_17, -0.7679449F, 0F, -1.2915436F);
        field_78116_cChild_44 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_44.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_44.func_78790_a(-2F, -2F, 4F, 4, 5, 4, 0F);
        setRotation(field_78116_cChild_44, 0.4886922F, 0F, 0F);
        field_78116_cChild_38 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_38.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_38.func_78790_a(-6.8F, -1.7F, 3.2F, 3, 6, 0, 0F);
        setRotation(field_78116_cChild_38, 0.43633232F, 0F, 0.34906584F);
        field_78116_cChild_22 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_22.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_22.func_78790_a(0.1F, -6.5F, 7.5F, 3, 5, 3, 0F);
        setRotation(field_78116_cChild_22, 0.7679449F, 0.17453292F, 0F);
        field_78116_cChild_1 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_1.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_1.func_78790_a(-1.5F, -11F, -8F, 3, 3, 3, 0F);
        setRotation(field_78116_cChild_1, -0.5934119F, 0F, 0.10471976F);
        field_78116_cChild_21 = new ModelRenderer(this, 25, -1);
        field_78116_cChild_21.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_21.func_78790_a(3.5F, -12F, -4.7F, 0, 4, 2, 0F);
        setRotation(field_78116_cChild_21, -0.5934119F, 0F, -0.8203047F);
        field_78116_cChild_26 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_26.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_26.func_78790_a(-1F, -1F, 4F, 4, 5, 4, 0F);
        setRotation(field_78116_cChild_26, 0.33161256F, 0.2617994F, 0F);
        field_78116_cChild_40 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_40.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_40.func_78790_a(-5.5F, 4.2F, 3F, 3, 5, 3, 0F);
        setRotation(field_78116_cChild_40, 0.13962634F, 0F, 0.08726646F);
        field_78116_cChild_3 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_3.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_3.func_78790_a(-1.3F, -9.3F, -5.5F, 3, 5, 3, 0F);
        setRotation(field_78116_cChild_3, -0.36651915F, 0F, 0.40142572F);
        field_78116_cChild_24 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_24.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_24.func_78790_a(-5.5F, -11F, -8.3F, 2, 3, 2, 0F);
        setRotation(field_78116_cChild_24, -0.9424778F, 0F, 0.6806784F);
        field_78116_cChild_2 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_2.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_2.func_78790_a(-5F, -12F, -8F, 2, 3, 2, 0F);
        setRotation(field_78116_cChild_2, -0.6981317F, 0F, 0.43633232F);
        field_78116_cChild_9 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_9.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_9.func_78790_a(2.8F, -4F, 0.7F, 3, 2, 2, 0F);
        setRotation(field_78116_cChild_9, 0F, -0.17453292F, 0.15707964F);
        field_78116_cChild_6 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_6.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_6.func_78790_a(-4.5F, -6.8F, -5F, 3, 4, 3, 0F);
        setRotation(field_78116_cChild_6, -0.54105204F, 0F, 1.0471976F);
        field_78116_cChild_16 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_16.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_16.func_78790_a(3.5F, -10F, -4.7F, 1, 4, 3, 0F);
        setRotation(field_78116_cChild_16, -0.55850536F, 0F, -1.0821041F);
        field_78116_cChild_34 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_34.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_34.func_78790_a(-2.5F, -2F, 3.3F, 4, 6, 4, 0F);
        setRotation(field_78116_cChild_34, 0.34906584F, -0.2617994F, 0F);
        field_78116_cChild_39 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_39.field_78809_i = true;
        field_78116_cChild_39.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_39.func_78790_a(-6.1F, 0.7F, 3F, 3, 5, 3, 0F);
        setRotation(field_78116_cChild_39, 0.2268928F, 0F, 0.20943952F);
        field_78116_cChild_37 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_37.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_37.func_78790_a(-1.5F, 7F, 4F, 3, 7, 4, 0F);
        setRotation(field_78116_cChild_37, 0.08726646F, -0.2617994F, 0F);
        field_78116_cChild_11 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_11.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_11.func_78790_a(1F, -11.3F, -6F, 5, 4, 3, 0F);
        setRotation(field_78116_cChild_11, -0.54105204F, 0F, -0.4886922F);
        field_78116_cChild_33 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_33.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_33.func_78790_a(-4F, -6F, 5F, 4, 6, 4, 0F);
        setRotation(field_78116_cChild_33, 0.5235988F, -0.2617994F, 0F);
        field_78116_cChild_25 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_25.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_25.func_78790_a(-1F, -5F, 5F, 4, 5, 4, 0F);
        setRotation(field_78116_cChild_25, 0.5061455F, 0.2617994F, 0.017453292F);
        field_78116_cChild_7 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_7.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_7.func_78790_a(-6.8F, -7.5F, -5F, 3, 4, 3, 0F);
        setRotation(field_78116_cChild_7, -0.83775806F, 0F, 1.3089969F);
        field_78116_cChild_43 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_43.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_43.func_78790_a(-2F, 1F, 4F, 4, 6, 4, 0F);
        setRotation(field_78116_cChild_43, 0.27925268F, 0F, 0F);
        field_78116_cChild_10 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_10.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_10.func_78790_a(-1F, -10.3F, -6.3F, 4, 6, 4, 0F);
        setRotation(field_78116_cChild_10, -0.43633232F, 0F, -0.36651915F);
        field_78116_cChild_41 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_41.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_41.func_78790_a(-4.5F, 8.2F, 4F, 3, 4, 2, 0F);
        setRotation(field_78116_cChild_41, 0.08726646F, 0F, 0.06981317F);
        field_78116_cChild_27 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_27.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_27.func_78790_a(-0.9F, 1.3F, 4F, 4, 5, 4, 0F);
        setRotation(field_78116_cChild_27, 0.17453292F, 0.2617994F, 0F);
        field_78116_cChild_29 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_29.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_29.func_78790_a(-2F, 8.1F, 4F, 4, 5, 4, 0F);
        setRotation(field_78116_cChild_29, 0.06981317F, 0.38397244F, 0F);
        field_78116_cChild_20 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_20.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_20.func_78790_a(-6.3F, -4F, 0F, 3, 2, 2, 0F);
        setRotation(field_78116_cChild_20, 0F, 0.2617994F, -0.19198622F);
        field_78116_cChild_28 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_28.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_28.func_78790_a(-1F, 5.3F, 4F, 4, 3, 4, 0F);
        setRotation(field_78116_cChild_28, 0.10471976F, 0.2617994F, 0F);
        field_78116_cChild_8 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_8.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_8.func_78790_a(2.8F, -7F, -1F, 4, 3, 3, 0F);
        setRotation(field_78116_cChild_8, 0F, -0.17453292F, 0.19198622F);
        field_78116_cChild_18 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_18.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_18.func_78790_a(-6.8F, -6.5F, -1F, 4, 3, 3, 0F);
        setRotation(field_78116_cChild_18, 0F, 0.17453292F, -0.13962634F);
        field_78116_cChild_14 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_14.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_14.func_78790_a(-1.4F, -14F, -3F, 3, 4, 3, 0F);
        setRotation(field_78116_cChild_14, -0.43633232F, 0F, -0.034906585F);
        field_78116_cChild_36 = new ModelRenderer(this, 50, 0);
        field_78116_cChild_36.func_78793_a(0.0F, 0.0F, 0.0F);
        field_78116_cChild_36.func_78790_a(-2.5F, 2F, 4F, 4, 6, 4, 0F);
        setRotation(field_78116_cChild_36, 0.15707964F, -0.2617994F, 0F);

        // Attaching each box to head makes it follow the head's yaw and pitch set in func_78087_a
        // with no separate update; a box left off this list would not be drawn at all.
        head.func_78792_a(field_78116_cChild_5);
        head.func_78792_a(field_78116_cChild_42);
        head.func_78792_a(field_78116_cChild_19);
        head.func_78792_a(field_78116_cChild_32);
        head.func_78792_a(field_78116_cChild_35);
        head.func_78792_a(field_78116_cChild);
        head.func_78792_a(field_78116_cChild_31);
        head.func_78792_a(field_78116_cChild_23);
        head.func_78792_a(field_78116_cChild_4);
        head.func_78792_a(field_78116_cChild_15);
        head.func_78792_a(field_78116_cChild_12);
        head.func_78792_a(field_78116_cChild_30);
        head.func_78792_a(field_78116_cChild_13);
        head.func_78792_a(field_78116_cChild_17);
        
        head.func_78792_a(field_78116_cChild_44);
        head.func_78792_a(field_78116_cChild_38);
        head.func_78792_a(field_78116_cChild_22);
        head.func_78792_a(field_78116_cChild_1);
        head.func_78792_a(field_78116_cChild_21);
        head.func_78792_a(field_78116_cChild_26);
        head.func_78792_a(field_78116_cChild_40);
        head.func_78792_a(field_78116_cChild_3);
        
        head.func_78792_a(field_78116_cChild_24);
        head.func_78792_a(field_78116_cChild_2);
        head.func_78792_a(field_78116_cChild_9);
        head.func_78792_a(field_78116_cChild_6);
        head.func_78792_a(field_78116_cChild_16);
        head.func_78792_a(field_78116_cChild_34);
        head.func_78792_a(field_78116_cChild_39);
        head.func_78792_a(field_78116_cChild_37);
        
        head.func_78792_a(field_78116_cChild_11);
        head.func_78792_a(field_78116_cChild_33);
        head.func_78792_a(field_78116_cChild_25);
        head.func_78792_a(field_78116_cChild_7);
        head.func_78792_a(field_78116_cChild_43);
        head.func_78792_a(field_78116_cChild_10);
        head.func_78792_a(field_78116_cChild_41);
        head.func_78792_a(field_78116_cChild_27);
        
        head.func_78792_a(field_78116_cChild_29);
        head.func_78792_a(field_78116_cChild_20);
        head.func_78792_a(field_78116_cChild_28);
        head.func_78792_a(field_78116_cChild_8);
        head.func_78792_a(field_78116_cChild_18);
        head.func_78792_a(field_78116_cChild_14);
        head.func_78792_a(field_78116_cChild_36);
        
        // The root has a zero-sized box and only serves to hold the chain's starting offset.
        SaiT1 = new ModelRenderer(this, 0, 0);
        SaiT1.func_78790_a(-0F, -0F, -0F, 0, 0, 0, 0.02F);
        SaiT1.func_78793_a(0F, 0F, 0F);
        
        tail1 = new ModelRenderer(this, 32, 48);
		// Each tail segment is 2 by 2 by 4, running 4 units along +z from its own pivot.
		tail1.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
		tail1.func_78793_a(0F, 0F, 0F);
		// These starting angles only last until renderHairs runs, which overwrites the angles of
		// every segment in the chain.
		this.setRotation(tail1, -0.5235988F, 0F, 0F);
		
		tail2 = new ModelRenderer(this, 32, 48);
		tail2.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
		tail2.func_78793_a(0F, 0F, 0F);
		this.setRotation(tail2, 0.5235988F, 0.0008727F, 0F);
		
		tailS3 = new ModelRenderer(this, 32, 48);
		tailS3.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
		tailS3.func_78793_a(0F, 0F, 0F);
		this.setRotation(tailS3, 0F, 0F, 0F);
		
		tailS4 = new ModelRenderer(this, 32, 48);
		tailS4.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
		tailS4.func_78793_a(0F, 0F, 0F);
		this.setRotation(tailS4, 0F, 0F, 0F);
		
		tailS5 = new ModelRenderer(this, 32, 48);
		tailS5.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
		tailS5.func_78793_a(0F, 0F, 0F);
		this.setRotation(tailS5, 0F, 0F, 0F);
		
		tailS6 = new ModelRenderer(this, 32, 48);
		tailS6.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
		tailS6.func_78793_a(0F, 0F, 0F);
		this.setRotation(tailS6, 0F, 0F, 0F);
		
		tail3 = new ModelRenderer(this, 32, 48);
		tail3.func_78789_a(3.5F, 8F, -2.5F, 1, 2, 5);
		tail3.func_78793_a(0F, 0F, 0F);
		this.setRotation(tail3, 0F, 0F, 0F);
		tail4 = new ModelRenderer(this, 32, 48);
		tail4.func_78789_a(-4.433333F, 8F, -2.5F, 1, 2, 5);
		tail4.func_78793_a(0F, 0F, 0F);
		this.setRotation(tail4, 0F, 0F, 0F);
		
		tail5 = new ModelRenderer(this, 32, 48);
		tail5.func_78789_a(-3.433333F, 8F, 1.5F, 7, 2, 1);
		tail5.func_78793_a(0F, 0F, 0F);
		this.setRotation(tail5, 0F, 0F, 0F);
		
		tail6 = new ModelRenderer(this, 32, 48);
		tail6.func_78789_a(-3.433333F, 8F, -2.5F, 7, 2, 1);
		tail6.func_78793_a(0F, 0F, 0F);
		this.setRotation(tail6, 0F, 0F, 0F);
		
		// Links are attached tip first; the finished chain is SaiT1, tail1, tail2, tailS3, tailS4,
		// tailS5, tailS6, each turning with all the links before it.
		tailS5.func_78792_a(tailS6);
		tailS4.func_78792_a(tailS5);
		tailS3.func_78792_a(tailS4);
		tail2.func_78792_a(tailS3);
		tail1.func_78792_a(tail2);
		SaiT1.func_78792_a(tail1);
		
		// The root at 1,10,2 plus tail1's -1,-1,0 puts the tail base at 0,9,2 in body space, on
		// the back face of the body box, which runs from z -2 to 2.
		SaiT1.field_78800_c = 1;
		SaiT1.field_78797_d = 10;
		SaiT1.field_78798_e = 2;
		
		tail1.field_78800_c = -1;
		tail1.field_78797_d = -1;
		tail1.field_78798_e = 0;
		
		tail2.field_78800_c = 0;
		tail2.field_78797_d = 0;
		// Each link's pivot sits 4 units down its parent's z, equal to the segment length, so the
		// links join end to end; changing the box length needs these offsets changed too.
		tail2.field_78798_e = 4;
		
		tailS3.field_78800_c = 0;
		tailS3.field_78797_d = 0;
		tailS3.field_78798_e = 4;
		
		tailS4.field_78800_c = 0;
		tailS4.field_78797_d = 0;
		tailS4.field_78798_e = 4;
		
		tailS5.field_78800_c = 0;
		tailS5.field_78797_d = 0;
		tailS5.field_78798_e = 4;
		
		tailS6.field_78800_c = 0;
		tailS6.field_78797_d = 0;
		tailS6.field_78798_e = 4;
		
		// Rotation points are in head space: x 4 is the head box's right face, and z -5 for the
		// second piece and the panel puts them one unit in front of the face at z -4.
		scouter1 = new ModelRenderer(this, 100, 1);
		scouter1.func_78793_a(4F, -5F, -2F);
		scouter1.func_78790_a(0F, 0F, 0F, 1, 4, 3, 0F);
		scouter2 = new ModelRenderer(this, 100, 13);
		scouter2.func_78793_a(4F, -4F, -5F);
		scouter2.func_78790_a(0F, 0F, 0F, 1, 2, 3, 0F);
		
		scouterPanel = new ModelRenderer(this, 100, 23);
		scouterPanel.func_78793_a(1F, -4F, -5F);
		// The panel has zero depth, a flat 3 by 2 sheet that renderHairs draws with blending.
		scouterPanel.func_78790_a(0F, 0F, 0F, 3, 2, 0, 0F);
	}
	/**
	 * Writes x, y and z angles into the same fields that transRot and func_78087_a read, in that
	 * order.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}
	/**
     * Sets the models various rotation angles then renders the model.
     */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Angles are set before the matrix push so this frame's draw uses this frame's pose.
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		GL11.glPushMatrix();
		
		// The F scale applies to everything up to the pop, including the head, the scouter and the
		// tail.
		GL11.glScalef(this.F, this.F, this.F);
		if(!this.Y2){
			// Shifts the scaled model back up so it keeps its footing: with F 2 the shift is 1
			// times -0.74, giving -0.74; with F 1 it is zero.
			GL11.glTranslatef(0.0F, (F - 1.0F)*(-0.74F), 0.0F);
			// With Y and F 2 this adds -0.74 times 3.65, about -2.70, on top of the first shift.
			if(Y)GL11.glTranslatef(0.0F, (F - 1.0F)*(-0.74F)*3.65F, 0.0F);
		}else{
			float ff1 = -2.45F;
			float ff2 = 0.6F;
			// ff3 is 0.6 divided by F times -2.45; for F 2 that is -0.735, and the shift is 1
			// times -0.735.
			float ff3 = ff2/F*ff1;
			GL11.glTranslatef(0.0F, (F - 1.0F)*ff3, 0.0F);
		}
		
		head.func_78785_a(scale);
		// The scouter is drawn right after the head so it picks up the same scale and shift.
		renderHairs(0.0625F,"SCOUT",ageInTicks);
		
		// With Y set, the body parts and tail end up scaled by F twice, for example 4 times when F
		// is 2, while the head and scouter keep F alone.
		if(Y)GL11.glScalef(this.F, this.F, this.F);
		body.func_78785_a(scale);
		rightarm.func_78785_a(scale);
		leftarm.func_78785_a(scale);
		rightleg.func_78785_a(scale);
		leftleg.func_78785_a(scale);
		leftarmshoulder.func_78785_a(scale);
		rightarmshoulder.func_78785_a(scale);
		
		// The tail and scouter are drawn before this pop, each beside the part it follows, so they
		// take the same scale and height shift as the body and the head.
		renderHairs(0.0625F,"SJT1",ageInTicks);
		GL11.glPopMatrix();
	}
    public String renderHairs(float size, String type, float ticks) {
		// The tail branch matches any type containing SJT1 and the scouter branch only the exact
		// string SCOUT, so SCOUT alone runs just the scouter branch. Each branch pushes and pops
		// its own matrix, so the caller's transform is left as it was.
		if(type.contains("SJT1")){
			GL11.glPushMatrix();
			// Replays the body's placement so the tail root's offset of 1,10,2 is read in body
			// space.
			transRot(size, this.body);
			GL11.glScalef(1.0F, 1.0F, 1.0F);
			// The chain is drawn before the angles below are written, so this draw uses the values
			// from the previous call and the very first draw uses those set in the constructor.
			this.SaiT1.func_78785_a(size);
			// Three shared sway terms on different rates, 0.02 slow and 0.14 fast, each with
			// amplitude 0.1; mixing them differently per segment keeps neighbouring links from
			// moving in step.
			float swaySin = MathHelper.func_76126_a(ticks * 0.02F) * 0.1F;
			float swayCos = MathHelper.func_76134_b(ticks * 0.02F) * 0.1F;
			float swayFast = MathHelper.func_76134_b(ticks * 0.14F) * 0.1F;
			// Each segment's yaw starts from a fixed base and then adds a 0.09-rate wave and some
			// of the sway terms; the base is assigned, not added, so the angle does not build up
			// across calls.
			tail1.field_78796_g = 0.2F;
			tail1.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.2F - 0.2F + swaySin;
			tail1.field_78795_f = -0.3F;
			
			tail2.field_78796_g = 0.2F;
			tail2.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.2F - 0.2F + swayCos + swayFast;
			tail2.field_78795_f = 0.4F;
			
			tailS3.field_78796_g = 0.1F;
			tailS3.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.1F - 0.1F + swaySin + swayFast;
			tailS3.field_78795_f = 0.6F;
			// From tailS3 on, the pitch also waves at rate 0.09, with amplitude 0.4 here, 0.1 on
			// tailS4 and tailS5, and 0.4 again on tailS6.
			tailS3.field_78795_f += MathHelper.func_76126_a(ticks * 0.09F) * 0.4F + 0.3F;
			
			tailS4.field_78796_g = 0.1F;
			tailS4.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.4F - 0.1F + swayCos;
			tailS4.field_78795_f = 0.3F;
			tailS4.field_78795_f += MathHelper.func_76126_a(ticks * 0.09F) * 0.1F - 0.2F;
			
			tailS5.field_78796_g = 0.2F;
			tailS5.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.4F - 0.2F + swaySin + swayFast;
			tailS5.field_78795_f = -0.2F;
			tailS5.field_78795_f += MathHelper.func_76126_a(ticks * 0.09F) * 0.1F - 0.3F;
			
			tailS6.field_78796_g = 0.2F;
			tailS6.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.4F - 0.2F + swayCos + swayFast;
			tailS6.field_78795_f = -0.4F;
			tailS6.field_78795_f += MathHelper.func_76126_a(ticks * 0.09F) * 0.4F - 0.4F;
			GL11.glPopMatrix();
		}
		if(type.equals("SCOUT")){
			GL11.glPushMatrix();
			// Replays the head's placement, including the yaw and pitch from func_78087_a, so the
			// scouter turns with the head.
			transRot(size, this.head);
			GL11.glScalef(1.0F, 1.0F, 1.0F);
			this.scouter1.func_78785_a(size);
			this.scouter2.func_78785_a(size);
			GL11.glEnable(GL11.GL_BLEND);
			// Standard alpha blending with the colour alpha of 0.4 makes the panel see-through
			// while the two solid pieces above it are drawn first.
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		    GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.4F);
		    this.scouterPanel.func_78785_a(size);
		    GL11.glDisable(GL11.GL_BLEND);
			GL11.glPopMatrix();
		}
		// Both branches only draw; the returned string is empty whatever the type.
		return "";
	}
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch, float scale,
			Entity entity) {
		// Yaw and pitch arrive in degrees and are divided by 57.2958 to get radians, so a yaw of
		// 90 gives 1.5708.
		head.field_78796_g = netHeadYaw / (180F / (float)Math.PI);
		head.field_78795_f = headPitch / (180F / (float)Math.PI);
		// Multiplying by 2.0 and then 0.5 leaves the swing equal to limbSwingAmount; the pi phase
		// shift puts the right arm on the other beat from the left arm and the right leg.
		this.rightarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F;
		// Each shoulder pad copies its arm right after the arm changes, so the pads keep matching
		// at every step below.
		this.rightarmshoulder.field_78795_f = this.rightarm.field_78795_f;
		this.leftarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		this.leftarmshoulder.field_78795_f = this.leftarm.field_78795_f;
		this.rightarm.field_78808_h = 0.0F;
		this.rightarmshoulder.field_78808_h = this.rightarm.field_78808_h;
		this.leftarm.field_78808_h = 0.0F;
		this.leftarmshoulder.field_78808_h = this.leftarm.field_78808_h;
		this.rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.rightleg.field_78796_g = 0.0F;
		this.leftleg.field_78796_g = 0.0F;
		
		// When field_78093_q is set, both arms are lowered by pi/5, 36 degrees, both legs are
		// raised to -2pi/5, -72 degrees, and the legs are splayed by 0.314 radians, 18 degrees,
		// each way.
		if (this.field_78093_q)
        {
			this.rightarm.field_78795_f -= ((float)Math.PI / 5F);
			this.rightarmshoulder.field_78795_f = this.rightarm.field_78795_f;
			this.leftarm.field_78795_f -= ((float)Math.PI / 5F);
			this.leftarmshoulder.field_78795_f = this.leftarm.field_78795_f;
			this.rightleg.field_78795_f = -((float)Math.PI * 2F / 5F);
			this.leftleg.field_78795_f = -((float)Math.PI * 2F / 5F);
			this.rightleg.field_78796_g = 0.31415927410125732F;
			this.leftleg.field_78796_g = -0.31415927410125732F;
		}
		this.rightarm.field_78796_g = 0.0F;
		this.rightarmshoulder.field_78796_g = this.rightarm.field_78796_g;
		this.leftarm.field_78796_g = 0.0F;
		this.leftarmshoulder.field_78796_g = this.leftarm.field_78796_g;
		float swing;
		float swingSin;
		// Values of field_78095_p at or below -9990 skip the whole swing block, leaving the arm
		// pivots where earlier calls put them.
		if (this.field_78095_p > -9990.0F)
        {
			swing = this.field_78095_p;
			// Body yaw comes from MathHelper waves of the swing value, scaled by 0.2 radians.
			this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(swing) * (float)Math.PI * 2.0F) * 0.2F;
			// Each arm's pivot is moved to a point 5 units from the body centre, at the body's
			// current yaw, so the shoulders follow the turning torso.
			this.rightarm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
			this.rightarm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
			this.leftarm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
			this.leftarm.field_78800_c = MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
			this.rightarm.field_78796_g += this.body.field_78796_g;
			this.leftarm.field_78796_g += this.body.field_78796_g;
			this.leftarm.field_78795_f += this.body.field_78796_g;
			this.rightarmshoulder.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
			this.rightarmshoulder.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
			this.leftarmshoulder.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
			this.leftarmshoulder.field_78800_c = MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
			this.rightarmshoulder.field_78796_g += this.body.field_78796_g;
			this.leftarmshoulder.field_78796_g += this.body.field_78796_g;
			this.leftarmshoulder.field_78795_f += this.body.field_78796_g;
			// Eases the swing as 1 minus (1 minus p) to the fourth: with p 0.5 that is 1 minus
			// 0.0625, giving 0.9375.
			swing = 1.0F - this.field_78095_p;
			swing *= swing;
			swing *= swing;
			swing = 1.0F - swing;
			swingSin = MathHelper.func_76126_a(swing * (float)Math.PI);
			// The extra lift grows as the head pitches down from 0.7 radians, scaled by 0.75.
			float headSwing = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
			this.rightarm.field_78795_f -= swingSin * 1.2D + headSwing;
			this.rightarm.field_78796_g += this.body.field_78796_g * 2.0F;
			this.rightarm.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -0.4F;
			this.rightarmshoulder.field_78795_f = (float) (this.rightarm.field_78795_f - (swingSin * 1.2D + headSwing));
			this.rightarmshoulder.field_78796_g += this.body.field_78796_g * 2.0F;
			this.rightarmshoulder.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -0.4F;
		}
		// Idle arm drift from ageInTicks: the z tilt moves the arms apart by 0.05 plus 0.05 times
		// a 0.09-rate wave, and the pitch below adds a smaller 0.067-rate wave in opposite
		// directions for the two arms.
		this.rightarm.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.rightarmshoulder.field_78808_h = this.rightarm.field_78808_h;
		this.leftarm.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.leftarmshoulder.field_78808_h = this.leftarm.field_78808_h;
		this.rightarm.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
		this.rightarmshoulder.field_78795_f = this.rightarm.field_78795_f;
		this.leftarm.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
		this.leftarmshoulder.field_78795_f = this.leftarm.field_78795_f;
	}

}
