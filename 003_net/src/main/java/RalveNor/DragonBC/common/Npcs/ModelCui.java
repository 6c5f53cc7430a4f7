/*
 * Builds and animates a humanoid NPC model on a 128x64 texture and draws it with its own size
 * scaling. On each draw, func_78088_a first recomputes every part's angles and offsets through
 * func_78087_a. It then pushes a GL matrix and scales and shifts it by one of three offset rules
 * chosen in the constructor. It draws the head, then a scouter through renderHairs, then the
 * remaining parts, and pops the matrix. Shoulder pieces and hair share state with the arms and
 * head by copying their angles after each change.
 */
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

/**
 * Extends ModelBiped but draws only its own parts; field_78093_q and field_78095_p, read in
 * func_78087_a, are not declared here and come from that base class.
 */
public class ModelCui extends ModelBiped
{
    /**
     * Each arm and its shoulder piece share a pivot, (-5,2,0) or (5,2,0), so the shoulder stays on
     * the arm as both take the same angles.
     */
    ModelRenderer head;
    ModelRenderer body;
    ModelRenderer rightarm;
    ModelRenderer leftarm;
    ModelRenderer rightleg;
    ModelRenderer leftleg;
    ModelRenderer headhair;
    ModelRenderer leftarmshoulder;
    ModelRenderer rightarmshoulder;
    ModelRenderer cui1;
    ModelRenderer cui2;
    /**
     * Not attached to head; renderHairs places these by applying head's offsets and angles to the
     * GL matrix.
     */
    public ModelRenderer scouter1, scouter2, scouterPanel;
    /**
     * The default 1 leaves size and height unchanged, since every offset rule multiplies by (scale
     * - 1).
     */
    private float scale=1;
    /**
     * With alternateOffset set, extraOffset has no effect on the vertical shift, but it still
     * scales every part drawn after the head a second time.
     */
    private boolean extraOffset = false;
	private boolean alternateOffset = false;
    
