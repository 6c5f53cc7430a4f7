/*
 * Builds and animates a humanoid model with a six-segment tail, using GL11 matrix calls for the
 * tail. The constructor creates the parts, attaches body2 and body3 to body, and chains the tail
 * under FroB. func_78088_a first poses the limbs through func_78087_a, then renders each part, and
 * finally calls renderHairs. renderHairs places the tail at body's transform and rewrites the tail
 * angles from a time value. All pose data lives in mutable ModelRenderer fields, so each call
 * starts from the values the previous call left.
 */
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class ModelFriezaFinal extends ModelBiped {
	ModelRenderer head;
	ModelRenderer body;
	ModelRenderer rightarm;
	ModelRenderer leftarm;
	ModelRenderer rightleg;
	ModelRenderer leftleg;
	ModelRenderer body2;
	ModelRenderer body3;
	ModelRenderer ftailS1;
	ModelRenderer ftailS2;
	ModelRenderer ftailS3;
	ModelRenderer ftailS4;
	ModelRenderer ftailS5;
	ModelRenderer ftailS6;
	ModelRenderer FroB;	// FroB = FtailRotationBase
	
	public ModelFriezaFinal() {
		// These 128 by 64 values match the pair passed to func_78787_b on the body and limb parts
		// below.
		field_78090_t = 128;
		field_78089_u = 64;

		head = new ModelRenderer(this, 0, 0);
		head.func_78789_a(-4F, -8F, -4F, 8, 8, 8);
		head.func_78793_a(0F, 0F, 0F);
		head.func_78787_b(128, 64);
		setRotation(head, 0F, 0F, 0F);
		
		body = new ModelRenderer(this, 64, 0);
		body.func_78789_a(-4F, 0F, -2F, 8, 5, 4);
		body.func_78793_a(0F, 0F, 0F);
		body.func_78787_b(128, 64);
		setRotation(body, 0F, 0F, 0F);
		
		rightarm = new ModelRenderer(this, 40, 16);
		rightarm.func_78789_a(-3F, -2F, -2F, 4, 12, 4);
		rightarm.func_78793_a(-5F, 2F, 0F);
		rightarm.func_78787_b(128, 64);
		setRotation(rightarm, 0F, 0F, 0F);
		
		leftarm = new ModelRenderer(this, 64, 48);
		leftarm.field_78809_i = true;
		leftarm.func_78789_a(-1F, -2F, -2F, 4, 12, 4);
		leftarm.func_78793_a(5F, 2F, 0F);
		leftarm.func_78787_b(128, 64);
		setRotation(leftarm, 0F, 0F, 0F);
		
		rightleg = new ModelRenderer(this, 0, 16);
		rightleg.func_78789_a(-2F, 0F, -2F, 4, 12, 4);
		rightleg.func_78793_a(-2F, 12F, 0F);
		rightleg.func_78787_b(128, 64);
		setRotation(rightleg, 0F, 0F, 0F);
		
		leftleg = new ModelRenderer(this, 0, 16);
		leftleg.field_78809_i = true;
		leftleg.func_78789_a(-2F, 0F, -2F, 4, 12, 4);
		leftleg.func_78793_a(2F, 12F, 0F);
		leftleg.func_78787_b(128, 64);
		setRotation(leftleg, 0F, 0F, 0F);
		
		body2 = new ModelRenderer(this, 64, 12);
		body2.func_78789_a(-3.5F, 1F, -1.933333F, 7, 4, 1);
		body2.func_78793_a(0F, 0F, 0F);
		body2.func_78787_b(128, 64);
		// -0.1745329 rad is -10 degrees, set as the x angle through setRotation.
		setRotation(body2, -0.1745329F, 0F, 0F);
		
		body3 = new ModelRenderer(this, 16, 16);
		body3.func_78789_a(-3.5F, 5F, -2F, 7, 7, 4);
		body3.func_78793_a(0F, 0F, 0F);
		body3.func_78787_b(128, 64);
		setRotation(body3, 0F, 0F, 0F);
		
		body.func_78792_a(body2);
		body.func_78792_a(body3);
		
		ftailS1 = new ModelRenderer(this, 38, 54);
		ftailS1.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
		ftailS1.func_78793_a(0F, 0F, 0F);
		// -0.5235988 rad is -30 degrees. renderHairs overwrites the x and y angles of every
		// segment on each call, so these starting angles last only until the first tail update.
		setRotation(ftailS1, -0.5235988F, 0F, 0F);
		
		ftailS2 = new ModelRenderer(this, 38, 54);
		ftailS2.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
		ftailS2.func_78793_a(0F, 0F, 0F);
		setRotation(ftailS2, 0.5235988F, 0.0008727F, 0F);
		
		ftailS3 = new ModelRenderer(this, 38, 54);
		ftailS3.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
		ftailS3.func_78793_a(0F, 0F, 0F);
		setRotation(ftailS3, 0F, 0F, 0F);
		
		ftailS4 = new ModelRenderer(this, 38, 54);
		ftailS4.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
		ftailS4.func_78793_a(0F, 0F, 0F);
		setRotation(ftailS4, 0F, 0F, 0F);
		
		ftailS5 = new ModelRenderer(this, 38, 54);
		ftailS5.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
		ftailS5.func_78793_a(0F, 0F, 0F);
		setRotation(ftailS5, 0F, 0F, 0F);
		
		ftailS6 = new ModelRenderer(this, 38, 54);
		ftailS6.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
		ftailS6.func_78793_a(0F, 0F, 0F);
		setRotation(ftailS6, 0F, 0F, 0F);
		
		FroB = new ModelRenderer(this, 0, 0);
		FroB.func_78790_a(0, 0, 0, 0, 12, 0, 0.02F);
		FroB.func_78793_a(0F, 0F, 0F);
		
		// tail segments are chained, each one hangs off the previous
		ftailS5.func_78792_a(ftailS6);
		ftailS4.func_78792_a(ftailS5);
		ftailS3.func_78792_a(ftailS4);
		ftailS2.func_78792_a(ftailS3);
		ftailS1.func_78792_a(ftailS2);
		FroB.func_78792_a(ftailS1);
		
		// FroB sits at (2, 10, 2) and ftailS1 at (-2, -2, 0) relative to it, so before any
		// rotation the first segment starts at (0, 8, 2).
		FroB.field_78800_c = 2F;
		FroB.field_78797_d = 12F - 2F;
		FroB.field_78798_e = 2F;
		
		ftailS1.field_78800_c = -2F;
		ftailS1.field_78797_d = -2F;
		ftailS1.field_78798_e = 0F;
		ftailS2.field_78800_c = 0F;
		ftailS2.field_78797_d = 0F;
		// Each later segment is offset 5 along z from the one before it, so before rotation
		// ftailS6 sits 25 past ftailS1.
		ftailS2.field_78798_e = 5F;
		ftailS3.field_78800_c = 0F;
		ftailS3.field_78797_d = 0F;
		ftailS3.field_78798_e = 5F;
		ftailS4.field_78800_c = 0F;
		ftailS4.field_78797_d = 0F;
		ftailS4.field_78798_e = 5F;
		ftailS5.field_78800_c = 0F;
		ftailS5.field_78797_d = 0F;
		ftailS5.field_78798_e = 5F;
		ftailS6.field_78800_c = 0F;
		ftailS6.field_78797_d = 0F;
		ftailS6.field_78798_e = 5F;
	}
	
	@Override
	public void func_78088_a(final Entity entity, final float f1, final float f2, final float f3, final float f4, final float f5, final float par7) {

		// The pose is computed before any part is drawn, because rendering reads the angle and
		// position fields that func_78087_a writes.
		func_78087_a(f1, f2, f3, f4, f5, par7, entity);
		
		head.func_78785_a(par7);
		// body2 and body3 are not rendered on their own here; they were attached to body in the
		// constructor.
		body.func_78785_a(par7);
		
		rightarm.func_78785_a(par7);
		leftarm.func_78785_a(par7);
		rightleg.func_78785_a(par7);
		leftleg.func_78785_a(par7);
		
		// The scale is fixed at 0.0625 instead of par7, and f3 serves as the time input for the
		// tail motion.
		renderHairs(0.0625F, "FR", f3);
	}

	// applies the part's rotation point and angles to the current GL matrix
	private void transRot(float par1, ModelRenderer model) {
		// Translates first, then rotates about z, y and x in that order. Each angle is converted
		// from radians to degrees and skipped when zero, and par1 scales only the translation.
		GL11.glTranslatef(model.field_78800_c * par1, model.field_78797_d * par1, model.field_78798_e * par1);
        if (model.field_78808_h != 0.0F)
        {
            GL11.glRotatef(model.field_78808_h * (180F / (float)Math.PI), 0.0F, 0.0F, 1.0F);
        }
        if (model.field_78796_g != 0.0F)
        {
            GL11.glRotatef(model.field_78796_g * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
        }
        if (model.field_78795_f != 0.0F)
        {
            GL11.glRotatef(model.field_78795_f * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
        }
	}
	
	/**
	 * Only the key "FR" does anything, and the result is always the empty string. The push and pop
	 * keep body's transform from carrying over into whatever is drawn afterwards.
	 */
	public String renderHairs(float par1, String hair, float j){
		if(hair.equals("FR")){
			GL11.glPushMatrix();
				transRot(par1, body);
				
				GL11.glScalef(1, 1, 1);
				// FroB is drawn before the angles below are written, so each frame shows the tail
				// angles computed on the previous call.
				FroB.func_78785_a(par1);

			    // Example at j=0: r=0 and r2=r3=0.1. That gives ftailS1 a y angle of
			    // 0.2+0.2-0.2+0=0.2 and ftailS2 a y angle of 0.4, and ftailS3's x angle is
			    // 0.6+0+0.3=0.9.
			    float r =  MathHelper.func_76126_a(j * 0.02F) * 0.1F;
			    float r2 = MathHelper.func_76134_b(j * 0.02F) * 0.1F;
			    float r3 = MathHelper.func_76134_b(j * 0.14F) * 0.1F;
				    
				    // Every segment's angles are first reset to a base value and only then added
				    // to, so the += never piles up across calls.
				    ftailS1.field_78796_g = 0.2F;
				    ftailS1.field_78796_g += (MathHelper.func_76134_b(j * 0.09F) * 0.2F) - 0.2F + r;
				    ftailS1.field_78795_f = -0.3F;
				    
				    ftailS2.field_78796_g = 0.2F;
				    ftailS2.field_78796_g += (MathHelper.func_76134_b(j * 0.09F) * 0.2F) - 0.2F + r2 + r3;
				    ftailS2.field_78795_f = 0.4F;
				    
				    ftailS3.field_78796_g = 0.1F;
				    ftailS3.field_78796_g += (MathHelper.func_76134_b(j * 0.09F) * 0.1F) - 0.1F + r + r3;
				    ftailS3.field_78795_f = 0.6F;
				    ftailS3.field_78795_f += MathHelper.func_76126_a(j * 0.09F) * 0.4F + 0.3F;
				    
				    ftailS4.field_78796_g = 0.1F;
				    ftailS4.field_78796_g += (MathHelper.func_76134_b(j * 0.09F) * 0.4F) - 0.1F + r2;
				    ftailS4.field_78795_f = 0.3F;
				    ftailS4.field_78795_f += MathHelper.func_76126_a(j * 0.09F) * 0.1F - 0.2F;
				    
				    ftailS5.field_78796_g = 0.2F;
				    ftailS5.field_78796_g += (MathHelper.func_76134_b(j * 0.09F) * 0.4F) - 0.2F + r + r3;
				    ftailS5.field_78795_f = - 0.2F;
				    ftailS5.field_78795_f += MathHelper.func_76126_a(j * 0.09F) * 0.1F - 0.3F;
				    
				    ftailS6.field_78796_g = 0.2F;
				    ftailS6.field_78796_g += (MathHelper.func_76134_b(j * 0.09F) * 0.4F) - 0.2F + r2 + r3;
				    ftailS6.field_78795_f = -0.4F;
				    ftailS6.field_78795_f += MathHelper.func_76126_a(j * 0.09F) * 0.4F - 0.4F;
				
			GL11.glPopMatrix();
		}
		return "";
	}
	
	private void setRotation(ModelRenderer model, float x, float y, float z)
	{
		// x, y and z go to the fields that transRot applies about the x, y and z axes.
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}
	
	@Override
	public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity par7Entity)
	  {
	    // Dividing by 57.29578 turns degrees into radians for the head's y and x angles.
	    this.head.field_78796_g = (par4 / 57.29578F);
	    this.head.field_78795_f = (par5 / 57.29578F);
	    // The right arm and left leg share the phase shifted by pi, opposite the left arm and
	    // right leg, so the limbs swing in diagonal pairs. The arm amplitude 2.0*0.5 equals par2,
	    // while the legs reach 1.4*par2.
	    this.rightarm.field_78795_f = (MathHelper.func_76134_b(par1 * 0.6662F + 3.1415927F) * 2.0F * par2 * 0.5F);
	    this.leftarm.field_78795_f = (MathHelper.func_76134_b(par1 * 0.6662F) * 2.0F * par2 * 0.5F);
	    
	    // z angles are reset here because later steps only add to them; without the reset, the
	    // sway and swing terms would grow every frame.
	    this.rightarm.field_78808_h = 0.0F;
	    this.leftarm.field_78808_h = 0.0F;
	    
	    this.rightleg.field_78795_f = (MathHelper.func_76134_b(par1 * 0.6662F) * 1.4F * par2);
	    this.leftleg.field_78795_f = (MathHelper.func_76134_b(par1 * 0.6662F + 3.1415927F) * 1.4F * par2);
	    
	    this.rightleg.field_78796_g = 0.0F;
	    this.leftleg.field_78796_g = 0.0F;
	    
	    // When field_78093_q is set, both arms tilt by a further -0.628 rad (36 degrees). The legs
	    // are forced to -1.257 rad (-72 degrees) on x and ±0.314 rad on y, which replaces the
	    // walking swing.
	    if (this.field_78093_q)
	    {
	    	
	      ModelRenderer rightArmRef = this.rightarm;
	      rightArmRef.field_78795_f -= 0.62831855F;
	      ModelRenderer leftArmRef = this.leftarm;
	      leftArmRef.field_78795_f -= 0.62831855F;
	      this.rightleg.field_78795_f = -1.2566371F;
	      this.leftleg.field_78795_f = -1.2566371F;
	      this.rightleg.field_78796_g = 0.31415927F;
	      this.leftleg.field_78796_g = -0.31415927F;
	    }
	    this.rightarm.field_78796_g = 0.0F;
	    this.leftarm.field_78796_g = 0.0F;
	    
	    // Below -9990, field_78095_p skips this branch and body keeps whatever y angle an earlier
	    // call left. renderHairs also reads that angle through transRot, so the tail follows it.
	    if (this.field_78095_p > -9990.0F)
	    {
	      float f6 = this.field_78095_p;
	      // Example: p=0.0625 gives sqrt 0.25, sin(pi/2)=1 and a body angle of 0.2, while p=0.25
	      // gives sin(pi)=0. The arm positions are then placed on a radius-5 circle around the
	      // body, so at angle 0 the right arm is back at x -5, as in the constructor.
	      this.body.field_78796_g = (MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * 3.1415927F * 2.0F) * 0.2F);
	      this.rightarm.field_78798_e = (MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F);
	      this.rightarm.field_78800_c = (-MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F);
	      this.leftarm.field_78798_e = (-MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F);
	      this.leftarm.field_78800_c = (MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F);
	      
	      ModelRenderer rightArmRef = this.rightarm;
	      rightArmRef.field_78796_g += this.body.field_78796_g;
	      
	      ModelRenderer leftArmRef = this.leftarm;
	      leftArmRef.field_78796_g += this.body.field_78796_g;
	      
	      ModelRenderer leftArmRef2 = this.leftarm;
	      leftArmRef2.field_78795_f += this.body.field_78796_g;
	      
	      // f6 becomes 1-(1-p)^4; at p=0.5 that is 1-0.0625=0.9375, and f7=sin(0.9375*pi) is about
	      // 0.195. f8 grows as the head's x angle falls below 0.7, and both are subtracted from
	      // the right arm's x angle.
	      f6 = 1.0F - this.field_78095_p;
	      f6 *= f6;
	      f6 *= f6;
	      f6 = 1.0F - f6;
	      float f7 = MathHelper.func_76126_a(f6 * 3.1415927F);
	      float f8 = MathHelper.func_76126_a(this.field_78095_p * 3.1415927F) * -(this.head.field_78795_f - 0.7F) * 0.75F;
	      this.rightarm.field_78795_f -= (float)(f7 * 1.2D + f8);
	      ModelRenderer rightArmRef2 = this.rightarm;
	      rightArmRef2.field_78796_g += this.body.field_78796_g * 2.0F;
	      this.rightarm.field_78808_h = (MathHelper.func_76126_a(this.field_78095_p * 3.1415927F) * -0.4F);
	    }
	    
	    // idle sway of the arms
	    ModelRenderer rightArmZ = this.rightarm;
	    // cos*0.05+0.05 keeps the z angle between 0 and 0.1, mirrored between the two arms. The x
	    // term adds up to ±0.05 in opposite directions, and all of it is driven by par3 as time.
	    rightArmZ.field_78808_h += MathHelper.func_76134_b(par3 * 0.09F) * 0.05F + 0.05F;
	    ModelRenderer leftArmZ = this.leftarm;
	    leftArmZ.field_78808_h -= MathHelper.func_76134_b(par3 * 0.09F) * 0.05F + 0.05F;
	    ModelRenderer rightArmX = this.rightarm;
	    rightArmX.field_78795_f += MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
	    ModelRenderer leftArmX = this.leftarm;
	    leftArmX.field_78795_f -= MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
	}
}
