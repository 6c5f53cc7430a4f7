/*
 * Builds and draws a humanoid model with a six-segment tail. The constructor lays out boxes for
 * head, body, arms, legs and shoulder pads, and links the tail segments into one parent-to-child
 * chain under the SaiT1 anchor. Each draw first calls func_78087_a to pose the limbs from
 * movement, swing and time values. It then applies the F scale and the Y/Y2 vertical offsets,
 * draws the body parts, and hands off to renderHairs, which places the tail at the body's pivot
 * and writes the wave-driven tail angles.
 */
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class ModelBipedTail extends ModelBiped
{
	ModelRenderer head;
	ModelRenderer body;
	ModelRenderer rightarm;
	ModelRenderer leftarm;
	ModelRenderer rightleg;
	ModelRenderer leftleg;
	ModelRenderer leftarmshoulder;
	ModelRenderer rightarmshoulder;
	/**
	 * Empty anchor for the tail chain; tail1 through tailS6 hang beneath it as nested children.
	 */
	ModelRenderer SaiT1;
	ModelRenderer tail1;
	ModelRenderer tail2;
	ModelRenderer tailS3;
	ModelRenderer tailS4;
	ModelRenderer tailS5;
	ModelRenderer tailS6;
	
	/**
	 * Uniform scale passed to glScalef on each draw; 1 leaves the model unscaled and adds no
	 * vertical shift.
	 */
	private float F = 1;
	/**
	 * Y adds extra downward shift and a second F scale after the head; Y2 selects a different
	 * vertical-shift formula.
	 */
	private boolean Y = false, Y2 = false;
	
	/**
	 * Reproduces a part's placement by hand. It translates by the part's three offsets times f,
	 * then rotates z, y, x in that order. Each radian angle is multiplied by 57.295776 (degrees
	 * per radian) because glRotatef takes degrees; zero angles are skipped.
	 */
	private void transRot(float f, ModelRenderer m){
		GL11.glTranslatef(m.field_78800_c * f, m.field_78797_d * f, m.field_78798_e * f);
		if(m.field_78808_h != 0) GL11.glRotatef(m.field_78808_h * 57.295776F, 0F, 0F, 1F);
		if(m.field_78796_g != 0) GL11.glRotatef(m.field_78796_g * 57.295776F, 0F, 1F, 0F);
		if(m.field_78795_f != 0) GL11.glRotatef(m.field_78795_f * 57.295776F, 1F, 0F, 0F);
	}
	
	/**
	 * Each overload runs the no-argument constructor first, so all parts exist before the flags
	 * are set.
	 */
	public ModelBipedTail(float f)		{this();F = f;}
	public ModelBipedTail(float f, boolean y)	{this();F = f;	Y = y;}
	public ModelBipedTail(float f, boolean y, boolean y2)	{this();F = f;	Y = y; Y2 = y2;}
	
	/**
	 * Sets 128 by 64 on field_78090_t and field_78089_u, and passes the same size to each body
	 * part's func_78787_b so they share one layout.
	 */
	public ModelBipedTail(){
		field_78090_t = 128;
		field_78089_u = 64;
		head = new ModelRenderer(this, 0, 0);
		head.func_78789_a(-4F, -8F, -4F, 8, 8, 8);
		head.func_78793_a(0F, 0F, 0F);
		head.func_78787_b(128, 64);
		body = new ModelRenderer(this, 16, 16);
		body.func_78789_a(-4F, 0F, -2F, 8, 12, 4);
		body.func_78793_a(0F, 0F, 0F);
		body.func_78787_b(128, 64);
		rightarm = new ModelRenderer(this, 40, 16);
		rightarm.func_78789_a(-3F, -2F, -2F, 4, 12, 4);
		rightarm.func_78793_a(-5F, 2.0F, 0F);
		rightarm.func_78787_b(128, 64);
		leftarm = new ModelRenderer(this, 40, 16);
		leftarm.field_78809_i = true;
		leftarm.func_78789_a(-1F, -2F, -2F, 4, 12, 4);
		leftarm.func_78793_a(5F, 2.0F, 0F);
		leftarm.func_78787_b(128, 64);
		rightleg = new ModelRenderer(this, 0, 16);
		rightleg.func_78789_a(-2F, 0F, -2F, 4, 12, 4);
		rightleg.func_78793_a(-2F, 12F, 0F);
		rightleg.func_78787_b(128, 64);
		leftleg = new ModelRenderer(this, 0, 16);
		leftleg.field_78809_i = true;
		leftleg.func_78789_a(-2F, 0F, -2F, 4, 12, 4);
		leftleg.func_78793_a(2F, 12F, 0F);
		leftleg.func_78787_b(128, 64);
		// The pads share their arm's pivot point, and func_78087_a copies each arm's angles onto
		// its pad, so they stay aligned with the arm.
		rightarmshoulder = new ModelRenderer(this, 40, 32);		// SHOULDER
		rightarmshoulder.func_78789_a(-6F, -3F, -3F, 7, 4, 6);
		rightarmshoulder.func_78793_a(-5F, 2.0F, 0F);
		rightarmshoulder.func_78787_b(128, 64);
		leftarmshoulder = new ModelRenderer(this, 40, 32);
		leftarmshoulder.field_78809_i = true;
		leftarmshoulder.func_78789_a(-1F, -3F, -3F, 7, 4, 6);
		leftarmshoulder.func_78793_a(5F, 2.0F, 0F);
		leftarmshoulder.func_78787_b(128, 64);
		
		
		// The zero-size box only gives the chain a root that can be drawn.
		SaiT1 = new ModelRenderer(this, 0, 0);
		SaiT1.func_78790_a(-0F, -0F, -0F, 0, 0, 0, 0.02F);
		SaiT1.func_78793_a(0F, 0F, 0F);
		tail1 = new ModelRenderer(this, 32, 48);
		tail1.func_78789_a(-1F, -1F, 0.0F, 2, 2, 4);
		tail1.func_78793_a(0F, 0F, 0F);
		setRotation(tail1, -0.5235988F, 0F, 0F);
		tail2 = new ModelRenderer(this, 32, 48);
		tail2.func_78789_a(-1F, -1F, 0.0F, 2, 2, 4);
		tail2.func_78793_a(0F, 0F, 0F);
		setRotation(tail2, 0.5235988F, 0.0008727F, 0F);
		tailS3 = new ModelRenderer(this, 32, 48);
		tailS3.func_78789_a(-1F, -1F, 0.0F, 2, 2, 4);
		tailS3.func_78793_a(0F, 0F, 0F);
		setRotation(tailS3, 0F, 0F, 0F);
		tailS4 = new ModelRenderer(this, 32, 48);
		tailS4.func_78789_a(-1F, -1F, 0.0F, 2, 2, 4);
		tailS4.func_78793_a(0F, 0F, 0F);
		setRotation(tailS4, 0F, 0F, 0F);
		tailS5 = new ModelRenderer(this, 32, 48);
		tailS5.func_78789_a(-1F, -1F, 0.0F, 2, 2, 4);
		tailS5.func_78793_a(0F, 0F, 0F);
		setRotation(tailS5, 0F, 0F, 0F);
		tailS6 = new ModelRenderer(this, 32, 48);
		tailS6.func_78789_a(-1F, -1F, 0.0F, 2, 2, 4);
		tailS6.func_78793_a(0F, 0F, 0F);
		setRotation(tailS6, 0F, 0F, 0F);
		
		
        // Links SaiT1 → tail1 → tail2 → tailS3 → tailS4 → tailS5 → tailS6, so each segment's
        // offset and rotation stack on all of its ancestors.
        tailS5.func_78792_a(tailS6);
        tailS4.func_78792_a(tailS5);
		tailS3.func_78792_a(tailS4);
        tail2.func_78792_a(tailS3);
        tail1.func_78792_a(tail2);
        SaiT1.func_78792_a(tail1);
        
		// Places the anchor at (1, 10, 2) and shifts tail1 by (-1, -1, 0) relative to it. Every
		// later segment sits 4 along z from its parent, matching the box depth of 4, so each joint
		// lands at the far end of the previous box.
		SaiT1.field_78800_c = 1.0F;
		SaiT1.field_78797_d = 10F;
		SaiT1.field_78798_e = 2F;
		tail1.field_78800_c = -1F;
		tail1.field_78797_d = -1F;
		tail1.field_78798_e = 0.0F;
		tail2.field_78800_c = 0.0F;
		tail2.field_78797_d = 0.0F;
		tail2.field_78798_e = 4F;
		tailS3.field_78800_c = 0.0F;
		tailS3.field_78797_d = 0.0F;
		tailS3.field_78798_e = 4F;
		tailS4.field_78800_c = 0.0F;
		tailS4.field_78797_d = 0.0F;
		tailS4.field_78798_e = 4F;
		tailS5.field_78800_c = 0.0F;
		tailS5.field_78797_d = 0.0F;
		tailS5.field_78798_e = 4F;
		tailS6.field_78800_c = 0.0F;
		tailS6.field_78797_d = 0.0F;
		tailS6.field_78798_e = 4F;
		
		
		
		
	}
	/**
	 * Stores angles in field_78795_f, field_78796_g and field_78808_h, which transRot applies
	 * about x, y and z respectively.
	 */
	private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }
	/**
	 * Poses first, then draws everything inside one pushed matrix, so the scale and shifts are
	 * undone by the final pop.
	 */
	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
        func_78087_a(f, f1, f2, f3, f4, f5, entity);
        GL11.glPushMatrix();
        GL11.glScalef(F, F, F);
        // With F = 2 and Y false, the shift is (2−1)·−0.74 = −0.74; with Y true, a further
        // −0.74·3.65 = −2.701 is added. In the Y2 branch, diff = (0.6/2)·−2.45 = −0.735, so the
        // shift is −0.735. F = 1 gives zero in every branch.
        if(!Y2){
	        GL11.glTranslatef(0.0F, (F - 1.0F) * -0.74F, 0.0F);
	        if(Y) GL11.glTranslatef(0.0F, (F - 1.0F) * -0.74F * 3.65F, 0.0F);
        }else{
        	float ff1 = -2.45F;
        	float ff2 =  0.6F;
        	float diff = (ff2/F)*ff1;
	        GL11.glTranslatef(0.0F, (F - 1.0F) * diff, 0.0F);
        }
        // The head is drawn before the second glScalef, so with Y set the head is at scale F and
        // the body, limbs and tail are at F·F.
        head.func_78785_a(f5);
        if(Y) GL11.glScalef(F, F, F);
        body.func_78785_a(f5);
        rightarm.func_78785_a(f5);
        leftarm.func_78785_a(f5);
        rightleg.func_78785_a(f5);
        leftleg.func_78785_a(f5);
        // Passes 0.0625 rather than f5 for the tail, and f2 drives the tail wave.
        renderHairs(0.0625F, "SJT1", f2);
        GL11.glPopMatrix();
    }
	/**
	 * Only runs when the name contains "SJT1". Inside its own push/pop, it moves to the body's
	 * pivot and rotation via transRot so the tail follows body yaw during a swing. It draws the
	 * chain from SaiT1 and then writes new tail angles.
	 */
	private void renderHairs(float scale, String hair, float f2){
		if(hair.contains("SJT1")){
			GL11.glPushMatrix();
			this.transRot(scale, this.body);
			GL11.glScalef(1.0F, 1.0F, 1.0F);
			this.SaiT1.func_78785_a(scale);
			// Three extra wave terms of amplitude 0.1: r and r2 use rate 0.02, r3 uses rate 0.14.
			// They are added unevenly to the segments so neighbouring joints drift out of step.
			float r = MathHelper.func_76126_a(f2*0.02F) * 0.1F;
            float r2 = MathHelper.func_76134_b(f2*0.02F) * 0.1F;
            float r3 = MathHelper.func_76134_b(f2*0.14F) * 0.1F;
			
            // Each angle is first assigned and then increased, so values never accumulate between
            // frames. For tail1 the 0.2 and −0.2 cancel, leaving yaw = wave·0.2 + r with x fixed
            // at −0.3.
            this.tail1.field_78796_g = 0.2F;
			this.tail1.field_78796_g += MathHelper.func_76134_b(f2*0.09F) * 0.2F - 0.2F +r;
            this.tail1.field_78795_f = -0.3F;
            this.tail2.field_78796_g = 0.2F;
			this.tail2.field_78796_g += MathHelper.func_76134_b(f2*0.09F) * 0.2F - 0.2F +r2 +r3;
            this.tail2.field_78795_f = 0.4F;
            this.tailS3.field_78796_g = 0.1F;
			this.tailS3.field_78796_g += MathHelper.func_76134_b(f2*0.09F) * 0.1F - 0.1F +r +r3;
            // From tailS3 on, each segment's x angle also follows a wave at rate 0.09, so the tail
            // curls up and down as well as swaying sideways.
            this.tailS3.field_78795_f = 0.6F;this.tailS3.field_78795_f += MathHelper.func_76126_a(f2*0.09F) * 0.4F + 0.3F ;
            this.tailS4.field_78796_g = 0.1F;
			this.tailS4.field_78796_g += MathHelper.func_76134_b(f2*0.09F) * 0.4F - 0.1F +r2;
            this.tailS4.field_78795_f = 0.3F;   this.tailS4.field_78795_f += MathHelper.func_76126_a(f2*0.09F) * 0.1F - 0.2F ;
            this.tailS5.field_78796_g = 0.2F;
			this.tailS5.field_78796_g += MathHelper.func_76134_b(f2*0.09F) * 0.4F - 0.2F +r +r3;
            this.tailS5.field_78795_f = -0.2F;   this.tailS5.field_78795_f += MathHelper.func_76126_a(f2*0.09F) * 0.1F - 0.3F ;
            this.tailS6.field_78796_g = 0.2F;
			this.tailS6.field_78796_g += MathHelper.func_76134_b(f2*0.09F) * 0.4F - 0.2F +r2 +r3;
            this.tailS6.field_78795_f = -0.4F;   this.tailS6.field_78795_f += MathHelper.func_76126_a(f2*0.09F) * 0.4F - 0.4F ;
			
			GL11.glPopMatrix();
		}
	}
	/**
	 * Sets part angles from f (walk phase), f1 (walk strength), f2 (time), f3 and f4 (head angles
	 * in degrees). After each arm change it mirrors the new value onto that arm's pad.
	 */
	@Override
	public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
    {
        // Divides degrees by 57.295776 to get the radians the parts store.
        this.head.field_78796_g = f3 / 57.295776F;
        this.head.field_78795_f = f4 / 57.295776F;
        // Arms use 0.6662 as phase rate, with the right arm offset by π so arms alternate. The
        // legs use the opposite pairing, so each leg moves against its same-side arm. f1 = 0
        // zeroes all four swings.
        this.rightarm.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + (float)Math.PI) * 2.0F * f1 * 0.5F;
        this.rightarmshoulder.field_78795_f = rightarm.field_78795_f;
        this.leftarm.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 2.0F * f1 * 0.5F;
        this.leftarmshoulder.field_78795_f = leftarm.field_78795_f;
        this.rightarm.field_78808_h = 0.0F;
        this.rightarmshoulder.field_78808_h = rightarm.field_78808_h;
        this.leftarm.field_78808_h = 0.0F;
        this.leftarmshoulder.field_78808_h = leftarm.field_78808_h;
        this.rightleg.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 1.4F * f1;
        this.leftleg.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + (float)Math.PI) * 1.4F * f1;
        this.rightleg.field_78796_g = 0.0F;
        this.leftleg.field_78796_g = 0.0F;

        // When field_78093_q is true, the legs are overwritten with a fixed pose: raised to −2π/5
        // ≈ −1.257 and turned ±π/10 apart. The arms are tipped forward by π/5.
        if (this.field_78093_q)
        {
            this.rightarm.field_78795_f += -((float)Math.PI / 5F);
            this.rightarmshoulder.field_78795_f = rightarm.field_78795_f;
            this.leftarm.field_78795_f += -((float)Math.PI / 5F);
            this.leftarmshoulder.field_78795_f = leftarm.field_78795_f;
            this.rightleg.field_78795_f = -((float)Math.PI * 2F / 5F);
            this.leftleg.field_78795_f = -((float)Math.PI * 2F / 5F);
            this.rightleg.field_78796_g = ((float)Math.PI / 10F);
            this.leftleg.field_78796_g = -((float)Math.PI / 10F);
        }

        // Arm yaw is reset before the swing block adds body yaw, so it does not grow across
        // frames.
        this.rightarm.field_78796_g = 0.0F;
        this.rightarmshoulder.field_78796_g = rightarm.field_78796_g;
        this.leftarm.field_78796_g = 0.0F;
        this.leftarmshoulder.field_78796_g = leftarm.field_78796_g;

        // The block runs only while field_78095_p exceeds −9990.
        if (this.field_78095_p > -9990.0F)
        {
            float f6 = this.field_78095_p;
            // Body yaw peaks at field_78095_p = 0.0625: √0.0625 = 0.25, giving a quarter turn of
            // the wave and 0.2 rad. The arm pivots are then moved around a radius of 5 to follow
            // that yaw.
            this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * (float)Math.PI * 2.0F) * 0.2F;
            this.rightarm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
            this.rightarm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
            this.leftarm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
            this.leftarm.field_78800_c = MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
            ModelRenderer rightarm = this.rightarm;
            rightarm.field_78796_g += this.body.field_78796_g;
            ModelRenderer leftarm = this.leftarm;
            leftarm.field_78796_g += this.body.field_78796_g;
            ModelRenderer leftarm2 = this.leftarm;
            leftarm2.field_78795_f += this.body.field_78796_g;
            this.rightarmshoulder.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
            this.rightarmshoulder.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
            this.leftarmshoulder.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
            this.leftarmshoulder.field_78800_c = MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
            ModelRenderer rightarmshoulder = this.rightarmshoulder;
            rightarmshoulder.field_78796_g += this.body.field_78796_g;
            ModelRenderer leftarmshoulder = this.leftarmshoulder;
            leftarmshoulder.field_78796_g += this.body.field_78796_g;
            ModelRenderer leftarmshoulder2 = this.leftarmshoulder;
            leftarmshoulder2.field_78795_f += this.body.field_78796_g;
            // Eases the swing value: at field_78095_p = 0.5, (1−0.5)⁴ = 0.0625, so f6 = 0.9375. f7
            // is the wave of f6·π, which pulls the right arm back, and f8 adds an amount tied to
            // head pitch.
            f6 = 1.0F - this.field_78095_p;
            f6 *= f6;
            f6 *= f6;
            f6 = 1.0F - f6;
            float f7 = MathHelper.func_76126_a(f6 * (float)Math.PI);
            float f8 = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
            this.rightarm.field_78795_f -= (float)(f7 * 1.2D + f8);
            ModelRenderer rightarm2 = this.rightarm;
            rightarm2.field_78796_g += this.body.field_78796_g * 2.0F;
            this.rightarm.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -0.4F;
            this.rightarmshoulder.field_78795_f = (float)(rightarm.field_78795_f - (f7 * 1.2D + f8));
            ModelRenderer rightarmshoulder2 = this.rightarmshoulder;
            rightarmshoulder2.field_78796_g += this.body.field_78796_g * 2.0F;
            this.rightarmshoulder.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -0.4F;
        }

        // Adds a slow idle sway from f2 after all other posing. The right arm's z angle rises and
        // the left's falls by the same amount, so the arms drift apart symmetrically. A smaller
        // rate-0.067 term rocks them in x in opposite directions.
        ModelRenderer rightarmm = this.rightarm;
        rightarmm.field_78808_h += MathHelper.func_76134_b(f2 * 0.09F) * 0.05F + 0.05F;
        this.rightarmshoulder.field_78808_h = rightarm.field_78808_h;
        
        ModelRenderer leftarmm = this.leftarm;
        leftarmm.field_78808_h -= MathHelper.func_76134_b(f2 * 0.09F) * 0.05F + 0.05F;
        this.leftarmshoulder.field_78808_h = leftarm.field_78808_h;
        ModelRenderer rightarmmm = this.rightarm;
        rightarmmm.field_78795_f += MathHelper.func_76126_a(f2 * 0.067F) * 0.05F;
        this.rightarmshoulder.field_78795_f = rightarm.field_78795_f;
        ModelRenderer leftarmm2 = this.leftarm;
        leftarmm2.field_78795_f -= MathHelper.func_76126_a(f2 * 0.067F) * 0.05F;
        this.leftarmshoulder.field_78795_f = leftarm.field_78795_f;
        
    }
}
