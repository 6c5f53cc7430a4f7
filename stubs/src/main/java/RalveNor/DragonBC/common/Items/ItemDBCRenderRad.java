// Stand-in for the add-on's RalveNor.DragonBC.common.Items.ItemDBCRenderRad: the dragon radar; while held it finds the dragon blocks within its radius.
package RalveNor.DragonBC.common.Items;

import java.util.ArrayList;
import java.util.List;

import RalveNor.JRMCore.JRMCoreH;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemDBCRenderRad extends Item {
    /** Found blocks as {x, y, z, kind}: kind 0 plain, 1 "Namek", 2 "Black" in the block's name. */
    public static volatile List<double[]> dragonBlockCords = new ArrayList<double[]>();
    public static float[] radiusAmount = {32F, 64F};
    public static int radiusSetting;
    static int ticks;

    /** Every 100 ticks while the client player holds a radar a search starts; without one the list empties. */
    public static void dragonRadarTick() {
        EntityPlayer p = JRMCoreH.clientPlayer();
        ItemStack held = p == null ? null : p.field_71071_by.func_70448_g();
        if (held == null || !(held.func_77973_b() instanceof ItemDBCRenderRad)) {
            if (!dragonBlockCords.isEmpty()) dragonBlockCords = new ArrayList<double[]>();
            return;
        }
        if (ticks++ % 100 == 0) new Thread(ItemDBCRenderRad::dragonRadarDetectThread, "dragonRadarDetect").start();
    }

    /** Searches the blocks around the client player within the radius. */
    public static void dragonRadarDetectThread() {
        EntityPlayer p = JRMCoreH.clientPlayer();
        if (p == null || p.field_70170_p == null) return;
        World w = p.field_70170_p;
        int r = (int) radiusAmount[radiusSetting], px = (int) Math.floor(p.field_70165_t), py = (int) Math.floor(p.field_70163_u), pz = (int) Math.floor(p.field_70161_v);
        List<double[]> found = new ArrayList<double[]>();
        for (int x = px - r; x <= px + r; x++)
            for (int z = pz - r; z <= pz + r; z++)
                for (int y = Math.max(0, py - r); y <= Math.min(255, py + r); y++) {
                    Block b = w.func_147439_a(x, y, z);
                    String name = b == null ? null : b.func_149739_a();
                    if (name == null || !name.contains("DragonBlock") && !name.contains("DragonBall")) continue;
                    found.add(new double[] {x, y, z, name.contains("Namek") ? 1 : name.contains("Black") ? 2 : 0});
                }
        dragonBlockCords = found;
    }
}
