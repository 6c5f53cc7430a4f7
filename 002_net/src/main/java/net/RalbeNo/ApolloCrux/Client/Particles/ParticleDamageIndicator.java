/*
 * Shows a damage amount as floating sprite digits above a spawn point and counts hits into a
 * combo. The constructor reads the shared static combo state to number this hit. Each
 * func_70071_h_ call moves the particle upward and sets comboTime true while it lives and false
 * when it expires, so the next indicator built either continues the combo or resets it.
 * func_70539_a formats the amount with thousands separators and draws one glyph per character from
 * a single sprite sheet, turned to face the view.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class ParticleDamageIndicator extends EntityAuraFX{
		
		public ParticleDamageIndicator(World world, double x, double y,
				double z, Entity ent, double amount, float timeLeft, String type){
			super(world, x, y, z, 0, 0, 0);
			addedX = ent.field_70165_t - x;
			addedY = ent.field_70163_u - y;
			addedZ = ent.field_70161_v - z;
			this.field_70159_w *= 1.025D;
			this.field_70181_x *= 1.025D;
			this.field_70179_y *= 1.025D;
			this.field_70145_X = false;
			// Random size from 32 to 55; the digit drawing below uses a fixed 32.
			this.field_70544_f = 32+(int)(Math.random()*24);
			
			this.amount = amount;
			this.type = type;
			
			// Checked before the decrement in func_70071_h_, so 40 gives 41 ticks.
			this.field_70547_e = 40;
			
			// A non-zero comboToggle value turns combo counting off, so every new indicator resets
			// to 1.
			boolean comboToggle = Variables.getValue("comboToggle").floatValue() != 0.0F;
			// Counting continues only while comboTime is set and the type lacks EnergyAttack.
			// combo stops at 7 while totCombo keeps rising, so after eight chained hits combo is 7
			// and totCombo is 8; each instance copies both, so later hits do not change what it
			// recorded.
			if(comboTime && !this.type.contains("EnergyAttack") && !comboToggle){
				if(combo < 7) combo ++;
				totCombo ++;
				this.renderCombo = totCombo;
				this.multiCombo = combo;
			} else{
				combo = 1;
				totCombo = 1;
				this.renderCombo = 1;
				this.multiCombo = 1;
			}
		}
		
		private double addedX = 0;
		private double addedY = 0;
		private double addedZ = 0;
		private double scaleY = 0;
		private int textureIndex = 0;
		private boolean nextIndex = false;
		
	    protected Entity ent;
	    
	    private double amount = 0;
	    
	    private String type = "";
	    private int renderCombo = 1;
	    private int multiCombo = 1;
	    /**
	     * Static state shared by all indicators; comboTime holds whatever the last ticking
	     * indicator wrote.
	     */
	    public static int combo = 1;
	    public static int totCombo = 1;
	    public static boolean comboTime = false;
	    /**
	     * combo stays between 1 and 7, so combo - 1 indexes these seven entries.
	     */
	    public static final double[] comboMulti = new double[]{1, 1.02, 1.05, 1.08, 1.11, 1.14, 1.2};
	        
	    /**
	     * Draws at the particle's current position with no interpolation, raised by 1.0 (the -0.75
	     * + 1.75) and rotated by RenderManager's two angles so the digits face the view.
	     */
	    public void func_70539_a(Tessellator tess, float x1, float y1, float z1, float x2, float y2, float z2)
	    {
	    	try {
	    	OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
			/** Start Anti-Aliasing */{
				glRenderHelper.startAntiAlias();
			}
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

	            GL11.glTranslated(this.field_70165_t - field_70556_an + 0,
	                    this.field_70163_u - field_70554_ao-0.75+1.75, this.field_70161_v - field_70555_ap);
	            GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0.0F, 1.0F, 0.0F);
	            GL11.glRotatef(RenderManager.field_78727_a.field_78732_j, 1.0F, 0.0F, 0.0F);
	            
	            // Rounds and groups with US separators, e.g. 12345.6 becomes "12,346".
	            String damage = String.format(java.util.Locale.US, "%,d", Math.round(this.amount));
	            
	            { //Renders damage numbers
	            	GL11.glPushMatrix();
	            	float scale = 0.015f;
	            	GL11.glScalef(-scale, -scale, scale);
	            	//Initialize values for rendering the damage indicator numbers
		            double x = -5.5*(damage.length());
		            double y = 2;
		            double size = 32;
		            double spacing = 0;
		            double column;
		            double row;
		            for(int i = 0;i<damage.length();i++){ //Renders the number
		            	column = 0;
		            	row = 0;
		            	String number = String.valueOf(damage.charAt(i));
		            	// Spacing grows before each draw, by 9 per digit and 8 per comma, so
		            	// "12,346" places its glyphs at -24, -15, -7, 2, 11 and 20.
		            	spacing += number.equals(",") ? 8 : 9; //Increment space value every time for the next number's position
		        		//Sets Column of Spritesheet to different positions
		            	column = number.equals("0")||number.equals("5")||number.equals(",") ? 0
		        				: number.equals("1")||number.equals("6") ? 1
		        				: (number.equals("2")||number.equals("7")) ? 2
		        				: (number.equals("3")||number.equals("8")) ? 3
		        				: (number.equals("4")||number.equals("9")) ? 4
		        				: 0;
		        		//Sets Row of Spritesheet to different positions			
		        		row = number.equals("5")||number.equals("6")||number.equals("7")||number.equals("8")||number.equals("9") ? 1
		        				: (number.equals(",")) ? 2 : 0;
		        		RenderUtils.bindTexture("dbapollo:textures/particles/damageIndicators/damageNumbers.png");
		        		// Sheet cells are 32 square. Digit d sits in column d mod 5, in row 1 for
		        		// 5 to 9, and the comma sits in row 2; the source x is shifted one cell
		        		// right, so '7' reads from 96, 32 and ',' from 32, 64. Any other
		        		// character, such as a minus sign, falls through to the '0' cell.
		        		RenderUtils.drawBasicTexture((x+spacing), y, size + size*column, size*row, size, size);
		        		
		        	}
		            System.out.println("rendering damage: " + damage);
		            GL11.glPopMatrix();
	            }
	           
	            GL11.glDisable(GL11.GL_BLEND);
	            GL11.glEnable(GL11.GL_LIGHTING);
	            GL11.glColor4f(1, 1f, 1f, 255f);
	            GL11.glPopMatrix();
	            GL11.glEnable(GL11.GL_LIGHTING);
	            GL11.glEnable(GL11.GL_TEXTURE_2D);
	            GL11.glEnable(GL11.GL_CULL_FACE);
	            /** End Anti-Aliasing */{
	            	glRenderHelper.stopAntiAlias();
	            }
	        	RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
	    	} catch (RenderHelpException e) {
	    		e.printStackTrace(System.out);
			}	
	    }
	    
	    /**
	     * Moves by the motion through func_70091_d, damps it by 1% and adds 0.00125 upward each
	     * tick, so the number drifts up.
	     */
	    public void func_70071_h_()
	    {
	    	 field_70169_q = field_70165_t;
	         field_70167_r = field_70163_u;
	         field_70166_s = field_70161_v;
	         this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
	         this.field_70159_w *= 0.99D;
	         this.field_70181_x *= 0.99D;
	         this.field_70179_y *= 0.99D;
	         this.field_70181_x += 0.00125D;
	        
	        // Each live tick sets comboTime and expiry clears it, so a new indicator continues the
	        // combo only if the last update before it came from a live indicator.
	        if (this.field_70547_e-- <= 0)
	        {
	        	this.func_70106_y();
	        	comboTime = false;
	        } else{
	        	comboTime = true;
	        }
	    }
	}
