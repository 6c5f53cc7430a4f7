/*
 * Defines a block whose six faces use separate textures: the register method fills one icon field
 * per side, and the side lookup returns the matching field. The result is a dirt face on side 0, a
 * distinct top on side 1 and one shared side texture on sides 2 to 5.
 */
package net.RalbeNo.ApolloCrux.Bridge.Blocks;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public class BlockMountainGrass extends Block {
	public BlockMountainGrass(Material mat) {
		super(mat);
		this.func_149647_a(ApolloItemRegistry.tabBlocks);
	}
	
	public IIcon Side0;
	public IIcon Side1;
	public IIcon Side2;
	public IIcon Side3;
	public IIcon Side4;
	public IIcon Side5;
	
    public void func_149651_a(IIconRegister iconRegister)
    {
		// Sides 2 to 5 each get their own register call, even though all four use the same texture
		// path.
		this.Side0 = iconRegister.func_94245_a("dbapollo:spawn/mountaingrass_dirt");
		this.Side1 = iconRegister.func_94245_a("dbapollo:spawn/mountaingrass_top");
		this.Side2 = iconRegister.func_94245_a("dbapollo:spawn/mountaingrass_side");
		this.Side3 = iconRegister.func_94245_a("dbapollo:spawn/mountaingrass_side");
		this.Side4 = iconRegister.func_94245_a("dbapollo:spawn/mountaingrass_side");
		this.Side5 = iconRegister.func_94245_a("dbapollo:spawn/mountaingrass_side");
    }
	
	@Override
	public IIcon func_149691_a(int side, int meta){
		// Meta is ignored, so side 3 returns Side3, the side texture. A side outside 0 to 5 yields
		// null, and every field stays null until func_149651_a has run.
		if(side == 0){
			return Side0;
		} else if(side == 1){
		return Side1;
		} else if(side == 2){
		return Side2;
		} else if(side == 3){
		return Side3;
		} else if(side == 4){
		return Side4;
		}else if(side == 5){
		return Side5;
		}else{
			return null;
		}
	}
}