    // Applies a part's rotation point and angles to the current GL matrix
    private void transRot(float scale, ModelRenderer m) {
    	GL11.glTranslatef(m.field_78800_c * scale, m.field_78797_d * scale, m.field_78798_e * scale);
    	// Rotations are applied Z, then Y, then X, converting radians to degrees, and zero angles
    	// are skipped. Offsets are multiplied by scale, so (16,-8,0) at 0.0625 becomes (1,-0.5,0).
    	if (m.field_78808_h != 0) {
    		GL11.glRotatef(m.field_78808_h * (180f / (float) Math.PI), 0f, 0f, 1f);
    	}
    	if (m.field_78796_g != 0) {
    		GL11.glRotatef(m.field_78796_g * (180f / (float) Math.PI), 0f, 1f, 0f);
    	}
    	if (m.field_78795_f != 0) {
    		GL11.glRotatef(m.field_78795_f * (180f / (float) Math.PI), 1f, 0f, 0f);
    	
    	}
    }
    public ModelCui(float scale) {
    	// Each constructor runs the no-argument one first, so all parts exist before the flags are
    	// set.
    	this();
    	this.scale=scale;
    }
    public ModelCui(float scale, boolean extraOffset) {
		this();
		this.scale = scale;
		this.extraOffset = extraOffset;
	}
	public ModelCui(float scale, boolean extraOffset, boolean alternateOffset) {
		this();
		this.scale = scale;
		this.extraOffset = extraOffset;
		this.alternateOffset = alternateOffset;
	}
	public ModelCui()
    {
		// Every part repeats this size through func_78787_b, so changing it means changing each
		// part.
		this.field_78090_t=128;
		this.field_78089_u=64;
        
        this.head = new ModelRenderer(this,0,0);
        this.head.func_78789_a(-4F,-8F,-4F, 8, 8, 8);
        this.head.func_78793_a(0F, 0F, 0F);
        this.head.func_78787_b(128, 64);
        
        this.body = new ModelRenderer(this,16,16);
        this.body.func_78789_a(-4F,0F,-2F, 8, 12, 4);
        this.body.func_78793_a(0F, 0F, 0F);
        this.body.func_78787_b(128, 64);
        
        this.rightarm = new ModelRenderer(this,40,16);
        this.rightarm.func_78789_a(-3F, -2F, -2F, 4, 12, 4);
        this.rightarm.func_78793_a(-5F, 2F, 0F);
        this.rightarm.func_78787_b(128, 64);
        
        this.leftarm = new ModelRenderer(this,40,16);
        // Set on the left-side parts and both cui pieces; the left parts use the same texture
        // origin as their right partners.
        this.leftarm.field_78809_i=true;
        this.leftarm.func_78789_a(-1F, -2F, -2F, 4, 12, 4);
        this.leftarm.func_78793_a(5F, 2F, 0F);
        this.leftarm.func_78787_b(128, 64);
        
        this.rightleg = new ModelRenderer(this,0,16);
        this.rightleg.func_78789_a(-2F, 0F, -2F, 4, 12, 4);
        this.rightleg.func_78793_a(-2F, 12F, 0F);
        this.rightleg.func_78787_b(128, 64);
        
        this.leftleg = new ModelRenderer(this,0,16);
        this.leftleg.field_78809_i=true;
        this.leftleg.func_78789_a(-2F, 0F, -2F, 4, 12, 4);
        this.leftleg.func_78793_a(2F, 12F, 0F);
        this.leftleg.func_78787_b(128, 64);
        
        this.headhair = new ModelRenderer(this,56,0);
        this.headhair.func_78789_a(-5F, -9F, -5F, 10, 20, 10);
        this.headhair.func_78793_a(0F, 0F, 0F);
        this.headhair.func_78787_b(128, 64);
        
        this.rightarmshoulder = new ModelRenderer(this,40,32);
        this.rightarmshoulder.func_78789_a(-6F, -3F, -3F, 7, 4, 6);
        this.rightarmshoulder.func_78793_a(-5F, 2F, 0F);
        this.rightarmshoulder.func_78787_b(128, 64);
        
        this.leftarmshoulder = new ModelRenderer(this,40,32);
        this.leftarmshoulder.field_78809_i=true;
        this.leftarmshoulder.func_78789_a(-1F, -3F, -3F, 7, 4, 6);
        this.leftarmshoulder.func_78793_a(5F, 2F, 0F);
        this.leftarmshoulder.func_78787_b(128, 64);
        
        this.cui1 = new ModelRenderer(this,0,32);
        this.cui1.func_78789_a(2F, -9F, -3F, 3, 3, 3);
        this.cui1.func_78793_a(0F, 0F, 0F);
        this.cui1.func_78787_b(128, 64);
        this.cui1.field_78809_i=true;
        setRotation(cui1, 0.0F, 0.0F, 0.0F);
        
        this.cui2 = new ModelRenderer(this,0,32);
        this.cui2.func_78789_a(-5F, -9F, -3F, 3, 3, 3);
        this.cui2.func_78793_a(0F, 0F, 0F);
        this.cui2.func_78787_b(128, 64);
        this.cui2.field_78809_i=true;
        setRotation(cui2, 0.0F, 0.0F, 0.0F);
        
        // cui1 and cui2 are never drawn directly in func_78088_a, so they appear only through
        // head.
        this.head.func_78792_a(cui1);
        this.head.func_78792_a(cui2);
        
        // The panel has zero depth, so it is a flat plate.
        scouter1 = new ModelRenderer(this, 100, 1);
        scouter1.func_78793_a(4F, -5F, -2F);
        scouter1.func_78790_a(0, 0, 0, 1, 4, 3, 0);
        scouter2 = new ModelRenderer(this, 100, 13);
        scouter2.func_78793_a(4f, -4f, -5f);
        scouter2.func_78790_a(0, 0, 0, 1, 2, 3, 0);
        scouterPanel = new ModelRenderer(this, 100, 23);
        scouterPanel.func_78793_a(1f, -4f, -5f);
        scouterPanel.func_78790_a(0, 0, 0, 3, 2, 0, 0);
    }

