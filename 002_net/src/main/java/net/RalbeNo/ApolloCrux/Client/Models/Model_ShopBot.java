/*
 * Builds a mesh on a 128×128 texture in which every part hangs under one root, bb_main, and draws
 * it with a slow vertical bob. Each draw runs the pose hook and then works out a bob offset from
 * the time elapsed since bobTime. It flips the direction once 2500 of that time has passed,
 * applies the offset to each part except base, and renders the root, which draws all of its
 * children.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class Model_ShopBot extends ModelBase {
    private final ModelRenderer bb_main;
    private final ModelRenderer base;
    private final ModelRenderer body;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;

    public Model_ShopBot() {
        field_78090_t = 128;
        field_78089_u = 128;

        bb_main = new ModelRenderer(this);
        // The root pivots at y 24, the ground line, so child boxes with negative y build upward
        // from the floor.
        bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


        base = new ModelRenderer(this);
        base.func_78793_a(0.0F, 0.0F, 0.0F);
        bb_main.func_78792_a(base);
        base.field_78804_l.add(new ModelBox(base, 50, 44, -3.0F, -1.0F, -3.0F, 6, 1, 6, 0.0F));
        base.field_78804_l.add(new ModelBox(base, 53, 46, -2.0F, -2.0F, -2.0F, 4, 1, 4, 0.0F));
        base.field_78804_l.add(new ModelBox(base, 0, 26, -1.0F, -9.0F, -1.0F, 2, 7, 2, 0.0F));

        body = new ModelRenderer(this);
        body.func_78793_a(0.0F, 0.0F, 0.0F);
        bb_main.func_78792_a(body);
        body.field_78804_l.add(new ModelBox(body, 30, 28, -3.0F, -10.0F, -3.0F, 6, 1, 6, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 36, 40, -5.0F, -11.0F, -5.0F, 10, 1, 10, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 0, 0, -6.0F, -24.0F, -6.0F, 12, 13, 12, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 34, 36, -5.0F, -25.0F, -7.0F, 10, 13, 1, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 0, 37, -5.0F, -24.0F, 6.0F, 10, 12, 1, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 48, 0, -5.0F, -25.0F, -6.0F, 10, 1, 12, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 0, 39, -3.0F, -22.0F, 7.0F, 6, 8, 1, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 36, 36, -3.0F, -25.0F, -8.0F, 6, 11, 1, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 1, 1, -3.0F, -26.0F, -7.0F, 6, 1, 11, 0.0F));

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-10.0F, -16.0F, -3.0F);
        bb_main.func_78792_a(cube_r1);
        // 1.5708 rad is 90°. cube_r1 and cube_r2 turn opposite ways about y from pivots at x -10.
        // cube_r3 and cube_r4 each hold two copies of a box 20 apart along local z, the same gap
        // as between x -10 and x 10.
        setRotationAngle(cube_r1, 0.0F, 1.5708F, 0.0F);
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 40, -6.0F, -5.0F, 2.0F, 6, 7, 1, 0.0F));
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 38, -8.0F, -7.0F, 3.0F, 10, 11, 1, 0.0F));

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-10.0F, -16.0F, 3.0F);
        bb_main.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, -1.5708F, 0.0F);
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 40, -6.0F, -5.0F, -18.0F, 6, 7, 1, 0.0F));
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 38, -8.0F, -7.0F, -17.0F, 10, 11, 1, 0.0F));

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-10.0F, -16.0F, 3.0F);
        bb_main.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, -1.5708F, 0.0F);
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 26, 26, -4.0F, -0.475F, -21.0F, 2, 6, 2, 0.0F));
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 26, 26, -4.0F, -0.475F, -1.0F, 2, 6, 2, 0.0F));
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 50, 26, -5.0F, -4.475F, -2.0F, 4, 4, 4, 0.0F));
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 50, 26, -5.0F, -4.475F, -22.0F, 4, 4, 4, 0.0F));

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(10.0F, -11.475F, 0.0F);
        bb_main.func_78792_a(cube_r4);
        // -0.6981 rad is about -40°.
        setRotationAngle(cube_r4, -1.5708F, -0.6981F, 1.5708F);
        cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 0, -0.6F, -0.1F, 19.0F, 2, 6, 2, 0.0F));
        cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 0, -0.6F, -0.1F, -1.0F, 2, 6, 2, 0.0F));
    }

    /**
     * The bob phase lives on the model object, not on the entity, so every entity drawn through
     * the same instance bobs in step.
     */
    long bobTime = 0;
    boolean bobDirection;

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                             float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        long timeSince = BridgeUtils.getTimeSince(bobTime);
        // The elapsed value is compared with 2500 and reset from System.currentTimeMillis, so it
        // is treated as milliseconds. bobTimeFactor runs from 0 toward 1 over each 2500 ms half
        // cycle. bob is that share of 0.06 while bobDirection is true, and 1 minus it otherwise.
        // For example, 500 ms with the direction false gives a factor of 0.2 and a bob of 0.048.
        float bobTimeFactor = timeSince / 2500f;
        float bob = (bobDirection ? bobTimeFactor : 1f - bobTimeFactor) * 0.06f;
        // The reset runs after bob is computed, so the frame that crosses the limit still uses a
        // factor above 1. At 2600 ms that gives 0.0624 rising or -0.0024 falling before the next
        // half cycle restarts from 0. A bobTime of 0 marks the first draw and starts the first
        // half cycle.
        if (bobTime == 0 || timeSince >= 2500f) {
            bobTime = System.currentTimeMillis();
            bobDirection = !bobDirection;
        }
        // base gets no offset, so the stand stays on the floor while everything else moves up and
        // down by bob.
        body.field_82908_p
                 = cube_r1.field_82908_p
                 = cube_r2.field_82908_p
                 = cube_r3.field_82908_p
                 = cube_r4.field_82908_p
                 = bob;
        bb_main.func_78785_a(scale);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
