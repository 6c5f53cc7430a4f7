/*
 * Floating damage number particle: each instance drifts upward, counts down a lifetime of 40, and
 * draws its amount plus a combo or attack label as text turned toward the viewer. Combo state is
 * static and shared by all instances. The constructor reads comboTime to decide whether a new hit
 * extends the running combo or resets it, and each tick sets comboTime true while the particle
 * lives and false once it expires. Energy attacks always reset the combo, and the text is not
 * drawn at all when DBCEH.kisnsMd is 3.
 */
package RalveNor.JRMCore;

import RalveNor.DragonBC.common.DBCEH;

import net.RalbeNo.ApolloCrux.Bridge.Methods;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class JRMCoreDamInd extends EntityAuraFX {
	
	private final static ResourceLocation particleTextures = new ResourceLocation("textures/particle/particles.png");
	
	private double amount = 0D;
	private String type = "";
	
	/**
	 * Snapshots of totCombo and combo taken at construction, so each indicator keeps the count it
	 * was created with while the statics keep moving.
	 */
	private int renderCombo = 1;
	private int multiCombo = 1;
	
    /**
     * combo counts hits up to a cap of 7 and selects the multiplier; totCombo counts every hit in
     * the chain without a cap.
     */
    public static int combo = 1;
	public static int totCombo = 1;
	
	public static boolean comboTime = false;
	
	/**
	 * Multipliers for combo levels 1 to 7, indexed by multiCombo - 1; capping combo at 7 keeps
	 * that index within these seven entries.
	 */
	public static double[] comboMulti = new double[]{
		1.00D,1.02D,1.05D,1.08D,1.11D,1.14D,1.20D
    };
	
	public JRMCoreDamInd(double dam, float timeleft, String ty, World par1World, double par2, double par4, double par6, double par8, double par10, double par12) {
		super(par1World, par2, par4, par6, par8, par10, par12);
		this.func_70536_a(82);
		this.field_70544_f = 1f;
		
		this.func_70538_b(136.0F, 0.0F, 136.0F);
		
		this.amount = dam;
		this.type = ty;
		
		this.field_70547_e = 40;
		
		// Example: comboTime is true and three hits have landed (combo 3, totCombo 3), so this hit
		// shows Combo 4x with multiplier 1.08. A hit made while comboTime is false starts again at
		// 1.
		if (comboTime && !this.type.contains("EnergyAttack")) {
			if (combo < 7) {combo++;}
			totCombo++;
			renderCombo = totCombo;
			multiCombo = combo;
		} else {
			combo = 1;
			totCombo = 1;
			renderCombo = 1;
			multiCombo = 1;
		}
	}

	@Override
	public void func_70071_h_() {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.99D;
        this.field_70181_x *= 0.99D;
        this.field_70179_y *= 0.99D;
        // Velocity decays by 1% per tick on each axis while a small constant push on the vertical
        // axis makes the number rise.
        this.field_70181_x += 0.00125D;
        
        // the remaining lifetime counts down until the indicator is removed
        if (this.field_70547_e-- <= 0)
        {
            this.func_70106_y();
            
            // Any expiring indicator clears comboTime and any live one sets it again on its tick,
            // so the flag reflects whichever indicator ticked last.
            comboTime = false;
        } else {
        	comboTime = true;
        }
	}
	
    public void func_70539_a(Tessellator p_70539_1_, float p_70539_2_, float p_70539_3_, float p_70539_4_, float p_70539_5_, float p_70539_6_, float p_70539_7_)
    {
    	// Interpolates between the previous and current position by the partial tick, then
    	// subtracts the static field_70556_an, field_70554_ao and field_70555_ap offsets.
    	float renderX = (float) (this.field_70169_q + (this.field_70165_t - this.field_70169_q) * p_70539_2_ - field_70556_an);
        float renderY = (float) (this.field_70167_r + (this.field_70163_u - this.field_70167_r) * p_70539_2_ - field_70554_ao);
        float renderZ = (float) (this.field_70166_s + (this.field_70161_v - this.field_70166_s) * p_70539_2_ - field_70555_ap);

        p_70539_1_.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, field_82339_as);

        FontRenderer fontrenderer = JRMCoreClient.mc.field_71466_p;
        
    	if(DBCEH.kisnsMd == 3) { return; }
    	
		GL11.glPushMatrix();

		GL11.glTranslatef(renderX + 0.0F, renderY - 0.75F + 1.75F, renderZ);
		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		// The two rotations follow the render manager's view angles so the text faces the camera.
		GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(RenderManager.field_78727_a.field_78732_j, 1.0F, 0.0F, 0.0F);
		boolean isKi = this.type.contains("EnergyAttack");
		boolean punchingMachine = this.type.contains("PunchingMachine");
		float f2 = 0.03F;
		// Negative X and Y scale flip the font's screen axes into world space at 0.03 units per
		// font pixel.
		GL11.glScalef(-f2, -f2, f2);
		GL11.glTranslatef(0.0F, 0.25F / f2, 0.0F);// base + (ofs_taba / size)
		
		String amountStr = Methods.numSep((int) amount);
		fontrenderer.func_78276_b(amountStr, -fontrenderer.func_78256_a(amountStr) / 2, 0, JRMCoreH.techCol[isKi?2:4]);
		
		// Each later line is scaled by 0.6 on top of the previous scale, giving 0.018 for the
		// combo label and 0.0108 for the multiplier.
		f2 = 0.6F;
		GL11.glScalef(f2, f2, f2);
		GL11.glTranslatef(0.0F, 0.25F / f2, 0.0F);// base + (ofs_taba / size)
		
		String comboStr = isKi?"Ki Attack":(punchingMachine?"Punching Machine":("Combo "+renderCombo+"x"));
		fontrenderer.func_78276_b(comboStr, -fontrenderer.func_78256_a(comboStr) / 2 + 23, 12, JRMCoreH.techCol[7]);
		
		// Shown from the second combo hit on, except for punching machine hits, and always for
		// energy attacks.
		if ((multiCombo > 1 && !punchingMachine) || isKi) {
			f2 = 0.6F;
			GL11.glScalef(f2, f2, f2);
			GL11.glTranslatef(0.0F, 0.25F / f2, 0.0F);// base + (ofs_taba / size)
			// Energy attacks show, in parentheses, the part of the type after the first '-' (up to
			// any next '-'); otherwise the multiplier is shown, with MAX! added at level 7, so
			// multiCombo 7 prints 1.2 MAX!.
			String multiStr = (isKi && type.contains("-"))?"("+type.split("-")[1]+")":(comboMulti[multiCombo - 1]+(multiCombo == 7?" MAX!":""));
			fontrenderer.func_78276_b(multiStr, (fontrenderer.func_78256_a(amountStr)) + 15, 11, JRMCoreH.techCol[2]);
		}
		
		// Rebinds the particle sheet and resets the colour so later particle drawing uses that
		// sheet at full white again.
		JRMCoreClient.mc.field_71446_o.func_110577_a(particleTextures);
		GL11.glColor4f(1f, 1f, 1f, 1f);
		
		GL11.glPopMatrix();
    }

}
