/*
 * Draws a living entity with one model, a fixed blank texture and a caller-chosen shadow size.
 * Invisible entities that the local player may still see are drawn faint rather than hidden. The
 * generic render entry casts to a living entity and hands off to the living-entity render path,
 * which calls the model-drawing override. The label override only fires the Forge events.
 */
package net.RalbeNo.ApolloCrux.Client.Entities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderEntity extends RendererLivingEntity
{
    /**
     * Re-stores the model and shadow size that the superclass constructor has already set.
     */
    public RenderEntity(ModelBase par1ModelBase, float par2)
    {
        super(par1ModelBase, par2);
        field_77045_g = par1ModelBase;
        field_76989_e = par2;
    }

    public void func_76986_a(Entity par1Entity, double par2, double par4, double par6, float par8, float par9)
    {
        // The cast throws ClassCastException for any entity that is not an EntityLivingBase.
        func_76986_a((EntityLivingBase)par1Entity, par2, par4, par6, par8, par9);
    }
    

 
    /**
     * Returns the location of an entity's texture.
     */
    protected ResourceLocation func_110775_a(Entity par1Entity)
    {
        // Every entity drawn by this class gets the same texture path, whatever its type.
        return new ResourceLocation("customnpcs:textures/entity/Dragon Block Apollo Skins/- General Use/Blank.png");
    }

    protected void func_77036_a(EntityLivingBase par1EntityLivingBase, float par2, float par3, float par4, float par5, float par6, float par7)
    {
    	func_110777_b(par1EntityLivingBase);
            // There are three cases. A visible entity is drawn normally. An invisible one that the
            // local player is still allowed to see is drawn at 15 percent alpha. Otherwise only
            // the pose is set and nothing is drawn.
            if (!par1EntityLivingBase.func_82150_aj())
        {
                this.field_77045_g.func_78088_a(par1EntityLivingBase, par2, par3, par4, par5, par6, par7);
        }
        else if (!par1EntityLivingBase.func_98034_c(Minecraft.func_71410_x().field_71439_g))
        {
                try {
				 OpenGlRenderHelper renderhelper = new OpenGlRenderHelper();
                //Render the Model translucent
                renderhelper.startAntiAlias();
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.15f);
                renderhelper.enableBlendFunc();
                this.field_77045_g.func_78088_a(par1EntityLivingBase, par2, par3, par4, par5, par6, par7);
                renderhelper.disableBlendFunc();
                renderhelper.stopAntiAlias();
			} catch (RenderHelpException e) {
				e.printStackTrace(System.out);
			}
        }
        else
        {
                this.field_77045_g.func_78087_a(par2, par3, par4, par5, par6, par7, par1EntityLivingBase);
        }
    }

    protected void func_77033_b(EntityLivingBase entity, double x, double y, double z)
    {
        // A listener that cancels Pre skips Post; nothing is drawn between the two events, so any
        // label comes only from event listeners.
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre(entity, this, x, y, z))) return;
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Post(entity, this, x, y, z));
    }
}