    private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        
    	// Angles are recomputed before every draw, because func_78087_a resets each value it later
    	// adds to.
    	func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch,scale, entity);
		GL11.glPushMatrix();
		GL11.glScalef(this.scale, this.scale, this.scale);
		// Translations follow glScalef, so they are in scaled units. With scale 1.5 the default
		// rule shifts by 0.5 * -0.74 = -0.37, and extraOffset adds 0.5 * -0.74 * 3.65 = -1.3505,
		// for -1.7205 in total.
		if (!alternateOffset) {
			GL11.glTranslatef(0, (this.scale - 1) * -0.74f, 0);
			if (extraOffset) {
				GL11.glTranslatef(0, (this.scale - 1) * -0.74f * 3.65f, 0);
			}
		} else {
			float baseOffset = -1.45f-1;
	        float offsetFactor = 0.6f;

	        // diff shrinks as scale grows: with scale 2, diff = 0.3 * -2.45 = -0.735, and the
	        // shift is (2 - 1) * -0.735 = -0.735.
	        float diff = (offsetFactor / this.scale) * baseOffset;

	        GL11.glTranslatef(0, (this.scale - 1) * diff, 0);
		}
        
        this.head.func_78785_a(scale);
        // Drawn with the head, the scouter follows the head's pivot, angles, this.scale and the
        // offsets, and uses 0.0625 rather than the passed scale.
        renderHairs(0.0625f, "SCOUT", ageInTicks);
        // From here the body, limbs, hair and shoulders carry this.scale twice: at 1.5 they draw
        // at 2.25 while the head and scouter stay at 1.5. glPopMatrix below undoes both scales.
        if (extraOffset) 
        	GL11.glScalef(this.scale, this.scale, this.scale);
        this.body.func_78785_a(scale);
        this.rightarm.func_78785_a(scale);
        this.leftarm.func_78785_a(scale);
        this.rightleg.func_78785_a(scale);
        this.leftleg.func_78785_a(scale);
        this.headhair.func_78785_a(scale);
        this.leftarmshoulder.func_78785_a(scale);
        this.rightarmshoulder.func_78785_a(scale);
        GL11.glPopMatrix();
    }
    

    public String renderHairs(float scale, String hair, float ageInTicks) {
    	// Only "SCOUT" draws anything; any other string draws nothing, and the result is always an
    	// empty string.
    	if (hair.equals("SCOUT")) {
    		GL11.glPushMatrix();
    		// The push/pop keeps head's offsets and angles out of the parts drawn after the
    		// scouter.
    		transRot(scale, this.head);
    		GL11.glScalef(1f, 1f, 1f);
    		this.scouter1.func_78785_a(scale);
    		this.scouter2.func_78785_a(scale);
    		// Blending by source alpha makes only the panel see-through, at 35% opacity.
    		GL11.glEnable(GL11.GL_BLEND);
    		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    		GL11.glColor4f(1F, 1F, 1F, 0.35F);
    		this.scouterPanel.func_78785_a(scale);
    		GL11.glDisable(GL11.GL_BLEND);
    		GL11.glPopMatrix();
    	}
    
    	
    	return "";
    }

    
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
    	// Converts degrees to radians, so a yaw of 90 becomes about 1.571. The hair copies the
    	// head's angles because it is a separate part.
    	this.head.field_78796_g = (netHeadYaw / (180F / (float)Math.PI));
        this.head.field_78795_f = (headPitch / (180F / (float)Math.PI));
        this.headhair.field_78796_g = this.head.field_78796_g;
        this.headhair.field_78795_f = this.head.field_78795_f;
        // The right arm and left leg take a phase PI apart from the other pair, so the limbs swing
        // opposite each other. Arms swing at 1.0 * limbSwingAmount and legs at 1.4 *.
        this.rightarm.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F+(float)Math.PI) * 2.0F * limbSwingAmount * 0.5F);
        this.rightarmshoulder.field_78795_f = this.rightarm.field_78795_f;
        this.leftarm.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F);
        this.leftarmshoulder.field_78795_f = this.leftarm.field_78795_f;
        // Rolls and leg yaws are reset here so the later += and -= steps don't build up across
        // frames.
        this.rightarm.field_78808_h = 0.0F;
        this.rightarmshoulder.field_78808_h = this.rightarm.field_78808_h;
        this.leftarm.field_78808_h = 0.0F;
        this.leftarmshoulder.field_78808_h = this.leftarm.field_78808_h;
        this.rightleg.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount);
        this.leftleg.field_78795_f = (MathHelper.func_76134_b(limbSwing * 0.6662F+(float)Math.PI) * 1.4F * limbSwingAmount);
        this.rightleg.field_78796_g = 0.0F;
        this.leftleg.field_78796_g = 0.0F;

        // When field_78093_q is set, the arms drop by PI/5 (36 degrees) and the legs are fixed at
        // -2PI/5 (-72 degrees), spread by PI/10 (18 degrees) each way.
        if (this.field_78093_q)
        {
            this.rightarm.field_78795_f-=((float)Math.PI / 5F);
            this.rightarmshoulder.field_78795_f = this.rightarm.field_78795_f;
            this.leftarm.field_78795_f-=((float)Math.PI / 5F);
            this.leftarmshoulder.field_78795_f = this.leftarm.field_78795_f;
            this.rightleg.field_78795_f = -((float)Math.PI * 2F / 5F);
            this.leftleg.field_78795_f = -((float)Math.PI * 2F / 5F);
            this.rightleg.field_78796_g = ((float)Math.PI / 10F);
            this.leftleg.field_78796_g = -((float)Math.PI / 10F);
        }
        
        // Arm yaws are reset before the branch below adds body yaw to them.
        this.rightarm.field_78796_g = 0.0F;
        this.rightarmshoulder.field_78796_g = this.rightarm.field_78796_g;
        this.leftarm.field_78796_g = 0.0F;
        this.leftarmshoulder.field_78796_g = this.leftarm.field_78796_g;
        // Runs only when field_78095_p is above -9990. Body yaw is sin(sqrt(p) * 2PI) * 0.2, which
        // is about -0.193 for p = 0.5.
        if (this.field_78095_p > -9990.0F)
        {
           float swing = this.field_78095_p;
            this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(swing) * (float)Math.PI * 2.0F) * 0.2F;
            // Arm and shoulder pivots move on a circle of radius 5 about the vertical axis. At yaw
            // 0 the right ones land at x = -5, z = 0, matching their constructor pivots.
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
            // Eased curve 1 - (1 - p)^4: p = 0.5 gives 0.9375, so f3 = sin(0.9375 PI), about
            // 0.195. f4 grows as the head's pitch moves further from 0.7.
            swing = 1.0F - this.field_78095_p;
            swing *= swing;
            swing *= swing;
            swing = 1.0F - swing;
            float f3 = MathHelper.func_76126_a(swing * (float)Math.PI);
            float f4 = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
            this.rightarm.field_78795_f -= (float)(f3 * 1.2D + f4);
            this.rightarm.field_78796_g += this.body.field_78796_g * 2.0F;
            // Roll is 0 at p = 0 and p = 1 and peaks at -0.4 when p = 0.5.
            this.rightarm.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -0.4F;
            this.rightarmshoulder.field_78795_f = (float)(this.rightarm.field_78795_f - (f3 * 1.2D + f4));
            this.rightarmshoulder.field_78796_g += this.body.field_78796_g * 2.0F;
            this.rightarmshoulder.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -0.4F;
        }

        // Idle sway: the roll offset cos(age * 0.09) * 0.05 + 0.05 runs from 0 to 0.1. It is added
        // on the right arm and subtracted on the left so the arms mirror, and pitch wobbles by up
        // to 0.05 in opposite directions.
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
