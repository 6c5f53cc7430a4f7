/*
 * Draws an energy attack entity as one or more translucent layers of an energy model. func_76986_a
 * hands each entity to renderEnergy. renderEnergy reads the entity's type, perc and colour indexes
 * and picks colours from the BridgeUtils tables. For each layer it wraps renderKiLayer, plus
 * renderKiLayer2 when the double-colour option is on, between pushMatrix and popMatrix. The fields
 * dist and sizeShrink stay on this renderer between calls, so one frame's values feed the next,
 * and tex binds the base ki texture with a colour before every model draw.
 */
package RalveNor.JRMCore.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderEnergyAtt extends RendererLivingEntity
{    
    /**
     * Model drawn by renderKiLayer and renderKiLayer2; the model passed to super in the
     * constructor is a separate instance.
     */
    private RalveNor.DragonBC.common.Npcs.ModelEnergy modelEnergy;
    /**
     * Beam length used for type 0 layers; it is kept between calls so a shrinking beam can count
     * down from its last value.
     */
    private double dist;
    /**
     * Divisor for the scale of non-type-0 layers; it starts at 1 and is at least 1 whenever it is
     * set from dist.
     */
    private float sizeShrink;

    public RenderEnergyAtt()
    {
        super(new RalveNor.DragonBC.common.Npcs.ModelEnergy(), 0.5F);
        sizeShrink = 1.0F;
        modelEnergy = new RalveNor.DragonBC.common.Npcs.ModelEnergy();
    }

    public void renderEnergy(EntityEnergyAttack entity, double posX, double posY, double posZ, float par8, float partialTicks)
    {
    	field_76989_e = 0.0F;
    	
    	int shrink = entity.getShrink();
        byte type = entity.getType();
        byte perc = entity.getPerc();
        int dam = entity.getDam();
        byte den = entity.getDen();
        
        boolean dual_color = ApolloConfig.kiDoubleColor;
        
        int col = BridgeUtils.techCol[1];
        // An index outside techCol is taken as a raw RGB value instead, so getCol() 0x33CCFF draws
        // that colour directly.
        try{ col = BridgeUtils.techCol[entity.getCol()]; }catch(ArrayIndexOutOfBoundsException ex){ col = entity.getCol(); }
        
        // && binds tighter than ||, so func_70106_y is called when air ticks reach 140, or when
        // type, col, dam and den are all zero.
        if(entity.getAirTicks()>=140 || type==0 && col==0 && dam==0 && den==0)entity.func_70106_y();
        
        int col2 = BridgeUtils.techCol2[1];
        // The second colour comes from techCol2 by the main colour index when getCol2() is -1,
        // otherwise from techCol3 by getCol2(); if either index misses, the main colour brightened
        // three times by java.awt.Color is used.
        try{ col2 = entity.getCol2()==-1?BridgeUtils.techCol2[entity.getCol()]:BridgeUtils.techCol3[entity.getCol2()];
        }catch(ArrayIndexOutOfBoundsException ex){ Color c = new Color(col); col2 = c.brighter().brighter().brighter().getRGB(); }

        float rotation = handleRotationFloat(entity, partialTicks);
        
        double sx = entity.strtX();
        double sy = entity.strtY();
        double sz = entity.strtZ();
        // Offset between the stored start point and the entity's field_70165_t/u/v; its length
        // becomes dist when the beam is not shrinking.
        double x = (sx - entity.field_70165_t);
        double y = (sy - entity.field_70163_u);
        double z = (sz - entity.field_70161_v);
        
        // While shrinking, dist counts down from its previous value by getSpe()*0.05 per render
        // call and stops at 0, so speed 10 removes 0.5 each frame.
        if(shrink>0)
        {
        	double d = dist-(entity.getSpe()*0.05F);
        	dist = Math.max(d, 0.0D);
        }
        else
        dist = MathHelper.func_76133_a(x*x+y*y+z*z);

        // Example: a kiTypeSize of 2 with perc 50 gives 2*50*0.015 = 1.5.
        float size = BridgeUtils.kiTypeSize[type]*perc*0.015F;
        
        // perc 124 replaces the formula with fixed sizes: 7 for type 5, 2 for any other type.
        if(perc==124)
        {
        	size = type==5?7F:2F;
        }
        
        // Type 0 draws two passes: model 1 scaled by sizeShrink, then the model 0 beam whose Z
        // scale follows dist.
        if(type==0)
        {
        	pushMatrix(entity, posX, posY, posZ, partialTicks);
        	renderKiLayer(entity, (byte)1, col, rotation, size);
        	if(dual_color)renderKiLayer2(entity, (byte)1, col2, rotation);
            popMatrix();
            
            pushMatrix(entity, posX, posY, posZ, partialTicks);
            renderKiLayer(entity, type, col, rotation, size);
            
            if(dual_color)renderKiLayer2(entity, type, col2, rotation);
            
            popMatrix();
        }
        if(type==1||type==5||type==6)
        {
        	pushMatrix(entity, posX, posY, posZ, partialTicks);
        	// Type 5 keeps sizeShrink as an earlier call left it (1 at first); types 1 and 6
        	// derive it from dist, so dist 25 gives 25/12.5 = 2 and dist 5 gives 0.4, raised to 1.
        	if(type!=5)
        	{
        		sizeShrink = (float)(dist/12.5D);
        		sizeShrink = Math.max(sizeShrink, 1.0F);
        	}
            renderKiLayer(entity, (byte)1, col, rotation, size);
            
            if(dual_color)renderKiLayer2(entity, (byte)1, col2, rotation);
            
            popMatrix();
        }
        if(type==2)
        {
        	pushMatrix(entity, posX, posY, posZ, partialTicks);
        	// Type 2 uses a larger divisor: dist 30 gives 30/15 = 2.
        	sizeShrink = (float)(dist/15.0D);
        	sizeShrink = Math.max(sizeShrink, 1.0F);
            renderKiLayer(entity, type, col, rotation, size);
            
            if(dual_color)renderKiLayer2(entity, type, col2, rotation);
            
            popMatrix();
        }
        if(type==3)
        {
        	pushMatrix(entity, posX, posY, posZ, partialTicks);
            renderKiLayer(entity, type, col, rotation, size);
            
            if(dual_color)renderKiLayer2(entity, type, col2, rotation);
            
            popMatrix();
        }
        if(type==4)
        {
        	pushMatrix(entity, posX, posY, posZ, partialTicks);
            // Type 4's first layer uses techCol[4] rather than the entity's colour; the second
            // pass draws model 0 in the entity's colour.
            renderKiLayer(entity, type, BridgeUtils.techCol[4], rotation, size);
            
            if(dual_color)renderKiLayer2(entity, type, col2, rotation);
            
            popMatrix();
            
            pushMatrix(entity, posX, posY, posZ, partialTicks);
            renderKiLayer(entity, (byte)0, col, rotation, size);
            
            if(dual_color)renderKiLayer2(entity, (byte)0, col2, rotation);
            
            popMatrix();
        }
    }

    /**
     * Must be paired with popMatrix. Blend SRC_ALPHA, ONE is additive. Yaw and pitch are
     * interpolated by partialTicks to avoid stutter between ticks.
     */
    public void pushMatrix(Entity entity, double posX, double posY, double posZ, float partialTicks)
    {
    	GL11.glPushMatrix();

    	Main.mc.field_71460_t.func_78483_a(0.0D); /// disable lightmap
    	GL11.glDisable(GL11.GL_LIGHTING); // disable world lighting
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        
        GL11.glTranslated(posX, posY, posZ);
        GL11.glRotatef(entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks - 180F, 0F, 1F, 0F);
        GL11.glRotatef(entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks, 1F, 0F, 0F);
        GL11.glRotatef(180F, 1F, 0F, 0F);
    }
    
    /**
     * Restores lighting, lightmap and depth writes. The blend function set in pushMatrix is left
     * unchanged.
     */
    public void popMatrix()
    {
    	GL11.glDepthMask(true);
    	GL11.glEnable(GL11.GL_LIGHTING);
    	Main.mc.field_71460_t.func_78463_b(0.0D); /// re-enable lightmap
    	GL11.glPopMatrix();
    }
    
    /**
     * Scales the current matrix and draws one layer. Type 0 divides size by 2 and stretches Z by
     * dist*2, so size 1.5 with dist 10 gives scales 0.75, 0.75, 20; other types divide all three
     * axes by sizeShrink, so size 1.5 with sizeShrink 2 gives 0.75.
     */
    public void renderKiLayer(Entity entity, byte type, int col, float rotation, float size)
    {
    	// Depth writes off so overlapping translucent layers do not cut each other out. popMatrix
    	// turns them back on.
    	GL11.glDepthMask(false);
        float sizeFactor = type == 0 ? 2F : sizeShrink;
        float scaleX = size / sizeFactor;
        float scaleY = size / sizeFactor;
        float scaleZ = type == 0? (float)(dist * sizeFactor) : size / sizeFactor;
        GL11.glScalef(scaleX, scaleY, scaleZ);
        
        tex(col);
        modelEnergy.renderModel(type, entity, 0F, 0F, 0.0625F, rotation, false);
    }
    
    /**
     * Scales the already scaled matrix by 0.8 and draws the same model in col2, giving an inner
     * layer at 80% of the layer drawn just before it in the same push.
     */
    public void renderKiLayer2(Entity entity, byte type, int col2, float rotation)
    {
        GL11.glScalef(0.8F, 0.8F, 0.8F);
        tex(col2);
        modelEnergy.renderModel(type, entity, 0F, 0F, 0.0625F, rotation, false);
    }
    
    public void tex(int col)
    {
    	tex(col, 0.5F);
    }
    
    /**
     * Sets the colour and alpha through GLUtils and binds the base ki texture; the one-argument
     * form uses alpha 0.5.
     */
    public void tex(int col, float alpha)
    {
    	GLUtils.glColor4f(col, alpha);
    	RenderUtils.bindTexture("dbapollo:textures/ki/base.png");
    }
    
    /**
     * Rotation passed to the model: the entity's field_70173_aa counter plus partialTicks, so it
     * advances smoothly between ticks.
     */
    protected float handleRotationFloat(Entity par1Entity, float par2)
    {
        return (float)par1Entity.field_70173_aa + par2;
    }

    /**
     * Every entity given to this renderer must be an EntityEnergyAttack, or the cast throws.
     */
    @Override
	public void func_76986_a(Entity entity, double posX, double posY, double posZ, float par8, float partialTicks)
    {
        renderEnergy((EntityEnergyAttack) entity, posX, posY, posZ, par8, partialTicks);
    }

    /**
     * No resource location is returned; textures are bound in tex instead.
     */
    @Override
	protected ResourceLocation func_110775_a(Entity entity)
    {
        return null;
    }
}
