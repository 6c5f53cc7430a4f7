/*
 * Builds a static model from six root parts on a 64x64 texture, all pivoted at (0, 24, 0). Boxes
 * are placed by absolute offsets instead of by moving pivots. Child renderers that share the
 * parent's pivot angle them, so each tilt swings a box around that base point. The class does not
 * override func_78087_a, so no angle in this class changes after construction. render only calls
 * the inherited func_78087_a and draws the roots, each taking its children with it.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class Model_Mouma extends ModelBase {
    private final ModelRenderer head;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer brain;
    private final ModelRenderer cube_r4;
    private final ModelRenderer neck;
    private final ModelRenderer midsection;
    private final ModelRenderer cube_r5;
    private final ModelRenderer foot;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer ground;
    private final ModelRenderer bone;
    private final ModelRenderer cube_r8;
    private final ModelRenderer bone2;
    private final ModelRenderer cube_r9;
    private final ModelRenderer bone3;
    private final ModelRenderer cube_r10;
    private final ModelRenderer bone4;
    private final ModelRenderer cube_r11;
    private final ModelRenderer bone5;
    private final ModelRenderer cube_r12;
    private final ModelRenderer bone6;
    private final ModelRenderer cube_r13;
    private final ModelRenderer bone7;
    private final ModelRenderer cube_r14;

    public Model_Mouma() {
        field_78090_t = 64;
        field_78089_u = 64;

        head = new ModelRenderer(this);
        // With the pivot at y 24, negative y offsets measure height above it. This box spans y
        // -28.6 to -24.6 and overlaps the neck box, which spans -25.65 to -19.65.
        head.func_78793_a(0.0F, 24.0F, 0.0F);
        head.field_78804_l.add(new ModelBox(head, 16, 14, -2.8F, -28.6F, -5.35F, 5, 4, 8, 0.0F));
        head.field_78804_l.add(new ModelBox(head, 16, 22, -2.81F, -24.6F, -5.0F, 0, 2, 4, 0.0F));
        head.field_78804_l.add(new ModelBox(head, 18, 0, 2.71F, -24.6F, -5.0F, 0, 2, 4, 0.0F));
        // A zero size draws a flat sheet. This one lies level, 5 by 4, at y -22.5, and the two
        // before it are upright side panels at x -2.81 and 2.71.
        head.field_78804_l.add(new ModelBox(head, 30, 60, -2.8F, -22.5F, -5.0F, 5, 0, 4, 0.0F));
        head.field_78804_l.add(new ModelBox(head, 24, 11, -2.8F, -24.5F, -1.0F, 5, 2, 0, 0.0F));

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
        head.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.7854F, 0.0F, 0.0F);
        // Offsets are in the rotated frame. Turning 0.7854 rad about X maps y -24.1, z 14 to
        // roughly y -26.9, z -7.1, just past the head box's face at z -5.35.
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 43, 0, -2.0F, -24.1F, 14.0F, 4, 3, 4, 0.0F));

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
        head.func_78792_a(cube_r2);
        // cube_r2 and cube_r3 hold matching box sets yawed -2.3562 and -0.7854 rad, which is 90
        // degrees apart about the vertical axis through the pivot. The foot's cube_r6 and cube_r7
        // repeat the same pattern.
        setRotationAngle(cube_r2, 0.0F, -2.3562F, 0.0F);
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 2, 62, -8.0F, -24.5F, 1.35F, 3, 0, 0, 0.0F));
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 1, 62, -8.0F, -22.495F, 1.35F, 3, 0, 0, 0.0F));
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 64, -8.0F, -23.5F, 1.35F, 3, 0, 0, 0.0F));

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
        head.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, -0.7854F, 0.0F);
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 1, 62, -8.0F, -24.5F, -1.65F, 3, 0, 0, 0.0F));
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 1, 63, -8.0F, -22.495F, -1.65F, 3, 0, 0, 0.0F));
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 1, 62, -8.0F, -23.5F, -1.65F, 3, 0, 0, 0.0F));

        brain = new ModelRenderer(this);
        // brain has no boxes of its own and only carries cube_r4's 0.7418 rad tilt about X from
        // the shared pivot. midsection does the same for cube_r5's -0.4363 rad.
        brain.func_78793_a(0.0F, 24.0F, 0.0F);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
        brain.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.7418F, 0.0F, 0.0F);
        cube_r4.field_78804_l.add(new ModelBox(cube_r4, 34, 11, -2.85F, -19.3F, 15.3F, 5, 4, 6, 0.0F));

        neck = new ModelRenderer(this);
        neck.func_78793_a(0.0F, 24.0F, 0.0F);
        neck.field_78804_l.add(new ModelBox(neck, 22, 26, -2.9F, -25.65F, -0.65F, 5, 6, 6, 0.0F));

        midsection = new ModelRenderer(this);
        midsection.func_78793_a(0.0F, 24.0F, 0.0F);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(0.0F, 0.0F, 0.0F);
        midsection.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, -0.4363F, 0.0F, 0.0F);
        cube_r5.field_78804_l.add(new ModelBox(cube_r5, 0, 22, -2.95F, -20.1F, -9.4F, 5, 7, 6, 0.0F));

        foot = new ModelRenderer(this);
        foot.func_78793_a(0.0F, 24.0F, 0.0F);
        // The column spans y -16 to 0 and x and z -3 to 3, so its base sits at the pivot height.
        foot.field_78804_l.add(new ModelBox(foot, 0, 0, -3.0F, -16.0F, -3.0F, 6, 16, 6, 0.0F));

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
        foot.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, -2.3562F, 0.0F);
        // These boxes start at x -5 and -7, beyond the column's half-width of 3. Once yawed, they
        // stick out of its sides between y -14 and -5.
        cube_r6.field_78804_l.add(new ModelBox(cube_r6, 0, 24, -5.0F, -8.0F, -0.5F, 1, 1, 1, 0.0F));
        cube_r6.field_78804_l.add(new ModelBox(cube_r6, 0, 24, -5.0F, -12.0F, -0.5F, 1, 1, 1, 0.0F));
        cube_r6.field_78804_l.add(new ModelBox(cube_r6, 14, 39, -7.0F, -6.0F, -0.5F, 3, 1, 1, 0.0F));
        cube_r6.field_78804_l.add(new ModelBox(cube_r6, 14, 37, -7.0F, -10.0F, -0.5F, 3, 1, 1, 0.0F));
        cube_r6.field_78804_l.add(new ModelBox(cube_r6, 14, 35, -7.0F, -14.0F, -0.5F, 3, 1, 1, 0.0F));

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
        foot.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.0F, -0.7854F, 0.0F);
        cube_r7.field_78804_l.add(new ModelBox(cube_r7, 0, 22, -5.0F, -8.0F, -0.5F, 1, 1, 1, 0.0F));
        cube_r7.field_78804_l.add(new ModelBox(cube_r7, 0, 22, -5.0F, -12.0F, -0.5F, 1, 1, 1, 0.0F));
        cube_r7.field_78804_l.add(new ModelBox(cube_r7, 14, 37, -7.0F, -10.0F, -0.5F, 3, 1, 1, 0.0F));
        cube_r7.field_78804_l.add(new ModelBox(cube_r7, 14, 35, -7.0F, -14.0F, -0.5F, 3, 1, 1, 0.0F));
        cube_r7.field_78804_l.add(new ModelBox(cube_r7, 14, 39, -7.0F, -6.0F, -0.5F, 3, 1, 1, 0.0F));

        ground = new ModelRenderer(this);
        // ground draws no boxes itself. Each of its seven bones is an empty renderer at the origin
        // holding a single tilted box, so each bone adds one angled piece around the base.
        ground.func_78793_a(0.0F, 24.0F, 0.0F);

        bone = new ModelRenderer(this);
        bone.func_78793_a(0.0F, 0.0F, 0.0F);
        ground.func_78792_a(bone);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(0.0F, 0.0F, 0.0F);
        bone.func_78792_a(cube_r8);
        // The ground tilts are small: -0.2618, -0.0873 and 0.0436 rad are about -15, -5 and 2.5
        // degrees.
        setRotationAngle(cube_r8, -0.2618F, -0.0873F, 0.0436F);
        cube_r8.field_78804_l.add(new ModelBox(cube_r8, 35, 46, -6.0F, -3.0F, 0.0F, 3, 4, 3, 0.0F));

        bone2 = new ModelRenderer(this);
        bone2.func_78793_a(0.0F, 0.0F, 0.0F);
        ground.func_78792_a(bone2);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(0.0F, 0.0F, 0.0F);
        bone2.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, -0.2618F, -0.2182F, -0.3491F);
        cube_r9.field_78804_l.add(new ModelBox(cube_r9, 0, 45, 2.0F, -3.0F, 1.0F, 3, 4, 3, 0.0F));

        bone3 = new ModelRenderer(this);
        bone3.func_78793_a(0.0F, 0.0F, 0.0F);
        ground.func_78792_a(bone3);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(0.0F, 0.0F, 0.0F);
        bone3.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, -0.0873F, 0.0F, 0.5672F);
        cube_r10.field_78804_l.add(new ModelBox(cube_r10, 20, 38, 1.0F, -4.0F, -2.0F, 3, 4, 6, 0.0F));

        bone4 = new ModelRenderer(this);
        bone4.func_78793_a(0.0F, 0.0F, 0.0F);
        ground.func_78792_a(bone4);

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(0.0F, 0.0F, 0.0F);
        bone4.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, -0.0873F, 0.0F, 0.0F);
        cube_r11.field_78804_l.add(new ModelBox(cube_r11, 24, 0, -4.0F, -3.0F, -4.0F, 6, 4, 7, 0.0F));

        bone5 = new ModelRenderer(this);
        bone5.func_78793_a(0.0F, 0.0F, 0.0F);
        ground.func_78792_a(bone5);

        cube_r12 = new ModelRenderer(this);
        // Unlike the other ground pieces, cube_r12 has its pivot moved off the origin, so its
        // three-axis tilt turns the box about that point instead of the base.
        cube_r12.func_78793_a(0.6625F, -0.1951F, -3.2822F);
        bone5.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, 0.8031F, 0.8126F, 1.036F);
        cube_r12.field_78804_l.add(new ModelBox(cube_r12, 0, 35, -1.5F, -2.0F, -3.0F, 4, 4, 6, 0.0F));

        bone6 = new ModelRenderer(this);
        bone6.func_78793_a(0.0F, 0.0F, 0.0F);
        ground.func_78792_a(bone6);

        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(0.0F, 0.0F, 0.0F);
        bone6.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, -0.3491F, 0.3054F, 0.0436F);
        cube_r13.field_78804_l.add(new ModelBox(cube_r13, 38, 26, -5.0F, -3.0F, 1.0F, 6, 3, 3, 0.0F));

        bone7 = new ModelRenderer(this);
        bone7.func_78793_a(0.0F, 0.0F, 0.0F);
        ground.func_78792_a(bone7);

        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(0.0F, 0.0F, 0.0F);
        bone7.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.3927F, -0.7418F, 0.0F);
        cube_r14.field_78804_l.add(new ModelBox(cube_r14, 38, 38, -6.0F, -2.0F, -1.0F, 3, 3, 5, 0.0F));
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The inherited call runs before drawing so that any angles it sets are in place first.
        // Only these six roots are drawn directly, and every other renderer is reached as a
        // descendant of one of them.
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        head.func_78785_a(scale);
        brain.func_78785_a(scale);
        neck.func_78785_a(scale);
        midsection.func_78785_a(scale);
        foot.func_78785_a(scale);
        ground.func_78785_a(scale);
    }

    /**
     * Called only from the constructor here. The values are radians about X, Y and Z, applied
     * around the renderer's pivot.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
