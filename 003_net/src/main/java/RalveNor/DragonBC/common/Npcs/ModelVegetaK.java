/*
 * Builds and animates a textured humanoid model with layered hair pieces, shoulder pads, a ring of
 * four thin slabs around the lower body, and three parts named scouter1, scouter2 and scouterPanel
 * beside the head. The constructor lays every box out on a 128x64 texture sheet. func_78088_a
 * first calls func_78087_a to pose the parts from the values passed in, draws the main parts, then
 * calls renderHairs twice: the ring in the body's frame, the scouter parts in the head's frame.
 * The static helpers at the end read or replace one- or two-digit numbers at a position in a
 * string.
 */
package RalveNor.DragonBC.common.Npcs;

import RalveNor.JBRA.ModelBipedDBC;
import RalveNor.JBRA.ModelRendererJBRA;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class ModelVegetaK extends ModelBipedDBC
{
	/**
	 * Shoulder pads get no pose of their own; func_78087_a copies their arm's angles onto them
	 * each frame.
	 */
	ModelRenderer head, body, rightarm, leftarm, rightleg, leftleg, leftarmshoulder, rightarmshoulder;
	/**
	 * Hair pieces share the head's pivot and yaw, and each keeps a fixed pitch offset from the
	 * head.
	 */
	ModelRenderer hair1, hair2, hair3, hair4, hea5, hea6;
	public ModelRendererJBRA [] hairall;
	/**
	 * SaiT2 is an empty parent for tail3 to tail6. The scouter parts are placed relative to the
	 * head, because renderHairs draws them after moving into the head's frame.
	 */
	public ModelRenderer SaiT2, tail3, tail4, tail5, tail6, scouter1, scouter2, scouterPanel;
	 
	/**
	 * Moves the GL matrix to a part's pivot, scaled from model units, then turns it by the part's
	 * Z, Y and X angles. The angles are stored in radians and converted to the degrees glRotatef
	 * expects. Zero angles are skipped. Changing the order changes the result once more than one
	 * angle is nonzero.
	 */
	private void transRot(float scale, ModelRenderer model) {
		GL11.glTranslatef(model.field_78800_c*scale	,model.field_78797_d*scale	,model.field_78798_e*scale);
		if (model.field_78808_h!=0.0F) {GL11.glRotatef(model.field_78808_h*(180F/(float)Math.PI),0,0,1);}
		if (model.field_78796_g!=0.0F) {GL11.glRotatef(model.field_78796_g*(180F/(float)Math.PI),0,1,0);}
		if (model.field_78795_f!=0.0F) {GL11.glRotatef(model.field_78795_f*(180F/(float)Math.PI),1,0,0);}
	}
	
        public ModelVegetaK()
        {
            super();
            // Texture sheet size. The func_78787_b calls below repeat 128 by 64, so UV offsets
            // such as (112, 0) must stay inside these bounds.
            field_78090_t = 128;
            field_78089_u = 64;
            head = new ModelRenderer(this, 0, 0);
            head.func_78789_a(-4F, -8F, -4F, 8, 8, 8);
            head.func_78793_a(0F, 2F, 0F);
            head.func_78787_b(128, 64);
            body = new ModelRenderer(this, 16, 16);
            body.func_78789_a(-4F, 0F, -2F, 8, 11, 4);
            body.func_78793_a(0F, 2F, 0F);
            body.func_78787_b(128, 64);
            rightarm = new ModelRenderer(this, 40, 16);
            rightarm.func_78789_a(-3F, -2F, -2F, 4, 11, 4);
            rightarm.func_78793_a(-5F, 4F, 0F);
            rightarm.func_78787_b(128, 64);
            leftarm = new ModelRenderer(this, 40, 16);
            // field_78809_i is set only on the left-side parts. Each one reuses the texture offset
            // of its right-side twin.
            leftarm.field_78809_i = true;
            leftarm.func_78789_a(-1F, -2F, -2F, 4, 11, 4);
            leftarm.func_78793_a(5F, 4F, 0F);
            leftarm.func_78787_b(128, 64);
            rightleg = new ModelRenderer(this, 0, 16);
            rightleg.func_78789_a(-2F, 0F, -2F, 4, 11, 4);
            rightleg.func_78793_a(-2F, 13F, 0F);
            rightleg.func_78787_b(128, 64);
            leftleg = new ModelRenderer(this, 0, 16);
            leftleg.field_78809_i = true;
            leftleg.func_78789_a(-2F, 0F, -2F, 4, 11, 4);
            leftleg.func_78793_a(2F, 13F, 0F);
            leftleg.func_78787_b(128, 64);
            rightarmshoulder = new ModelRenderer(this, 40, 32);
            rightarmshoulder.func_78789_a(-6F, -3F, -3F, 7, 4, 6);
            rightarmshoulder.func_78793_a(-5F, 4F, 0F);
            rightarmshoulder.func_78787_b(128, 64);
            leftarmshoulder = new ModelRenderer(this, 40, 32);
            leftarmshoulder.field_78809_i = true;
            leftarmshoulder.func_78789_a(-1F, -3F, -3F, 7, 4, 6);
            leftarmshoulder.func_78793_a(5F, 4F, 0F);
            leftarmshoulder.func_78787_b(128, 64);
            // All six hair pieces use the head's pivot (0, 2, 0), so the pitch offsets in
            // func_78087_a tilt them about the same point the head turns on.
            hair1 = new ModelRenderer(this, 32, 0);
            hair1.func_78789_a(-4F, -10F, -6F, 8, 4, 8);
            hair1.func_78793_a(0F, 2F, 0F);
            hair1.func_78787_b(128, 64);
            hair2 = new ModelRenderer(this, 64, 0);
            hair2.func_78789_a(-3F, -12F, -7F, 6, 4, 6);
            hair2.func_78793_a(0F, 2F, 0F);
            hair2.func_78787_b(128, 64);
            hair3 = new ModelRenderer(this, 88, 0);
            hair3.func_78789_a(-2F, -13F, -8F, 4, 4, 4);
            hair3.func_78793_a(0F, 2F, 0F);
            hair3.func_78787_b(128, 64);
            hair4 = new ModelRenderer(this, 104, 0);
            hair4.func_78789_a(-1F, -15F, -7F, 2, 4, 2);
            hair4.func_78793_a(0F, 2F, 0F);
            hair4.func_78787_b(128, 64);
            hea5 = new ModelRenderer(this, 112, 0);
            hea5.func_78789_a(-1F, -15.5F, 3.5F, 2, 8, 2);
            hea5.func_78793_a(0F, 2F, 0F);
            hea5.func_78787_b(128, 64);
            hea6 = new ModelRenderer(this, 56, 12);
            hea6.func_78789_a(-5F, -6F, -7F, 10, 2, 8);
            hea6.func_78793_a(0F, 2F, 0F);
            hea6.func_78787_b(128, 64);
            
    	    // A zero-size box that serves only as a parent. Its rotation point stays at the
    	    // origin, so it sits wherever transRot(body) puts the matrix.
    	    SaiT2 = new ModelRenderer(this, 0, 0);
    	    SaiT2.func_78790_a(-0.0F, -0.0F, -0.0F, 0, 0, 0, 0.02F);
    	    SaiT2.func_78793_a(0F, 0F, 0F);
		  
    	    // With the body box spanning x -4 to 4 and z -2 to 2, tail3 (x 3.5 to 4.5), tail4 (x
    	    // about -4.43 to -3.43), tail5 (z 1.5 to 2.5) and tail6 (z -2.5 to -1.5) form a closed
    	    // ring at y 8 to 10.
    	    tail3 = new ModelRenderer(this, 32, 48);
    	    tail3.func_78789_a(3.5F, 8F, -2.5F, 1, 2, 5);
    	    tail3.func_78793_a(0F, 0F, 0F);
    	    setRotation(tail3, 0F, 0F, 0F);
    		
    	    tail4 = new ModelRenderer(this, 32, 48);
    	    tail4.func_78789_a(-4.433333F, 8F, -2.5F, 1, 2, 5);
    	    tail4.func_78793_a(0F, 0F, 0F);
    	    setRotation(tail4, 0F, 0F, 0F);
    		
    	    tail5 = new ModelRenderer(this, 32, 48);
    	    tail5.func_78789_a(-3.433333F, 8F, 1.5F, 7, 2, 1);
    	    tail5.func_78793_a(0F, 0F, 0F);
    	    setRotation(tail5, 0F, 0F, 0F);
    	    
    	    tail6 = new ModelRenderer(this, 32, 48);
    	    tail6.func_78789_a(-3.433333F, 8F, -2.5F, 7, 2, 1);
    	    tail6.func_78793_a(0F, 0F, 0F);
    	    setRotation(tail6, 0F, 0F, 0F);
            
    	    // The tail pieces are never rendered directly. They reach the screen only through
    	    // SaiT2 after being passed to func_78792_a.
    	    SaiT2.func_78792_a(tail3);
    	    SaiT2.func_78792_a(tail4);
    	    SaiT2.func_78792_a(tail5);
    	    SaiT2.func_78792_a(tail6);
    		
    	    // The head box spans x -4 to 4, so an offset of x = 4 puts this 1-wide box against the
    	    // head's +X face, starting one unit below the head's top at y -8.
    	    scouter1 = new ModelRenderer(this, 100, 21);// 1 x 4 x 3 box
    	    scouter1.func_78793_a(4F, -7F, -2F);
    	    scouter1.func_78790_a(0F, 0F, 0F, 1, 4, 3, 0F);
    	    scouter2 = new ModelRenderer(this, 100, 33);
    	    scouter2.func_78793_a(4F, -6F, -5F);
    	    scouter2.func_78790_a(0F, 0F, 0F, 1, 2, 3, 0F);
    	    // translucent lens, rendered with blending
    	    scouterPanel = new ModelRenderer(this, 100, 43);
    	    // Zero depth makes this a flat 3 by 2 quad at z -5, one unit in front of the head's
    	    // front face at z -4.
    	    scouterPanel.func_78793_a(1F, -6F, -5F);
    	    scouterPanel.func_78790_a(0F, 0F, 0F, 3, 2, 0, 0F);
        }

        @Override
        public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
        {
            // Angles are recomputed before anything is drawn, so every part below, and the head
            // and body frames used by renderHairs, reflect this frame's values.
            func_78087_a(f, f1, f2, f3, f4, f5,entity);
            GL11.glPushMatrix();
            head.func_78785_a(f5);
            body.func_78785_a(f5);
            rightarm.func_78785_a(f5);
            leftarm.func_78785_a(f5);
            rightleg.func_78785_a(f5);
            leftleg.func_78785_a(f5);
            leftarmshoulder.func_78785_a(f5);
            rightarmshoulder.func_78785_a(f5);
            hair1.func_78785_a(f5);
            hair2.func_78785_a(f5);
            hair3.func_78785_a(f5);
            hair4.func_78785_a(f5);
            hea5.func_78785_a(f5);
            hea6.func_78785_a(f5);
            GL11.glPopMatrix();
            // The extras are drawn at a fixed 0.0625 (1/16) scale rather than f5, so they only
            // line up with the main parts when f5 has that value.
            renderHairs(0.0625F,"SJT2",f2);
    		renderHairs(0.0625F,"SCOUT",f2);
        }
    	public String renderHairs(float scale1, String hair, float f2){
    		// "SJT2" is matched with contains but "SCOUT" with equals, so a combined string such
    		// as "SJT2SCOUT" draws only the ring.
    		if(hair.contains("SJT2")){GL11.glPushMatrix();transRot(scale1,body);SaiT2.field_78796_g= body.field_78796_g; SaiT2.func_78785_a(scale1);GL11.glPopMatrix();}
			if(hair.equals("SCOUT")){GL11.glPushMatrix();
		        transRot(scale1,head);
		        GL11.glScalef(1.0F, 1.0F, 1.0F);
	            this.scouter1.func_78785_a(scale1);
	            this.scouter2.func_78785_a(scale1);
	            
	        	// Blending with source alpha and a colour alpha of 0.4 draws the panel at 40%
	        	// opacity. Blending is switched off again before the matrix is popped.
	        	GL11.glEnable(GL11.GL_BLEND); // Turn Blending On
	        	GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	        	GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.4F);
	        	this.scouterPanel.func_78785_a(scale1);
	            GL11.glDisable(GL11.GL_BLEND);
	            
	            GL11.glPopMatrix();}
    		// The return value is always the empty string, whichever branch ran.
    		return "";
    	}
    	private void setRotation(ModelRenderer model, float x, float y, float z)
        {
        	model.field_78795_f = x;
        	model.field_78796_g = y;
        	model.field_78808_h = z;
        }

    	/**
    	 * Reads one digit at index dns. For example, dnsHair1("1234", 2) passes the length check
    	 * (4 > 2) and returns 3. A short string or a non-digit gives 0, and dns must not be
    	 * negative.
    	 */
    	public static int dnsHair1(String d,int dns){return d.length()>dns?sa(d,dns):0;}
        /**
         * Reads two characters starting at dns. dnsHair2("1234", 2) needs a length above 3 and
         * returns 34.
         */
        public static int dnsHair2(String d,int dns){return d.length()>dns+1?sa2(d,dns):0;}
        
        /**
         * Replaces one character. dnsHair1set("1234", 1, "9") gives "1" + "9" + "34" = "1934". A
         * string that is too short yields "" rather than the input.
         */
        public static String dnsHair1set(String d,int dns,String set){return d.length()>dns?(d.substring(0, dns)+set+d.substring(dns+1)):"";}
        /**
         * Replaces two characters. dnsHair2set("1234", 1, "99") gives "1" + "99" + "4" = "1994".
         * set can have any length, so the result may grow or shrink.
         */
        public static String dnsHair2set(String d,int dns,String set){return d.length()>dns+1?(d.substring(0, dns)+set+d.substring(dns+2)):"";}

        /**
         * Throws if dns is outside the string. Both readers rely on their callers' length checks
         * to avoid that.
         */
        public static String saO(String d,int dns){return d.charAt(dns)+"";}
                
        public static int sa(String d,int dns){try{return Integer.parseInt(saO(d,dns));}catch(NumberFormatException exception){return 0;}}
        /**
         * Integer.parseInt accepts a leading sign, so the pair "-5" returns -5 rather than 0.
         */
        public static int sa2(String d,int dns){
            try{return Integer.parseInt(saO(d,dns)+saO(d,dns+1));}
            catch(NumberFormatException exception){return 0;}
            }
    	
        @Override
        public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity e)
        {
            // 57.295776 is 180/π, so f3 and f4 arrive in degrees and are stored as radians.
            head.field_78796_g = f3 / 57.295776F;
            head.field_78795_f = f4 / 57.295776F;
            // Each offset is a fixed pitch added to the head's: about -17°, -26°, -35°, -34°, +6°
            // and -32° for hair1 to hea6.
            hair1.field_78796_g = head.field_78796_g;
            hair1.field_78795_f = -0.2967060F + head.field_78795_f;
            hair2.field_78796_g = head.field_78796_g;
            hair2.field_78795_f = -0.4537856F + head.field_78795_f;
            hair3.field_78796_g = head.field_78796_g;
            hair3.field_78795_f = -0.6108652F + head.field_78795_f;
            hair4.field_78796_g = head.field_78796_g;
            hair4.field_78795_f = -0.5934119F + head.field_78795_f;
            hea5.field_78796_g = head.field_78796_g;
            hea5.field_78795_f = 0.1047198F + head.field_78795_f;
            hea6.field_78796_g = head.field_78796_g;
            hea6.field_78795_f = -0.5585054F + head.field_78795_f;
            // 2.0F * 0.5F cancels, so arm amplitude is f1 and leg amplitude is 1.4 * f1. Each arm
            // runs half a cycle apart from the leg on its side. With f1 = 1 and f = 0, the right
            // arm is at -1 rad, the left arm at +1, the right leg at +1.4 and the left leg at
            // -1.4.
            rightarm.field_78795_f = MathHelper.func_76134_b((f * 0.6662F) + 3.1415927F) * 2.0F * f1 * 0.5F;
            rightarmshoulder.field_78795_f = rightarm.field_78795_f;
            leftarm.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 2.0F * f1 * 0.5F;
            leftarmshoulder.field_78795_f = leftarm.field_78795_f;
            rightarm.field_78808_h = 0.0F;
            rightarmshoulder.field_78808_h = rightarm.field_78808_h;
            leftarm.field_78808_h = 0.0F;
            leftarmshoulder.field_78808_h = leftarm.field_78808_h;
            rightleg.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 1.4F * f1;
            leftleg.field_78795_f = MathHelper.func_76134_b((f * 0.6662F) + 3.1415927F) * 1.4F * f1;
            rightleg.field_78796_g = 0.0F;
            leftleg.field_78796_g = 0.0F;
            // When field_78093_q is set, the gait is overridden: arms tilt a further 36°, legs are
            // fixed at -72°, and legs are splayed ±18° in yaw.
            if (field_78093_q)
            {
                rightarm.field_78795_f += -0.62831855F;
                rightarmshoulder.field_78795_f = rightarm.field_78795_f;
                leftarm.field_78795_f += -0.62831855F;
                leftarmshoulder.field_78795_f = leftarm.field_78795_f;
                rightleg.field_78795_f = -1.2566371F;
                leftleg.field_78795_f = -1.2566371F;
                rightleg.field_78796_g = 0.31415927F;
                leftleg.field_78796_g = -0.31415927F;
            }
            // Arm yaw is reset every frame, because the swing branch below only adds to it.
            rightarm.field_78796_g = 0.0F;
            rightarmshoulder.field_78796_g = rightarm.field_78796_g;
            leftarm.field_78796_g = 0.0F;
            leftarmshoulder.field_78796_g = leftarm.field_78796_g;
            // Values at or below -9990 skip the whole swing. body yaw and the arm pivot positions
            // then keep whatever they held from the previous call.
            if (field_78095_p > -9990F)
            {
                float f6 = field_78095_p;
                // For example, field_78095_p = 0.0625 gives sqrt 0.25, then sin(π/2) = 1, so the
                // body yaws 0.2 rad. At 0.25 the sine is sin(π) = 0 and the body faces forward.
                body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * 3.1415927F * 2.0F) * 0.2F;
                // Arm pivots move on a circle of radius 5 around the body's axis. At zero yaw this
                // gives right x = -5, z = 0, matching the constructor.
                rightarm.field_78798_e = MathHelper.func_76126_a(body.field_78796_g) * 5F;
                rightarm.field_78800_c = -MathHelper.func_76134_b(body.field_78796_g) * 5F;
                leftarm.field_78798_e = -MathHelper.func_76126_a(body.field_78796_g) * 5F;
                leftarm.field_78800_c = MathHelper.func_76134_b(body.field_78796_g) * 5F;
                rightarm.field_78796_g += body.field_78796_g;
                leftarm.field_78796_g += body.field_78796_g;
                leftarm.field_78795_f += body.field_78796_g;
                rightarmshoulder.field_78798_e = MathHelper.func_76126_a(body.field_78796_g) * 5F;
                rightarmshoulder.field_78800_c = -MathHelper.func_76134_b(body.field_78796_g) * 5F;
                leftarmshoulder.field_78798_e = -MathHelper.func_76126_a(body.field_78796_g) * 5F;
                leftarmshoulder.field_78800_c = MathHelper.func_76134_b(body.field_78796_g) * 5F;
                rightarmshoulder.field_78796_g += body.field_78796_g;
                leftarmshoulder.field_78796_g += body.field_78796_g;
                leftarmshoulder.field_78795_f += body.field_78796_g;
                // f6 becomes 1 - (1 - p)^4, an ease-out. For p = 0.5: 1 - 0.0625 = 0.9375, and f8
                // = sin(0.9375π) ≈ 0.195.
                f6 = 1.0F - field_78095_p;
                f6 *= f6;
                f6 *= f6;
                f6 = 1.0F - f6;
                float f8 = MathHelper.func_76126_a(f6 * 3.1415927F);
                // f9 grows with sin(pπ) and as the head pitch falls below 0.7 rad, so looking down
                // lessens the swing's upward lift.
                float f9 = MathHelper.func_76126_a(field_78095_p * 3.1415927F) * -(head.field_78795_f - 0.7F) * 0.75F;
                rightarm.field_78795_f -= (float)(f8 * 1.2D + f9);
                rightarm.field_78796_g += body.field_78796_g * 2.0F;
                rightarm.field_78808_h = MathHelper.func_76126_a(field_78095_p * 3.1415927F) * -0.4F;
                rightarmshoulder.field_78795_f = (float)((double)rightarm.field_78795_f - (f8 * 1.2D + f9));
                rightarmshoulder.field_78796_g += body.field_78796_g * 2.0F;
                rightarmshoulder.field_78808_h = MathHelper.func_76126_a(field_78095_p * 3.1415927F) * -0.4F;
            }
            // Idle sway driven by f2. Roll swings between 0 and 0.1 rad, mirrored on the left, and
            // pitch drifts by ±0.05 rad. Each shoulder's pitch and roll are copied from its arm
            // after every step here, so they always end equal to the arm's.
            rightarm.field_78808_h += MathHelper.func_76134_b(f2 * 0.09F) * 0.05F + 0.05F;
            rightarmshoulder.field_78808_h = rightarm.field_78808_h;
            leftarm.field_78808_h -= MathHelper.func_76134_b(f2 * 0.09F) * 0.05F + 0.05F;
            leftarmshoulder.field_78808_h = leftarm.field_78808_h;
            rightarm.field_78795_f += MathHelper.func_76126_a(f2 * 0.067F) * 0.05F;
            rightarmshoulder.field_78795_f = rightarm.field_78795_f;
            leftarm.field_78795_f -= MathHelper.func_76126_a(f2 * 0.067F) * 0.05F;
            leftarmshoulder.field_78795_f = leftarm.field_78795_f;
        }

}
