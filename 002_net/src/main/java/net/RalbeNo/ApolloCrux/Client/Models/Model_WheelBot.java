/*
 * Builds a block model from ModelBox cuboids and draws it with a vertical bob driven by the clock.
 * The constructor creates bb_main and hands every other part to it through func_78792_a, so
 * rendering bb_main alone draws the whole model. Each render call reads the bobTime and
 * bobDirection fields to compute one offset. It writes that offset into field_82908_p of body and
 * the four cube_r parts, then renders bb_main at the given scale. setRotationAngle fills the three
 * rotation fields of the rotated cube_r parts.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class Model_WheelBot extends ModelBase {
    /**
     * Root part and the only one rendered directly; base, body and cube_r1 to cube_r4 are its six
     * children.
     */
    private final ModelRenderer bb_main;
    /**
     * Never receives the bob offset in func_78088_a, so its four boxes stay put while body and the
     * cube_r parts move.
     */
    private final ModelRenderer base;
    private final ModelRenderer body;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;

    public Model_WheelBot() {
        field_78090_t = 128;
        field_78089_u = 128;

        bb_main = new ModelRenderer(this);
        bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


        base = new ModelRenderer(this);
        base.func_78793_a(0.0F, 0.0F, 0.0F);
        bb_main.func_78792_a(base);
        // ModelBox arguments are the owning part, texture u and v, the box corner x, y and z
        // relative to the part's point, its size along x, y and z, and an inflate amount of zero.
        base.field_78804_l.add(new ModelBox(base, 20, 48, -3.0F, -4.0F, -1.0F, 6, 2, 2, 0.0F));
        base.field_78804_l.add(new ModelBox(base, 0, 26, -1.0F, -11.0F, -1.0F, 2, 7, 2, 0.0F));
        base.field_78804_l.add(new ModelBox(base, 48, 14, 3.0F, -6.0F, -3.0F, 2, 6, 6, 0.0F));
        base.field_78804_l.add(new ModelBox(base, 48, 14, -5.0F, -6.0F, -3.0F, 2, 6, 6, 0.0F));

        body = new ModelRenderer(this);
        body.func_78793_a(0.0F, 0.0F, 0.0F);
        bb_main.func_78792_a(body);
        body.field_78804_l.add(new ModelBox(body, 36, 40, -5.0F, -13.0F, -5.0F, 10, 1, 10, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 30, 28, -3.0F, -12.0F, -3.0F, 6, 1, 6, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 0, 0, -6.0F, -26.0F, -6.0F, 12, 13, 12, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 34, 36, -5.0F, -27.0F, -7.0F, 10, 13, 1, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 0, 37, -5.0F, -26.0F, 6.0F, 10, 12, 1, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 48, 0, -5.0F, -27.0F, -6.0F, 10, 1, 12, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 0, 39, -3.0F, -24.0F, 7.0F, 6, 8, 1, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 36, 36, -3.0F, -27.0F, -8.0F, 6, 11, 1, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 1, 1, -3.0F, -28.0F, -7.0F, 6, 1, 11, 0.0F));

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-10.0F, -18.0F, -3.0F);
        bb_main.func_78792_a(cube_r1);
        // A y angle of 1.5708, a quarter turn in radians, turns cube_r1's boxes about its point at
        // (-10, -18, -3); cube_r2 uses the opposite quarter turn from (-10, -18, 3).
        setRotationAngle(cube_r1, 0.0F, 1.5708F, 0.0F);
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 40, -6.0F, -5.0F, 2.0F, 6, 7, 1, 0.0F));
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 38, -8.0F, -7.0F, 3.0F, 10, 11, 1, 0.0F));

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-10.0F, -18.0F, 3.0F);
        bb_main.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, -1.5708F, 0.0F);
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 40, -6.0F, -5.0F, -18.0F, 6, 7, 1, 0.0F));
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 38, -8.0F, -7.0F, -17.0F, 10, 11, 1, 0.0F));

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-10.0F, -18.0F, 3.0F);
        bb_main.func_78792_a(cube_r3);
        // cube_r3 shares cube_r2's point and angle, so its boxes sit in the same turned frame; its
        // pairs at z -1 and z -21 lie 20 units apart.
        setRotationAngle(cube_r3, 0.0F, -1.5708F, 0.0F);
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 26, 26, -4.0F, -0.475F, -21.0F, 2, 6, 2, 0.0F));
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 26, 26, -4.0F, -0.475F, -1.0F, 2, 6, 2, 0.0F));
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 50, 26, -5.0F, -4.475F, -2.0F, 4, 4, 4, 0.0F));
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 50, 26, -5.0F, -4.475F, -22.0F, 4, 4, 4, 0.0F));

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(10.0F, -13.475F, 0.0F);
        bb_main.func_78792_a(cube_r4);
        // Combines turns about all three axes; the two boxes at z 19 and z -1 are 20 units apart,
        // like the pairs in cube_r3.
        setRotationAngle(cube_r4, -1.5708F, -0.6981F, 1.5708F);
        cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 0, -0.6F, -0.1F, 19.0F, 2, 6, 2, 0.0F));
        cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 0, -0.6F, -0.1F, -1.0F, 2, 6, 2, 0.0F));
    }

    /**
     * Start time of the current bob half-cycle; 0 means not started yet, which forces a reset on
     * the first render.
     */
    long bobTime = 0;
    /**
     * True makes bob rise from 0 toward 0.06 and false makes it fall from 0.06 toward 0; both
     * fields belong to the model instance, not to the entity argument, so every call on one
     * instance shares the phase.
     */
    boolean bobDirection = false;

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // Vertical bob that flips direction every 2.5 seconds
        long timeSince = BridgeUtils.getTimeSince(bobTime);
        // Example: a timeSince of 1250 against the 2500 period gives a factor of 0.5 and a bob of
        // 0.03 in either direction; at 0 the bob is 0 when bobDirection is true and 0.06 when
        // false.
        float bobTimeFactor = (float)timeSince/2500;
        float bob = (bobDirection?bobTimeFactor:1-bobTimeFactor)*0.06f;
        // The offset is computed before this check, so a flip and new start time only take effect
        // on the next call.
        if (bobTime == 0 || timeSince >= 2500) {
            bobTime = System.currentTimeMillis();
            bobDirection = !bobDirection;
        }
        // All five moving parts get the same value so they shift as one; this must be set before
        // bb_main is rendered below.
        body.field_82908_p = bob;
        cube_r1.field_82908_p = bob;
        cube_r2.field_82908_p = bob;
        cube_r3.field_82908_p = bob;
        cube_r4.field_82908_p = bob;
        // Draws the full tree, because every part was placed under bb_main in the constructor.
        bb_main.func_78785_a(scale);
    }
    /**
     * Sets the x, y and z angles of one part in a single call; the constructor uses it for each
     * turned cube_r part.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
