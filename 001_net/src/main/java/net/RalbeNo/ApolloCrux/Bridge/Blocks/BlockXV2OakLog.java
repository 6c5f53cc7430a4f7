/*
 * Defines a log block whose faces come from six per-side icon fields. The register method fills
 * those fields and the side lookup returns one of them, giving the end texture on sides 0 and 1
 * and the bark texture on sides 2 to 5.
 */
package net.RalbeNo.ApolloCrux.Bridge.Blocks;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public class BlockXV2OakLog extends Block {
	public BlockXV2OakLog(Material mat){
		super(mat);
		this.func_149711_c(4.0F);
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
		// Sides 0 and 1 share log_oak_top, so both ends look alike. Metadata is never consulted,
		// so the end faces stay on sides 0 and 1 however the block is placed.
		this.Side0 = iconRegister.func_94245_a("dbapollo:log_oak_top");
		this.Side1 = iconRegister.func_94245_a("dbapollo:log_oak_top");
		this.Side2 = iconRegister.func_94245_a("dbapollo:log_oak_side");
		this.Side3 = iconRegister.func_94245_a("dbapollo:log_oak_side");
		this.Side4 = iconRegister.func_94245_a("dbapollo:log_oak_side");
		this.Side5 = iconRegister.func_94245_a("dbapollo:log_oak_side");
    }
	
	@Override
	public IIcon func_149691_a(int side, int meta){
		// For example, side 4 returns Side4, the log_oak_side icon, while sides outside 0 to 5
		// return null.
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
