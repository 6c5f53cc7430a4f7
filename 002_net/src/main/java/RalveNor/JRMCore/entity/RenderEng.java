/*
 * Renders a ki effect placed around a player rather than at the entity's own position.
 * func_76986_a passes the entity to renderAura, which sets up the matrix and lightmap and then
 * calls fieldPass3. fieldPass3 looks up the player named by getmot() in the entity's world and
 * grows a scale with the entity's age. It then places the energy model around that player
 * according to getType()-1, with an inner second-colour layer when the double-colour option is on.
 * The static colour helpers unpack packed 0xRRGGBB ints into GL colours, and tex binds a shared
 * texture before each draw.
 */
package RalveNor.JRMCore.entity;

import RalveNor.JRMCore.JRMCoreClient;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderEng extends RenderJRMC
{
    /**
     * Only written by the second constructor; the no-argument constructor leaves this default.
     */
    private String mdid = "jinryuudragonbc";
    
	public RenderEng(){ super(new ModelEnergy(), 0.5F); }
	public RenderEng(String mdid){ this(); this.mdid = mdid; }

    public void renderAura(EntityEng entity, double parX, double parY, double parZ, float par8, float par9){
    	try {
			this.field_76989_e = 0.0F;
			
			// A RenderHelpException thrown anywhere in this block is printed to System.out.
			OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
			
			GL11.glPushMatrix(); // -------------------------------------------------------------------------- begin
			
			glRenderHelper.disableLightMap();
			// Rotating 180° about Z negates X and Y, so the translate by (-parX, -parY, parZ)
			// lands at (parX, parY, parZ) in the outer frame, with the drawing flipped.
			GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
			
			GL11.glTranslatef((float)-parX, (float)-parY, (float)parZ);
			GL11.glPushMatrix();
	        boolean plyrSP = JRMCoreClient.mc.field_71439_g.func_70005_c_().equals(entity.getmot());
	        boolean view2 = JRMCoreClient.mc.field_71474_y.field_74320_O == 2; // 0 - first person, 1 - third person back, 2 - third person front
	        plyrSP = JRMCoreClient.mc.field_71439_g.func_70005_c_().equals(entity.getmot()) && JRMCoreClient.mc.field_71474_y.field_74320_O == 0;
	        this.fieldPass3(0, 0, entity);
			GL11.glPopMatrix();
			// fieldPass3 can return with depth writes off, so they are turned back on here before
			// the lightmap is restored.
			GL11.glDepthMask(true);
			glRenderHelper.enableLightMap();
			
			GL11.glPopMatrix(); // ---------------------------------------------------------------------------- end
		} catch (RenderHelpException e) { e.printStackTrace(System.out); }
    }
    
    /**
     * Each channel becomes h1*channel+0.6; for example, h1 0.4 and a channel of 128 give
     * 0.4*0.502+0.6 ≈ 0.80.
     */
    public static void glColor4f(int c, float a, float h1) {
		float h2 = (float)(c >> 16 & 255) / 255.0F;
        float h3 = (float)(c >> 8 & 255) / 255.0F;
        float h4 = (float)(c & 255) / 255.0F;
        GL11.glColor4f(h1*h2+0.6F, h1*h3+0.6F, h1*h4+0.6F, a);
    }
    /**
     * Unpacks 0xRRGGBB into 0..1 channels with alpha a; h5 scales them by 1.
     */
    public static void glColor4f(int c, float a) {
		float h2 = (float)(c >> 16 & 255) / 255.0F;
        float h3 = (float)(c >> 8 & 255) / 255.0F;
        float h4 = (float)(c & 255) / 255.0F;
    	
    	float h5 = 1;
        GL11.glColor4f(h5*h2, h5*h3, h5*h4, a);
    }
	/**
	 * Mixes two packed colours half and half, because pc is fixed at 0.5; 0xFF0000 with 0x0000FF
	 * gives (0.5, 0, 0.5).
	 */
	public static void cf(int x, int y, float a) {
		float h2 = (float)(x >> 16 & 255) / 255.0F;
        float h3 = (float)(x >> 8 & 255) / 255.0F;
        float h4 = (float)(x & 255) / 255.0F;
        float y2 = (float)(y >> 16 & 255) / 255.0F;
        float y3 = (float)(y >> 8 & 255) / 255.0F;
        float y4 = (float)(y & 255) / 255.0F;
        
    	float pc = 0.5F;
    	pc = Math.min(pc, 1);
        float pg = 1-pc;
        float ga = h2 * pg + y2 * pc;
        float hr = h3 * pg + y3 * pc;
        float ah = h4 * pg + y4 * pc;
        h2 = ga;
        h3 = hr;
        h4 = ah;
        GL11.glColor4f(h2, h3, h4, a);
    }

    /**
     * The entity's field_70173_aa counter plus the partial tick.
     */
    protected float handleRotationFloat(Entity par1Entity, float par2){ return (float)par1Entity.field_70173_aa + par2; }
    
	/**
	 * Every entity given to this renderer must be an EntityEng, or the cast throws.
	 */
	public void func_76986_a(Entity par1Entity, double par2, double par4, double par6, float par8, float par9){ this.renderAura((EntityEng)par1Entity, par2, par4, par6, par8, par9); }

    /**
     * Draws one quad at depth z with texture coordinates in texels of a 256-wide texture
     * (0.00390625 is 1/256), so u 16 with width 32 maps to 0.0625..0.1875.
     */
    public void drawTexturedModalRect(float x, float y, int u, int v, float width, float height, float z)
    {
    	float f = 0.00390625F;
        float f2 = 0.00390625F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a((double)x, (double)(y + 0.0F), (double)z, (double)((float)u * f), (double)((float)v * f2));
        tessellator.func_78374_a((double)x, (double)(y + height), (double)z, (double)((float)u * f), (double)((v + height) * f2));
        tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)z, (double)((u + width) * f), (double)((v + height) * f2));
        tessellator.func_78374_a((double)(x + width), (double)(y + 0.0F), (double)z, (double)((u + width) * f), (double)((float)v * f2));
        tessellator.func_78381_a();
    }
    
	/**
	 * Sets an opaque colour from the packed int and binds jinryuumodscore:allw.png through
	 * field_76990_c.field_78724_e; the two-argument form differs only in taking the alpha.
	 */
	public void tex(int col){
        float h2 = (float)(col >> 16 & 255) / 255.0F;
        float h3 = (float)(col >> 8 & 255) / 255.0F;
        float h4 = (float)(col & 255) / 255.0F;
        GL11.glColor4f(h2, h3, h4, 1.0F);
        ResourceLocation txx = new ResourceLocation("jinryuumodscore:allw.png");
        this.field_76990_c.field_78724_e.func_110577_a(txx);
	}
	
	public void tex(int col, float v){
        float h2 = (float)(col >> 16 & 255) / 255.0F;
        float h3 = (float)(col >> 8 & 255) / 255.0F;
        float h4 = (float)(col & 255) / 255.0F;
        GL11.glColor4f(h2, h3, h4, v);
        ResourceLocation txx = new ResourceLocation("jinryuumodscore:allw.png");
        this.field_76990_c.field_78724_e.func_110577_a(txx);
	}

	private void fieldPass3(int guiLeftO, int guiTopO, Entity e){
		GL11.glPushMatrix();
		
		// The scale grows with the field_70173_aa counter at getSize()/100 per tick and stops at
		// getSize(): size 50 grows by 0.5 per tick and reaches 50 at tick 100.
		float scale = (float)e.field_70173_aa * ((float)((EntityEng)e).getSize() / 100.0F);
		
		if (scale > (float)((EntityEng)e).getSize()) {
			scale = (float)((EntityEng)e).getSize();
		}
		
		// Standard alpha blending, with lighting off. GL_GREATER 1/255
		// discards fully transparent pixels.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569F);
		GL11.glDepthMask(false);
		
		// The player is found by the name from getmot(); if none is found, nothing is drawn,
		// though lighting and blend are still reset at the end.
		EntityPlayer other = e.field_70170_p.func_72924_a(((EntityEng)e).getmot());
		
		if (other != null) {
			// getColor() must be a valid index into both techCol and techCol2.
			int col = BridgeUtils.techCol[((EntityEng)e).getColor()];
			int col2 = BridgeUtils.techCol2[((EntityEng)e).getColor()];
			
			// Every branch first translates by u, which is -0.8 times the player's field_70131_O,
			// and then turns about Y by the player's field_70177_z.
			float u = -other.field_70131_O * 0.8F;
			// The effect type is one less than getType(); values with no branch below, such as 6,
			// draw nothing.
			int type = (int)((EntityEng)e).getType()-1;
			
	        boolean dual_color = ApolloConfig.kiDoubleColor;
	        
			// Type 1 uses half the scale, capped at 0.5. It is tilted by field_70125_A, pushed out
			// along Z by field_70130_N + 1 and 0.2 to the side, and spun 15° per tick about the
			// (1,1,0) axis.
			if(type == 1){
				scale /= 2F;
				if(scale>0.5F)scale = 0.5F;
				
				GL11.glTranslatef(0F, u, 0F);
				GL11.glRotatef(other.field_70177_z, 0F, 1F, 0F);
                GL11.glRotatef(other.field_70125_A, -1.0F, 0.0F, 0.0F);
                GL11.glTranslatef(0F, 0F, other.field_70130_N + 1F);
				GL11.glTranslatef(0.2F, 0F, 0F);
				GL11.glScalef(scale, scale, scale);
				tex(col);
				GL11.glRotatef((float)e.field_70173_aa * 15F, 1.0F, 1.0F, 0.0F);
				((ModelEnergy)this.field_77045_g).renderModel((byte)type, e, 0F, 0F, 0.0625F, 0F, false);

				// The inner layer is drawn at 80% of the outer one in the second colour.
				if(dual_color){
					tex(col2);
					GL11.glScalef(0.8F, 0.8F, 0.8F);
					((ModelEnergy)this.field_77045_g).renderModel((byte)type, e, 0F, 0F, 0.0625F, 0F, false);
				}
			}
            else if(type == 5){
            	// Repeats the blend set-up already made before the branches.
            	GL11.glEnable(GL11.GL_BLEND);
        		GL11.glDisable(GL11.GL_LIGHTING);
        		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        		GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569F);
        		GL11.glDepthMask(false);
        		
        		// partid 1 makes the model six times larger; the Y offset below also grows with
        		// the scale, so a larger model sits further along -Y.
        		if(((EntityEng) e).getPartid()==1){
        			scale*=6F;
        		}

				GL11.glTranslatef(0F, u, 0F);
				GL11.glRotatef(other.field_70177_z, 0F, 1F, 0F);
				GL11.glTranslatef(0F, -other.field_70131_O - scale, 0F);
				GL11.glScalef(scale, scale, scale);
				tex(col);
				GL11.glRotatef((float)e.field_70173_aa * 15F, 1.0F, 1.0F, 0.0F);
				((ModelEnergy)this.field_77045_g).renderModel((byte)1, e, 0F, 0F, 0.0625F, 0F, false);
				
				if(dual_color){
					tex(col2);
					GL11.glScalef(0.8F, 0.8F, 0.8F);
					((ModelEnergy)this.field_77045_g).renderModel((byte)1, e, 0F, 0F, 0.0625F, 0F, false);
				}
            }
            else if (type == 7 || type == 8){
                // For types 7 and 8, the scale (s+0.5)*4 is further multiplied by half of
                // field_70131_O, so s 0.5 with field_70131_O 1.8 gives 4*0.9 = 3.6.
                scale += 0.5F;
                scale *= 4F;
                
                GL11.glTranslatef(0F, u, 0F);
                GL11.glRotatef(other.field_70177_z, 0F, 1F, 0F);
                GL11.glTranslatef(0F, 0F + other.field_70131_O / 4F, 0F);
                GL11.glScalef(scale * other.field_70131_O/2F, scale * other.field_70131_O/2F, scale * other.field_70131_O/2F);

                float szaz = 20.0F;
                float egy = 0.2F;

                // alpha fades in with age, capped at 0.1
                float offtr = e.field_70173_aa / egy / 100.0F;
                // Altogether offtr is field_70173_aa/800, so 40 gives 0.05 and the 0.1 cap is
                // reached at 80.
                offtr /= 40.0F;
                
                if (offtr > 0.1f) {
                    offtr = 0.1f;
                }
                
                tex(col, offtr);
                GL11.glRotatef((float)e.field_70173_aa * 15F, 1.0F, 1.0F, 0.0F);
                ((ModelEnergy)this.field_77045_g).renderModel((byte)1, e, 0F, 0F, 0.0625F, 0F, false);
                
                if(dual_color){
                	tex(col2, offtr);
                    GL11.glScalef(0.8F, 0.8F, 0.8F);
                    ((ModelEnergy)this.field_77045_g).renderModel((byte)1, e, 0F, 0F, 0.0625F, 0F, false);
                }
                // Only this branch restores blend, lighting and depth writes itself.
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glDepthMask(true);
            }
			else if(type == 2){
				// Type 2 is offset sideways by field_70130_N/1.2 and down by 0.7 of field_70131_O,
				// then spun 30° per tick about Y; it draws model type 2, while every other branch
				// draws model 1.
				GL11.glTranslatef(0F, u, 0F);
				GL11.glRotatef(other.field_70177_z, 0F, 1F, 0F);
				GL11.glTranslatef(other.field_70130_N / 1.2F, -other.field_70131_O * 0.7F, 0F);
				GL11.glScalef(scale, scale, scale);
				GL11.glRotatef((float)e.field_70173_aa * 30, 0.0F, 1.0F, 0.0F);
				tex(col);
				((ModelEnergy)this.field_77045_g).renderModel((byte)type, e, 0F, 0F, 0.0625F, 0F, false);
				
				if(dual_color){
					tex(col2);
					GL11.glScalef(0.8F, 0.8F, 0.8F);
					((ModelEnergy)this.field_77045_g).renderModel((byte)type, e, 0F, 0F, 0.0625F, 0F, false);
				}
			}
			else if(type == 3){
				// Types 3 and 4 share type 1's placement but use a quarter of the scale with no
				// 0.5 cap.
				scale /= 4F;
				
				GL11.glTranslatef(0F, u, 0F);
				GL11.glRotatef(other.field_70177_z, 0F, 1F, 0F);
                GL11.glRotatef(other.field_70125_A, -1F, 0F, 0F);
                GL11.glTranslatef(0F, 0F, other.field_70130_N + 1F);
                GL11.glTranslatef(0.2F, 0F, 0F);
                GL11.glScalef(scale, scale, scale);
                tex(col);
                GL11.glRotatef((float)e.field_70173_aa * 15F, 1F, 1F, 0F);
                ((ModelEnergy)this.field_77045_g).renderModel((byte)1, e, 0F, 0F, 0.0625F, 0F, false);
                
                if(dual_color){
                	tex(col2);
                    GL11.glScalef(0.8F, 0.8F, 0.8F);
                    ((ModelEnergy)this.field_77045_g).renderModel((byte)1, e, 0F, 0F, 0.0625F, 0F, false);
                }
            }
			else if(type == 4){
				scale /= 4F;
				
				GL11.glTranslatef(0F, u, 0F);
				GL11.glRotatef(other.field_70177_z, 0F, 1F, 0F);
	                GL11.glRotatef(other.field_70125_A, -1F, 0F, 0F);
	                GL11.glTranslatef(0F, 0F, other.field_70130_N + 1F);
	                GL11.glTranslatef(0.2F, 0F, 0F);
	                GL11.glScalef(scale, scale, scale);
	                tex(col);
	                GL11.glRotatef((float)e.field_70173_aa * 15F, 1F, 1F, 0F);
	                ((ModelEnergy)this.field_77045_g).renderModel((byte)1, e, 0F, 0F, 0.0625F, 0F, false);
                
                if(dual_color){
                	tex(col2);
                    GL11.glScalef(0.8F, 0.8F, 0.8F);
                    ((ModelEnergy)this.field_77045_g).renderModel((byte)1, e, 0F, 0F, 0.0625F, 0F, false);
                }
			}
			else if(type == 0){
				// Type 0 uses half the scale without a cap and has no sideways 0.2 shift.
				scale /= 2F;
				
				GL11.glTranslatef(0F, u, 0F);
				GL11.glRotatef(other.field_70177_z, 0F, 1F, 0F);
                GL11.glRotatef(other.field_70125_A, -1F, 0F, 0F);
                GL11.glTranslatef(0.0F, 0.0F, other.field_70130_N + 1.0F);
                GL11.glScalef(scale, scale, scale);
                tex(col);
                GL11.glRotatef((float)e.field_70173_aa * 15F, 1F, 1F, 0F);
                ((ModelEnergy)this.field_77045_g).renderModel((byte)1, e, 0F, 0F, 0.0625F, 0F, false);
                
                if(dual_color){
                	tex(col2);
                    GL11.glScalef(0.8F, 0.8F, 0.8F);
                    ((ModelEnergy)this.field_77045_g).renderModel((byte)1, e, 0F, 0F, 0.0625F, 0F, false);
                }
            }
		}
		
		// Depth writes stay off after this for branches other than 7 and 8; renderAura turns them
		// back on.
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_BLEND);

		GL11.glPopMatrix();
	}
}
