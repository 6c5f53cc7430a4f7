/*
 * A smoke particle that follows an entity. It stores its offset from the entity at spawn, and each
 * tick re-places itself at the entity's position plus that offset, its damped motion and the rise
 * accumulated in scaleY. Its texture steps forward every one to three ticks: index 0 uses the
 * first map entry, and any later index binds one of five Smoke sheets chosen at spawn. The
 * particle dies when the index reaches the number of map entries or the age countdown runs out.
 * Each render flushes the shared tessellator and draws its own quad between ParticleCliTicH push
 * and pop calls.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import java.util.HashMap;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ParticleSmoke extends EntityAuraFX {
    /**
     * Filled in the static block below; id ends as the entry count, 6, which is the texture index
     * that kills the particle.
     */
    private static final HashMap<Integer, ResourceLocation> texturesOP0 = new HashMap<>();
    private static int id = 0;
    static String path = "dbapollo:textures/particles/Smoke/";

    static {
        texturesOP0.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
        texturesOP0.put(id++, new ResourceLocation(path + "placeholder"));
        texturesOP0.put(id++, new ResourceLocation(path + "placeholder"));
        texturesOP0.put(id++, new ResourceLocation(path + "placeholder"));
        texturesOP0.put(id++, new ResourceLocation(path + "placeholder"));
        texturesOP0.put(id++, new ResourceLocation(path + "placeholder"));
    }

    private double realX;
    private double realY;
    private double realZ;
    private double addedX;
    private double addedY;
    private double addedZ;
    private double scaleY = 0;
    private int textureIndex = 0;
    private boolean nextIndex = false;
    public float visibility;
    protected Entity ent;
    private long ticked = 0;
    private final int operation;
    private final int howlong;
    private int flight = 0;
    boolean crown = false;

    public ParticleSmoke(World world, double posX, double posY, double posZ, double x, double y, double z, double motx, double moty, double motz, float size, int flight, Entity ent) {
        // The lowered y only seeds the starting position; the first tick re-places the particle
        // from the entity's position and the offsets.
        super(world, x, y - 0.54, z, motx, moty, motz);
        int smokeColor = 0xFFFFFF;
        float[] rgb = GLUtils.rgbFromColor(smokeColor);
        this.func_70538_b(rgb[0], rgb[1], rgb[2]);
        this.func_70105_a(size, size);

        // Only the x, y and z arguments and the entity's position are used; posX, posY and posZ
        // are ignored.
        this.realX = ent.field_70165_t;
        this.realY = ent.field_70163_u;
        this.realZ = ent.field_70161_v;
        this.addedX = x - this.realX;
        this.addedY = y - this.realY;
        this.addedZ = z - this.realZ;
        // Spawn motion is strengthened by 2.5% before the per-tick damping starts.
        this.field_70159_w *= 1.025D;
        this.field_70181_x *= 1.025D;
        this.field_70179_y *= 1.025D;
        // The maximum age serves as a countdown in func_70071_h_.
        this.field_70547_e = 1000;
        this.field_70145_X = true;
        this.ent = ent;
        this.flight = flight;
        this.visibility = 1.0F;

        // operation picks a sheet from Smoke0 to Smoke4; howlong is 1, 2 or 3 ticks per texture
        // step.
        this.operation = new Random().nextInt(5);
        this.howlong = (int) (new Random().nextDouble() * 3 + 1);
    }

    public void func_70539_a(Tessellator tess, float f, float f1, float f2, float f3, float f4, float f5) {
        // Quads already queued by other particles are drawn first with the caller's state.
        tess.func_78381_a();
        // A fresh batch holds only this particle's quad, so its own texture and push state apply
        // to it alone.
        tess.func_78382_b();
        ParticleCliTicH.particlePush(this, this.ent, 0, this.flight);

        if (this.textureIndex > 0)
            RenderUtils.bindTexture(path + "Smoke" + operation + ".png");
        else
            RenderUtils.bindTexture(texturesOP0.get(textureIndex));
        // Interpolated between the last and current positions by the partial tick f, relative to
        // the camera's interpolated position.
        float renderX = (float) (this.field_70169_q + (this.field_70165_t - this.field_70169_q) * f - field_70556_an);
        float renderY = (float) (this.field_70167_r + (this.field_70163_u - this.field_70167_r) * f - field_70554_ao);
        float renderZ = (float) (this.field_70166_s + (this.field_70161_v - this.field_70166_s) * f - field_70555_ap);
        // Half the quad's width, scaled by the particle scale.
        float size = 0.025F * this.field_70544_f;
        tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, ParticleCliTicH.getParticleOpacity(ent, visibility, false));

        // UVs run from 1 down to 0 across the corners, so the texture is mirrored in both
        // directions compared with the corner order.
        tess.func_78374_a(renderX - f1 * size - f4 * size, renderY - f2 * size, renderZ - f3 * size - f5 * size, 1, 1);
        tess.func_78374_a(renderX - f1 * size + f4 * size, renderY + f2 * size, renderZ - f3 * size + f5 * size, 1, 0);
        tess.func_78374_a(renderX + f1 * size + f4 * size, renderY + f2 * size, renderZ + f3 * size + f5 * size, 0, 0);
        tess.func_78374_a(renderX + f1 * size - f4 * size, renderY - f2 * size, renderZ + f3 * size - f5 * size, 0, 1);

        tess.func_78381_a();
        ParticleCliTicH.particlePop(tess);
    }

    public void func_70071_h_() {
        // The previous position is saved for the render interpolation.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        realX = ent.field_70165_t;
        realY = ent.field_70163_u;
        realZ = ent.field_70161_v;
        // The offsets stay fixed while the entity moves, so the smoke travels with it.
        func_70107_b(realX + addedX + field_70159_w, realY + addedY + field_70181_x + scaleY, realZ + addedZ + field_70179_y);

        // scaleY sums the vertical motion so the rise builds up: with a motion of 0.1 it is 0.1
        // after one tick and 0.199 after two.
        scaleY += this.field_70181_x;
        this.field_70159_w *= 0.9900000095367432D;
        this.field_70181_x *= 0.9900000095367432D;
        this.field_70179_y *= 0.9900000095367432D;


        ticked++;

        // Order matters here: the step flagged on the last tick is applied first, then the end is
        // checked, then the next flag is set. With howlong 1 the index steps on ticks 2 to 7 and
        // the particle dies on tick 7; with howlong 3 it steps on ticks 2, 5, 8 and so on and dies
        // on tick 17.
        if (nextIndex)
            textureIndex++;
        if (textureIndex == id) {
            this.func_70106_y();
        }

        nextIndex = (ticked - 1) % howlong == 0;

        // The comparison uses the value before the decrement, so a count of 1000 allows 1001
        // ticks.
        if (this.field_70547_e-- <= 0) {
            this.func_70106_y();
        }
    }
}
