// Stand-in for Minecraft 1.7.10 net.minecraft.client.entity.EntityPlayerSP: the local player: movement input from the keys, portal time, horse jump power; closing its screen closes the open GUI.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.MovementInput;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraft.util.Session;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    public MovementInput field_71158_b;
    protected Minecraft field_71159_c;
    public float field_71086_bY;
    public float field_71080_cy;
    private float horseJumpPower;
    private final StatFileWriter statWriter;

    public EntityPlayerSP(Minecraft mc, World world, Session session, StatFileWriter statWriter) {
        super(world, session.func_148256_e());
        this.field_71159_c = mc;
        this.statWriter = statWriter;
        this.field_71158_b = new MovementInputFromOptions(mc.field_71474_y);
    }

    /** Each tick the local player reads its movement input from the keys. */
    @Override
    public void func_70071_h_() {
        // Minecraft reads this input in its living update, along with sprint and portal handling,
        // none of which this stub does.
        if (field_71158_b != null) field_71158_b.func_78898_a();
        super.func_70071_h_();
    }

    /** Closes the open container and the open screen. */
    public void func_71053_j() {
        super.func_71053_j();
        field_71159_c.func_147108_a(null);
    }

    /** Riding a horse: there are no horses in the plain host. */
    public boolean func_110317_t() {
        return false;
    }

    public float func_110319_bJ() {
        return horseJumpPower;
    }

    public StatFileWriter func_146107_m() {
        return statWriter;
    }
}
