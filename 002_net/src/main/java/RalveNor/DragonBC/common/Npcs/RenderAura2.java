/*
 * Draws the client-side aura of an EntityAura2 as eight rotated slices of ModelAura, binding
 * textures under dbapollo:textures/auras/ and tinting them with the entity's packed RGB colours.
 * func_76986_a casts the entity and passes through renderAura into auraRender. auraRender steps a
 * pulse counter, sets up the matrix and blend state, derives scale, spin and opacity from the
 * entity's getters, then draws the base, second, surrounding and third layers. The pulse fields
 * belong to the renderer instance, so every aura drawn by one renderer shares one pulse.
 * auraRender also sets field_70128_L on the entity once it has faded out or outlived its
 * speed-based lifetime.
 */
package RalveNor.DragonBC.common.Npcs;

import com.google.common.collect.Maps;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Player.RenderPlayerCustom;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderAura2 extends RenderDBC {
    public static final HashMap<String, ResourceLocation> storage = Maps.newHashMap();
    private final ModelAura auraModel;
    /**
     * Direction of the pulse: true while auraSize climbs toward max, false while it falls toward
     * 0.
     */
    private boolean auraSizeDirection = true;
    private int auraSize = 0;
    /**
     * Time of the last pulse step, counted in units of t1 nanoseconds, so it is only comparable
     * with System.nanoTime()/t1 for the same t1.
     */
    private long time_start = 0;
    public RenderAura2() {
        super(new ModelAura(), 0.5F);
        // All drawing in auraRender goes through this instance, not the model handed to the
        // superclass.
        this.auraModel = new ModelAura();
    }
    /**
     * The mdid argument is ignored; the result is the same as the no-argument constructor.
     */
    public RenderAura2(String mdid) {
        this();
    }
    /**
     * Static, so one angle is shared by every instance; this class only reads it.
     */
    public static float auraRot = 0F;
    public void renderAura(EntityAura2 entity, double posX, double posY, double posZ, float par8, float partialTicks) {
        this.field_76989_e = 0F;
        this.auraRender(entity, posX, posY, posZ, par8, partialTicks);
    }
    private void auraRender(EntityAura2 entity, double posX, double posY, double posZ, float par8, float partialTicks) {
    	boolean debugAura = false;
    	if (!Main.mc.func_147113_T()){
        	if (debugAura) System.out.println("auraRender: "+entity +" | "+ entity.func_70005_c_()+" | "+auraSize);
            int idFormLayer = entity.getColL3();
            boolean hasLayer3 = idFormLayer > -1;
            // A step happens once at least two t1 units have passed: about 200 ms per step with a
            // third layer, about 20 ms without. The first call always steps, because time_start
            // starts at 0.
            long t1 = hasLayer3 ? 100000000 : 10000000;
            int min = 0, max = hasLayer3 ? 8 : 5;
            // the aura size pulses back and forth between min and max
            if(System.nanoTime()/t1-this.time_start>1) {
            	if(this.auraSizeDirection) {
            		// With max 5 the counter runs 0,1,2,3,4,5,4,3,2,1,0,1,… and turns around
            		// without pausing at either end.
            		if(this.auraSize>=max) {this.auraSizeDirection=false; this.auraSize--;} else this.auraSize++;
            	} else {
            		if(this.auraSize<=min) {this.auraSizeDirection=true; this.auraSize++;} else this.auraSize--;
            	}
            	this.time_start = System.nanoTime()/t1;
            }
    	}
    	// Keeps auraSize within 0..8 whatever max was on earlier calls.
    	if(auraSize > 8)this.auraSize=8; else if(auraSize < 0)this.auraSize=0;
        this.field_76989_e = 0.0F;
        GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
        GL11.glPushMatrix();
        GL11.glDepthMask(false);
        // Matrix pushes nest as outer, translated, and a third push that is popped at once below;
        // the stack unwinds at the end in reverse order.
        GL11.glPushMatrix();
        OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
        try {
            glRenderHelper.disableLightMap();
        } catch (RenderHelpException e) {
            e.printStackTrace(System.out);
        }
        GL11.glTranslated(posX, posY+3, posZ);
        int flight = entity.getRot();
        // The flight rotation pivots 1.5 units below the translated origin, so the aura turns
        // about a point rather than its top.
        if(flight > 0) {
            GL11.glTranslatef(0F, -1.5F, 0F);
            GL11.glRotatef(-entity.field_70177_z,0,1,0);
            GL11.glRotatef(entity.field_70125_A-90,1,0,0);
            GL11.glTranslatef(0F, 1.5F, 0F);
        }
        GL11.glPushMatrix();
        float spd = entity.getSpd();
        boolean inner = entity.getInner();
        float spd1 = (18F/spd)*.05f;
        float age = entity.getAge();
        float size = entity.getState() + entity.getCRel()*.05F;
        float size2 = entity.getState2() * .5f;

        int col = entity.getCol();
        String tex = entity.getTex();
        String texSurr = entity.getTexSurr();
        int col2 = entity.getColL2();
        int col3 = entity.getColL3();
        int clSurr = entity.getColorSurr();
        String texl2 = entity.getTexL2();
        String texl3 = entity.getTexL3();
        // A second-layer texture name of two characters or fewer disables that layer; a
        // surrounding layer needs only a non-null name.
        boolean l2 = texl2.length() > 2, lSurr = texSurr != null;
        size += size2+2F;
        // Example: state 0, cRel 0 and state2 0 give size 2, so size3 runs 1.20 to 1.44 as
        // auraSize goes 0 to 8, and size4 is 1.14.
        float size3 = 1F+.1F*size+(this.auraSize*.03f), size4 = 1+.07F*size;

        boolean hasColor3 = col3 > -1;
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        GL11.glEnable(GL11.GL_BLEND);
        float grey = 0.5F;
        GL11.glColor4f(grey,grey,grey,1.0F);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
        // The 180° roll above is discarded here, but the blend, colour and lighting state set in
        // between stay in force.
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glRotatef(this.auraRot, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        // True only for the local player's own aura, when field_74320_O is 0 and character
        // creation is closed.
        boolean cname = Main.mc.field_71439_g.func_70005_c_().equals(entity.getmot()) && Main.mc.field_71474_y.field_74320_O==0 && !CharacterCreation.isOpen;
        float opConfig = entity.getmot().equals("USE ENTITY")?ApolloConfig.npcAuraOpacity:ApolloConfig.playerAuraOpacity;
        // Character creation wins first (alpha × 0.4); any aura other than the viewer's own uses
        // alpha × the NPC or player setting; the viewer's own aura uses playerFirstAuraOpacity.
        float op = CharacterCreation.isOpen ? entity.getAlp()*.4f : !cname?entity.getAlp()*opConfig : !cname && inner?.025f *opConfig:ApolloConfig.playerFirstAuraOpacity;

    	if(entity.fadeOut) {
    		// Example: two age units after the fade began, op drops to op/16; once it is under
    		// 0.07 the entity is flagged.
    		op=op/(float)Math.pow(4, entity.getAge()-entity.ageWhenStartFade);
    		if(op<.07) entity.field_70128_L=true;
    	}
        // Lifetime scales with speed: at spd 65 the aura is flagged after age 68, at spd 32.5
        // after age 34.
        if(entity.getAge() > (68.0F*(spd/65))) {
            entity.field_70128_L=true;
        }

        glColor4f(col, op);
        GL11.glDepthMask(false);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Drops fragments whose alpha is below one 8-bit step, so fully transparent texels draw
        // nothing.
        GL11.glAlphaFunc(GL11.GL_GREATER, 1.0f / 255.0f);

        GL11.glScalef(size3, size4, size3);
        GL11.glTranslatef(0.0F, -0.3F - (.07F*size), 0.0F);
        // The spin grows with the square of age: spd 18 gives spd1 0.05, so age 10 turns the aura
        // 5°.
        GL11.glRotatef((age * age) * spd1,0,1,0);
        boolean spawn = true;
        // A second pass runs only for inner auras and is skipped once age passes spd/2 with a
        // third colour, or 10 without.
        float layerStep = 0.75f, layerLimit = inner ? 2 : 1, ageLimit = hasColor3 ? spd/2 : 10f;
        for (int layer = 0; layer < layerLimit; layer++) {
        	if(layer==1 && age>ageLimit) {
        		// the second layer is dropped once the aura is older than the limit
        	} else {
				int len = 8;
				int rot = 45;
	            // Eight slices × 45° cover the full turn; the second rotation in each slice adds
	            // rot/2, which is 22 under integer division.
	            for (int slice = 0; slice < len; slice++) {
	            	GL11.glPushMatrix();
	                GL11.glRotatef((slice*rot), 0.0F, 1.0F, 0.0F);

		//	Layer 2 while the aura is young
		            if (age < 15F) {
		            	glColor4f(col, op);
						if(l2) {
		                    	if(debugAura) System.out.println("Layer #2");
								RenderUtils.bindTexture("dbapollo:textures/auras/" + texl2 + ".png");
								glColor4f(col2,op);
								// Each model call passes 0.0625 plus up to 1/5000 of random
								// jitter, and no model is drawn while getState2() is above 0.
								if(spawn) if(!(entity.getState2()>0)) auraModel.renderModel(entity, (float) (0.0625 + Math.random() / 5000), age  , layer * layerStep, spd* (0.5F + spd / 2.25F / (float) entity.getAge()));
		                      }
		            }
	                GL11.glPopMatrix();
	                GL11.glPushMatrix();
	                GL11.glRotatef(slice*rot +rot/2, 0.0F, 1.0F, 0.0F);
		            if(!(hasColor3 && layer==1)) {
		            		if(hasColor3 && layer==1)cf(col,col3,op);
		            		else glColor4f(col,op);
		                    if(spawn) {
				                // At age 0 the float division makes s3 infinite rather than
				                // throwing.
				                float s = age + 4F, s2 = (layer * layerStep ), s3 = (spd*(0*layer+0.5F + spd / 2.25F / (float) entity.getAge()));

										if(!(entity.getState2()>0))	{
//											Outer layer
											RenderUtils.bindTexture(hasColor3&&layer==1?"dbapollo:textures/auras/" + texl3 + ".png" : "dbapollo:textures/auras/" + tex + ".png");
											auraModel.renderModel(entity, (float) (0.0625 + Math.random() / 5000), s  , s2, s3);
//											Animated texture
											if(tex.contains("auraRaceState")) {
					                            String v="_";
												String str = v + RenderPlayerCustom.auraAnimFrame + ".png";
												RenderUtils.bindTexture(hasColor3&&layer==1?"dbapollo:textures/auras/" + texl3 + ".png" : "dbapollo:textures/auras/" + tex + str);
												auraModel.renderModel(entity, (float) (0.0625 + Math.random() / 5000), s  , s2, s3);
											}
			                            }
						                      }
		            }
		            // Unlike the young-aura block above, this middle layer draws on every slice
		            // whatever the age, at age + 4.
		            if(l2) {
		                    	if(debugAura) System.out.println("Layer #2, #2");
//			            			Middle layer
										RenderUtils.bindTexture("dbapollo:textures/auras/" + texl2 + ".png");
			            			glColor4f(col2,op);
			            			if(spawn) if(!(entity.getState2()>0)) auraModel.renderModel(entity, (float) (0.0625 + Math.random() / 5000), age + 4F, layer * layerStep, spd* (0.5F + spd / 2.25F / (float) entity.getAge()));
		            }
	                GL11.glPopMatrix();
		//	Surrounding layer
		            if(lSurr) {
	                    if(debugAura) System.out.println("Layer #???");
	                    GL11.glPushMatrix();

		                // Surrounding shell: 1.2× larger and raised 0.95 inside its own push, so
		                // later slices keep the unscaled matrix.
		                GL11.glScalef(1.2f, 1.2f, 1.2f);
		                GL11.glTranslatef(0.0F, 0.95F, 0.0F);
		                GL11.glRotatef(slice*rot + rot/2, 0.0F, 1.0F, 0.0F);
			            RenderUtils.bindTexture("dbapollo:textures/auras/" + texSurr + ".png");

			            glColor4f(clSurr,op);
			            if(spawn) if(!(entity.getState2()>0)) auraModel.renderModel(entity, (float) (0.0625 + Math.random() / 5000), age + 4F  , layer * layerStep, spd* (0.5F + spd / 2.25F / (float) entity.getAge()));
	                    GL11.glPopMatrix();
	                  }
		//	Layer 3
		            if(hasColor3 && !cname) {
                    	if(debugAura) System.out.println("Layer #3");
		            	GL11.glPushMatrix();
						GL11.glScalef(0.7f, 0.7f, 0.7f);
		                GL11.glTranslatef(0.0F, 0.95F, 0.0F);
						GL11.glRotatef(slice*rot + rot/2, 0.0F, 1.0F, 0.0F);
			            RenderUtils.bindTexture("dbapollo:textures/auras/" + texl3 + ".png");

			            // Triples opacity for the inner core: op 0.2 becomes 0.6.
			            glColor4f(col3,op*3);
			            if(spawn) if(!(entity.getState2()>0)) auraModel.renderModel(entity, (float) (0.0625 + Math.random() / 5000), age + 4F  , layer * layerStep, spd* (0.5F + spd / 2.25F / (float) entity.getAge()));
		                GL11.glPopMatrix();
		            }
				}
			}
        }
        // Pops the spin matrix, restores the light map, then unwinds the translated and outer
        // matrices and the pushed colour attribute.
        GL11.glPopMatrix();
        try {
            glRenderHelper.enableLightMap();
        } catch (RenderHelpException e) {
            e.printStackTrace(System.out);
        }
        GL11.glPopMatrix();
        GL11.glDepthMask(true);
        GL11.glPopMatrix();
        GL11.glPopAttrib();
    }
    public static void glColor4f(int color, float op) {
        // Unpacks 0xRRGGBB and ignores any alpha byte: 0xFF8000 gives r 1, g about 0.502, b 0.
        float r = (color >> 16 & 255) / 255.0f;
        float g = (color >> 8 & 255) / 255.0f;
        float b = (color & 255) / 255.0f;
        float s=1f;
        GL11.glColor4f(s*r, s*g, s*b, op);
    }
    public static void cf(int c1, int c2, float op) {
          float r = ((c1 >> 16 & 255) / 255.0f);
          float g = ((c1 >> 8 & 255) /255.0f);
          float b = ((c1 & 255) / 255.0f);

          float r2 = ((c2 >> 16 & 255) / 255.0f);
          float g2 = ((c2 >> 8 & 255) /255.0f);
          float b2 = ((c2 & 255) / 255.0f);

          // An equal mix of the two colours: 0xFF0000 and 0x0000FF give (0.5, 0, 0.5).
          float blend = 0.5f;
      	blend = Math.min(blend, 1f);
    	float r3 = r * (1f-blend) +
    			r2 * blend;
    	float g3 = g * (1f-blend) +
    			g2 * blend;
    	float b3 = b * (1f-blend) +
    			b2 * blend;
    	
    	r=r3;g=g3;b=b3;

          GL11.glColor4f(r,g,b, op);
    }
	protected float handleRotationFloat(Entity entity, float partialTicks) {
		// Adds the partial-tick fraction to the whole tick count field_70173_aa, giving a smooth
		// value between ticks.
		return entity.field_70173_aa + partialTicks;
	}
    @Override
    public void func_76986_a(Entity entity, double posX, double posY, double posZ, float par8, float partialTicks) {
        // Any entity that is not an EntityAura2 throws ClassCastException here.
        this.renderAura((EntityAura2)entity, posX, posY, posZ, par8, partialTicks);
    }
}
