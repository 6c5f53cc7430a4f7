/*
 * Floating damage-number particle that also tracks hit combos in static counters shared by every
 * instance. Each construction reads comboTime, written by the most recent update step of any
 * indicator, and either extends the shared combo or resets it. It then snapshots both counts into
 * the instance: one capped at 7 for the multiplier, one uncapped for the shown count. The update
 * method drifts the particle upward with damping and counts its life down. func_70539_a draws one
 * quad per character of a fixed string, while renderParticle3 draws a back plate, glyphs for the
 * truncated amount and a combo label with an optional multiplier line.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class DamageIndicators extends EntityAuraFX{
	/**
	 * Truncated to int before formatting in renderParticle3, so 12.9 shows as 12 and values past
	 * the int range saturate at Integer.MAX_VALUE.
	 */
	private double amount = 0.0D;
	/**
	 * Matched only by substring: "EnergyAttack" resets the combo and switches to ki text,
	 * "PunchingMachine" swaps the label, and the piece after the first "-" becomes the ki
	 * multiplier text.
	 */
	private String type = "";
	/**
	 * Copy of totCombo taken at construction, so each particle keeps the count it was created
	 * with.
	 */
	private int renderCombo = 1;
	/**
	 * Copy of combo, 1 to 7, used as a 1-based index into comboMulti.
	 */
	private int multiCombo = 1;
	
	public static int combo = 1;
	public static int totCombo = 1;
	/**
	 * Written by whichever indicator stepped last: true while it was alive, false on the step it
	 * expired, so the combo outcome depends on the order of updates and constructions.
	 */
	public static boolean comboTime = false;
	
	/**
	 * Seven entries match the cap of 7 on combo, so index 6 (1.2) is the top value and is shown
	 * with " MAX!".
	 */
	final public static double[] comboMulti = {1, 1.02, 1.05, 1.08, 1.11, 1.14, 1.2};
	
    public DamageIndicators(double amount, float timeleft, String type, World parWorld, double parX, double parY, double parZ, double parMotionX, double parMotionY, double parMotionZ) {
        super(parWorld, parX, parY, parZ, parMotionX, parMotionY, parMotionZ);
        this.amount = amount;
        this.type = type;
        // Life counter; the update method kills the particle on its 41st step, when it reads 0
        // before decrementing.
        field_70547_e = 40;
        // Any nonzero stored value turns combos off by forcing the reset branch.
        boolean comboToggle = Variables.getValue("comboToggle").floatValue() != 0.0F;
        // Example: comboTime true and combo 2 on a normal hit raise combo and totCombo to 3, so
        // this particle shows "Combo 3x" and 1.05. A ki hit, combos off, or comboTime false reset
        // every counter to 1.
        if(comboTime && !this.type.contains("EnergyAttack") && !comboToggle){
        	if(combo < 7)combo++;
            totCombo++;
            renderCombo = totCombo;
            multiCombo = combo;
        }else{
        	combo = 1;
            totCombo = 1;
            renderCombo = 1;
            multiCombo = 1;
        }
    }
    
	/**
	 * The position is saved as previous before moving so renders can interpolate; velocity is
	 * applied before damping, then Y gains 0.00125, so from rest Y speed runs 0.00125, 0.0024875
	 * and so on towards 0.125.
	 */
	public void func_70071_h_() {
		 this.field_70169_q = this.field_70165_t;
	     this.field_70167_r = this.field_70163_u;
	     this.field_70166_s = this.field_70161_v;
	     this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
	     this.field_70159_w *= 0.99D;
	     this.field_70181_x *= 0.99D;
	     this.field_70179_y *= 0.99D;
	     this.field_70181_x += 0.00125D;
	     
	     if(this.field_70547_e-- <= 0) {
	         this.func_70106_y();
	         comboTime = false;
	     } else comboTime = true;
	}
	
	@Override
	public void func_70539_a(Tessellator tess, float x1, float y1, float z1, float x2, float y2, float z2) {	
		try {
			// Quads already queued by other particles are drawn first with the caller's state.
			tess.func_78381_a();
			// Begins a fresh batch after that flush so this particle's quads are drawn on their
			// own.
			tess.func_78382_b();
			OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
			glRenderHelper.startAntiAlias();
			
			GL11.glNormal3f(0.0F, 1.0F, 0.0F);
	        GL11.glPushMatrix();        
	        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
	        GL11.glDisable(GL11.GL_TEXTURE_2D);
	        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	        GL11.glDisable(GL11.GL_LIGHTING);
	        GL11.glDisable(GL11.GL_CULL_FACE);
	        GL11.glDisable(GL11.GL_LIGHTING);
	        GL11.glEnable(GL11.GL_BLEND);
	        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

	
	        // Places the origin at the particle minus the three static offsets, lifted 1.0 on Y
	        // (-0.75 + 1.75).
	        GL11.glTranslated(this.field_70165_t - field_70556_an + 0.0, this.field_70163_u - field_70554_ao -0.75+ 1.75, this.field_70161_v - field_70555_ap);
			GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(RenderManager.field_78727_a.field_78732_j, 1.0F, 0.0F, 0.0F);
			
	        float posX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * x1 - field_70556_an);
	        float posY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * x1 - field_70554_ao);
	        float posZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * x1 - field_70555_ap);
	
	        float quadSize = 0.025F * this.field_70544_f;
			
	        // This path always lays out this fixed string, not amount.
	        String damage = "123,456";
	        GL11.glPushMatrix();
	        float scale = 0.015F;
			// Negative X and Y mirror both axes; at 0.015 a 32-unit glyph spans 0.48 world units.
			GL11.glScalef(-scale, -scale, scale);
	        
	        /** DMGNUMBERS **/
	        
	        double x = -5.5*damage.length();
			double y = 2;
			double u;
			double v;
			double size = 32;
			double spacing = 0;
	        // Each character emits and flushes its own quad at the same interpolated position,
	        // spanning the whole texture from corner (0,0) to (1,1).
	        for(int i = 0; i < damage.length(); i++){
	        	final String number = String.valueOf(damage.charAt(i));
	        	spacing +=(number.equals(",") ? 8 : 9);
	        	
	        	u = 0;
    			// Nested ternaries give a column: 0/5 to 0, 1/6 to 1, 2/7 to 2, 3/8 to 3, 4/9 to
    			// 4, comma to 5, and anything else falls through to 0.
    			u += (number.equals("0") || number.equals("5") ? 0 : 0 
    					+ (number.equals("1") || number.equals("6") ? 1 : 0
    					+ (number.equals("2") || number.equals("7") ? 2 : 0 
    					+ (number.equals("3") || number.equals("8") ? 3 : 0 
    					+ (number.equals("4") || number.equals("9") ? 4 : 0 
    					+ (number.equals(",") ? 5 : 0
    				))))));
        		
        		v = 0;
        		// Digits 5 to 9 get row 1, everything else row 0, so the comma sits alone at
        		// column 5 of row 0.
        		v += (number.equals("5") || number.equals("6") || number.equals("7") || number.equals("8") || number.equals("9") ? 1 : 0);
        		
		        RenderUtils.bindTexture("dbapollo:textures/particles/damageIndicators/damageNumbers.png");
		
		        tess.func_78374_a(posX - y1 * quadSize - y2 * quadSize, posY - z1 * quadSize, posZ - x2 * quadSize - z2 * quadSize, 1.0D, 1.0D);
		        tess.func_78374_a(posX - y1 * quadSize + y2 * quadSize, posY + z1 * quadSize, posZ - x2 * quadSize + z2 * quadSize, 1.0D, 0.0D);
		        tess.func_78374_a(posX + y1 * quadSize + y2 * quadSize, posY + z1 * quadSize, posZ + x2 * quadSize + z2 * quadSize, 0.0D, 0.0D);
		        tess.func_78374_a(posX + y1 * quadSize - y2 * quadSize, posY - z1 * quadSize, posZ + x2 * quadSize - z2 * quadSize, 0.0D, 1.0D);
		        
		        tess.func_78381_a();
		        tess.func_78382_b();
	        }
	        GL11.glPopMatrix();
	        
	        GL11.glDisable(GL11.GL_BLEND);
	        GL11.glEnable(GL11.GL_LIGHTING);
	        GL11.glColor4f(1, 1, 1, 255);
	        GL11.glPopMatrix();
	        GL11.glEnable(GL11.GL_LIGHTING);
	        GL11.glEnable(GL11.GL_TEXTURE_2D);
	        GL11.glEnable(GL11.GL_CULL_FACE);
	        
	        glRenderHelper.stopAntiAlias();
	        
	        RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
		} catch (RenderHelpException e) {
			e.printStackTrace(System.out);
		}
	}
	
	public void renderParticle3(Tessellator tess, float partialTicks, float x1, float y1, float z1, float x2, float y2) {
		// Nothing is drawn when kiSenseMode is 3.
		if (OnScreen.kiSenseMode == 3) return;
		try {
			// A zero-size quad at the origin is flushed with this texture bound, and the
			// tessellator is restarted before the GL changes below.
			RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
			tess.func_78377_a(0, 0, 0);
	    	tess.func_78377_a(0, 0, 0);
	    	tess.func_78377_a(0, 0, 0);
	    	tess.func_78377_a(0, 0, 0);
	    	tess.func_78381_a();
	    	
	    	tess.func_78382_b();
	
			final boolean isKi = type.contains("EnergyAttack");
			final boolean punchingMachine = type.contains("PunchingMachine");
	        // Only digits and commas get distinct u and v below; any other character gets the same
	        // values as "0".
	        String damage = Methods.numSep((int) amount);
			final float posX = (float)(field_70169_q + (field_70165_t - field_70169_q) * partialTicks - field_70556_an);
			final float posY = (float)(field_70167_r + (field_70163_u - field_70167_r) * partialTicks - field_70554_ao);
			final float posZ = (float)(field_70166_s + (field_70161_v - field_70166_s) * partialTicks - field_70555_ap);
			
			final FontRenderer fontrenderer = Main.mc.field_71466_p;
			
			GL11.glPushMatrix();
	        
	        GL11.glTranslatef(posX  + 0.0F, posY -0.75F+ 1.75F, posZ);
			
			GL11.glNormal3f(0.0F, 1.0F, 0.0F);
			GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(RenderManager.field_78727_a.field_78732_j, 1.0F, 0.0F, 0.0F);
			
			GL11.glPushMatrix();
			float scale = 0.006F;
			GL11.glScalef(-scale, -scale, scale);
			
			// At scale 0.006 the 256-unit plate spans about 1.54 world units; x starts 11 units
			// left per character, e.g. -55 for "1,234".
			double x = -11*damage.length();
			double y = -11;
			double size = 256;
			
			RenderUtils.bindTexture("dbapollo:textures/particles/damageIndicators/back.png");
			RenderUtils.drawBasicTexture(x, y, 0, 0, size, size);
			GL11.glPopMatrix();
	        
			GL11.glPushMatrix();
	        scale = 0.015F;
			GL11.glScalef(-scale, -scale, scale);
	        /** DMGNUMBERS **/
	        x = -5.5*damage.length();
			y = 2;
			size = 32;
			double spacing = 0;
	        for(int i = 0; i < damage.length(); i++){
	        	final String number = String.valueOf(damage.charAt(i));
	        	spacing +=(number.equals(",") ? 8 : 9);
	        	
	        	final double u = 0 
	        			+ (number.equals("0") || number.equals("5") ? 0 : 0 
    					+ (number.equals("1") || number.equals("6") ? 1 : 0
    					+ (number.equals("2") || number.equals("7") ? 2 : 0 
    					+ (number.equals("3") || number.equals("8") ? 3 : 0 
    					+ (number.equals("4") || number.equals("9") ? 4 : 0 
    					+ (number.equals(",") ? 5 : 0
    				))))));
	        	
	        	final double v = 0 
	        			+ (number.equals("5") || number.equals("6") || number.equals("7") || number.equals("8") || number.equals("9") ? 1 : 0);
	        	
	        	RenderUtils.bindTexture("dbapollo:textures/particles/damageIndicators/damageNumbers.png");
	        	// The third and fourth arguments shift u by one 32-unit cell: "7" (u 2, v 1)
	        	// passes 96 and 32, while "0" passes 32 and 0.
	        	RenderUtils.drawBasicTexture(x + spacing, y, size + size*u, size*v, size, size);
	    	}
	        GL11.glPopMatrix();
	        
	        
	        GL11.glPushMatrix();
	        // After scale 0.03 the translate moves 0.25 world units along mirrored Y; the nested
	        // 0.6 scale (0.018 overall) adds 0.0075 more.
	        scale = 0.03F;
	        GL11.glScalef(-scale, -scale, scale);
			GL11.glTranslatef(0, 0.25F/scale, 0);
			
			scale = 0.6F;
	        GL11.glScalef(scale, scale, scale);
			GL11.glTranslatef(0, 0.25F/scale, 0);
			// Ki text wins over punching machine; otherwise the stored count shows, e.g. "Combo
			// 3x", centred 23 units right of the origin.
			String combo = isKi ? "Ki Attack" : punchingMachine ? "Punching Machine" : "Combo "+renderCombo+"x";
			fontrenderer.func_78276_b(combo, -fontrenderer.func_78256_a(combo)/2 + 23, 12, BridgeUtils.techCol[7]);
		// Reads as (multiCombo > 1 && !punchingMachine) || isKi, so ki hits always get this line
		// even though their multiCombo is always 1.
		if(multiCombo>1 && !punchingMachine || isKi){
			scale = 0.6F;
	        GL11.glScalef(scale, scale, scale);
			GL11.glTranslatef(0, 0.25F/scale, 0);
			String multiplier = isKi && type.contains("-") ? "("+type.split("-")[1]+")" : comboMulti[multiCombo-1]+(multiCombo == 7 ? " MAX!" : "");
			fontrenderer.func_78276_b(multiplier, fontrenderer.func_78256_a(damage) + 15, 11, BridgeUtils.techCol[2]);
		}
	        GL11.glPopMatrix();
	        
	        
	        RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
	        GL11.glColor4f(1, 1, 1, 1);
	        GL11.glPopMatrix();
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}
}
