/*
 * Defines a flying entity sized 0.1 by 0.1, with func_82142_c(true), field_70145_X set and
 * func_70067_L returning false. Its client-only texture path points to an invisible skin.
 */
package net.RalbeNo.ApolloCrux.Client.Render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.EntityFlying;
import net.minecraft.world.World;

public class Camera extends EntityFlying {

    @SideOnly(Side.CLIENT)
    public String getTexture() {
        return "customnpcs:textures/entity/Dragon Block Apollo Skins/- General Use/invis.png";
    }

    public Camera(World world) {
        super(world);
        this.func_82142_c(true);
        field_70145_X = true;
        func_70105_a(.1f, .1f);
    }

    @Override
    public boolean func_70067_L() {
        return false;
    }
}
