/*
 * Defines a biped model with head crests, wings, shoulder pieces and a seven-link swaying tail,
 * posed and drawn each frame with OpenGL. The constructor builds every part and links the tail
 * chain and the head and body attachments. func_78088_a first calls func_78087_a to set limb
 * angles from the walk, look and swing inputs, then draws the parts inside one pushed matrix
 * scaled by the scale field. renderHairs draws the tail and then sets its angles from the time
 * input, so angles computed on one frame are shown on the next.
 */
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class ModelCell extends ModelBiped {
    ModelRenderer head;
    ModelRenderer body;
    ModelRenderer rightarm;
    ModelRenderer leftarm;
    ModelRenderer rightleg;
    ModelRenderer leftleg;
    ModelRenderer headhair;
    ModelRenderer leftarmshoulder;
    ModelRenderer rightarmshoulder;
    ModelRenderer celltail;
    ModelRenderer cellhead1;
    ModelRenderer cellhead2;
    ModelRenderer cellhead3;
    ModelRenderer cellhead4;
    ModelRenderer cell1head;
    ModelRenderer ctailS1;
    ModelRenderer ctailS2;
    ModelRenderer ctailS3;
    ModelRenderer ctailS4;
    ModelRenderer ctailS5;
    ModelRenderer ctailS6;
    ModelRenderer CellB;
    ModelRenderer wing;
    ModelRenderer wing2;
    /**
     * Uniform size factor applied with glScalef in func_78088_a; 1.0 draws the model at its built
     * size.
     */
    private float scale = 1.0F;
    /**
     * When true, func_78088_a adds a larger downward shift and scales every part drawn after the
     * head a second time.
     */
    private boolean enlarged = false;
    /**
     * Selects the second vertical offset formula in func_78088_a, which replaces both of the
     * shifts used when it is false.
     */
    private boolean altOffset = false;

    /**
     * Each sized constructor calls this() first so all parts exist before the scaling fields are
     * overwritten.
     */
    public ModelCell(float scale) {
        this(); this.scale = scale;
    }
    public ModelCell(float scale, boolean b) {
        this(); this.scale = scale; this.enlarged = b;
    }
    public ModelCell(float scale, boolean b, boolean b2) {
        this(); this.scale = scale; this.enlarged = b; this.altOffset = b2;
    }
    /**
     * Builds every part at unit size; scaling happens only while drawing, so one layout serves
     * every scale.
     */
    public ModelCell() {
        field_78090_t = 128;
        field_78089_u = 64;

        head = new ModelRenderer(this, 0, 0);
        head.func_78789_a(-4F, -8F, -4F, 8, 8, 8);
        head.func_78793_a(0F, 0F, 0F);
        head.func_78787_b(128, 64);

        body = new ModelRenderer(this, 16, 16);
        body.func_78789_a(-4F, 0F, -2F, 8, 12, 4);
        body.func_78793_a(0F, 0F, 0F);
        body.func_78787_b(128, 64);

        rightarm = new ModelRenderer(this, 40, 16);
        rightarm.func_78789_a(-3F, -2F, -2F, 4, 12, 4);
        rightarm.func_78793_a(-5F, 2F, 0F);
        rightarm.func_78787_b(128, 64);

        leftarm = new ModelRenderer(this, 40, 16);
        leftarm.field_78809_i = true;
        leftarm.func_78789_a(-1F, -2F, -2F, 4, 12, 4);
        leftarm.func_78793_a(5F, 2F, 0F);
        leftarm.func_78787_b(128, 64);

        rightleg = new ModelRenderer(this, 0, 16);
        rightleg.func_78789_a(-2F, 0F, -2F, 4, 12, 4);
        rightleg.func_78793_a(-2F, 12F, 0F);
        rightleg.func_78787_b(128, 64);

        leftleg = new ModelRenderer(this, 0, 16);
        leftleg.field_78809_i = true;
        leftleg.func_78789_a(-2F, 0F, -2F, 4, 12, 4);
        leftleg.func_78793_a(2F, 12F, 0F);
        leftleg.func_78787_b(128, 64);

        headhair = new ModelRenderer(this, 56, 0);
        headhair.func_78789_a(-5F, -9F, -5F, 10, 20, 10);
        headhair.func_78793_a(0F, 0F, 0F);
        headhair.func_78787_b(128, 64);

        rightarmshoulder = new ModelRenderer(this, 40, 32);
        rightarmshoulder.func_78789_a(-6F, -3F, -3F, 7, 4, 6);
        rightarmshoulder.func_78793_a(-5F, 2F, 0F);
        rightarmshoulder.func_78787_b(128, 64);

        leftarmshoulder = new ModelRenderer(this, 40, 32);
        leftarmshoulder.field_78809_i = true;
        leftarmshoulder.func_78789_a(-1F, -3F, -3F, 7, 4, 6);
        leftarmshoulder.func_78793_a(5F, 2F, 0F);
        leftarmshoulder.func_78787_b(128, 64);

        // The two wings are mirrored: opposite y and z tilt, with the second box shifted to the
        // other side of the pivot.
        wing = new ModelRenderer(this, 114, 20);
        wing.func_78789_a(-1F, 2F, 2F, 7, 20, 0);
        wing.func_78793_a(0F, 0F, 0F);
        wing.func_78787_b(128, 64);
        setRotation(wing, 0.1570796F, 0.0349066F, -0.2792527F);
        wing2 = new ModelRenderer(this, 114, 20);
        wing2.field_78809_i = true;
        wing2.func_78789_a(-6F, 2F, 2F, 7, 20, 0);
        wing2.func_78793_a(0F, 0F, 0F);
        wing2.func_78787_b(128, 64);
        setRotation(wing2, 0.1570796F, -0.0349066F, 0.2792527F);

        // The crest plates come in left and right pairs tilted by plus and minus 0.2094395 radians
        // around z.
        cellhead1 = new ModelRenderer(this, 108, 50);
        cellhead1.func_78789_a(-2.5F, -14F, -3.5F, 3, 7, 7);
        cellhead1.func_78793_a(0F, 0F, 0F);
        cellhead1.func_78787_b(128, 64);
        setRotation(cellhead1, 0F, 0F, -0.2094395F);
        cellhead3 = new ModelRenderer(this, 108, 50);
        cellhead3.func_78789_a(-2.5F, -10F, -3.5F, 3, 3, 7);
        cellhead3.func_78793_a(0F, 0F, 0F);
        cellhead3.func_78787_b(128, 64);
        setRotation(cellhead3, 0F, 0F, -0.2094395F);
        cellhead2 = new ModelRenderer(this, 108, 50);
        cellhead2.field_78809_i = true;
        cellhead2.func_78789_a(-0.5F, -14F, -3.5F, 3, 7, 7);
        cellhead2.func_78793_a(0F, 0F, 0F);
        cellhead2.func_78787_b(128, 64);
        setRotation(cellhead2, 0F, 0F, 0.2094395F);
        cellhead4 = new ModelRenderer(this, 108, 50);
        cellhead4.field_78809_i = true;
        cellhead4.func_78789_a(-0.5F, -10F, -3.5F, 3, 3, 7);
        cellhead4.func_78793_a(0F, 0F, 0F);
        cellhead4.func_78787_b(128, 64);
        setRotation(cellhead4, 0F, 0F, 0.2094395F);

        cell1head = new ModelRenderer(this, 108, 44);
        cell1head.func_78789_a(-5F, -10F, -6.5F, 10, 4, 2);
        cell1head.func_78793_a(0F, 0F, 0F);
        cell1head.func_78787_b(128, 64);
        setRotation(cell1head, -0.3490659F, 0F, 0F);

        // Every tail link has the same shape and pivot; the differing rest tilts here are
        // overwritten by renderHairs before the next draw.
        ctailS1 = new ModelRenderer(this, 38, 54);
        ctailS1.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ctailS1.func_78793_a(0F, 0F, 0F);
        setRotation(ctailS1, -0.5235988F, 0F, 0F);

        ctailS2 = new ModelRenderer(this, 38, 54);
        ctailS2.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ctailS2.func_78793_a(0F, 0F, 0F);
        setRotation(ctailS2, 0.5235988F, 0.0008727F, 0F);

        ctailS3 = new ModelRenderer(this, 38, 54);
        ctailS3.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ctailS3.func_78793_a(0F, 0F, 0F);
        setRotation(ctailS3, 0F, 0F, 0F);

        ctailS4 = new ModelRenderer(this, 38, 54);
        ctailS4.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ctailS4.func_78793_a(0F, 0F, 0F);
        setRotation(ctailS4, 0F, 0F, 0F);

        ctailS5 = new ModelRenderer(this, 38, 54);
        ctailS5.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ctailS5.func_78793_a(0F, 0F, 0F);
        setRotation(ctailS5, 0F, 0F, 0F);

        ctailS6 = new ModelRenderer(this, 38, 54);
        ctailS6.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ctailS6.func_78793_a(0F, 0F, 0F);
        setRotation(ctailS6, 0F, 0F, 0F);

        celltail = new ModelRenderer(this, 32, 48);
        celltail.func_78789_a(-2F, -2F, 0F, 1, 1, 4);
        setRotation(celltail, 0F, 0F, 0F);

        // CellB has no visible size of its own and exists as the root that carries the tail chain.
        CellB = new ModelRenderer(this, 0, 0);
        CellB.func_78790_a(-0.0F, -0.0F, -0.0F, 0, 12, 0, 0.02F);
        CellB.func_78793_a(0F, 0F, 0F);

        // tail segments are chained so each one follows the rotation of its parent
        ctailS6.func_78792_a(celltail);
        ctailS5.func_78792_a(ctailS6);
        ctailS4.func_78792_a(ctailS5);
        ctailS3.func_78792_a(ctailS4);
        ctailS2.func_78792_a(ctailS3);
        ctailS1.func_78792_a(ctailS2);
        CellB.func_78792_a(ctailS1);

        // CellB's pivot sits 2 right, 10 down and 2 back; ctailS1 then moves 2 left and 2 up from
        // it.
        CellB.field_78800_c = 2.0f;
        CellB.field_78797_d = 10.0f;
        CellB.field_78798_e = 2.0f;
        ctailS1.field_78800_c = -2.0f;
        ctailS1.field_78797_d = -2.0f;
        ctailS1.field_78798_e = 0.0f;
        // Each later link is pushed 5 units along z from its parent, so the links form a line that
        // bends where the parent is rotated.
        ctailS2.field_78800_c = 0.0f;
        ctailS2.field_78797_d = 0.0f;
        ctailS2.field_78798_e = 5.0f;
        ctailS3.field_78800_c = 0.0f;
        ctailS3.field_78797_d = 0.0f;
        ctailS3.field_78798_e = 5.0f;
        ctailS4.field_78800_c = 0.0f;
        ctailS4.field_78797_d = 0.0f;
        ctailS4.field_78798_e = 5.0f;
        ctailS5.field_78800_c = 0.0f;
        ctailS5.field_78797_d = 0.0f;
        ctailS5.field_78798_e = 5.0f;
        ctailS6.field_78800_c = 0.0f;
        ctailS6.field_78797_d = 0.0f;
        ctailS6.field_78798_e = 5.0f;
        celltail.field_78800_c = 0.0f;
        celltail.field_78797_d = 0.0f;
        celltail.field_78798_e = 5.0f;

        // Attaching these to head and body lets them take those parts' angles without being drawn
        // on their own.
        head.func_78792_a(this.cell1head);
        head.func_78792_a(this.cellhead1);
        head.func_78792_a(this.cellhead2);
        body.func_78792_a(this.wing);
        body.func_78792_a(this.wing2);
    }

    /**
     * Stores radians; transRot reads the three fields as rotations about the x, y and z axes.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        // Angles must be set before any part is drawn, or the parts would show the previous
        // frame's pose.
        func_78087_a(f, f1, f2, f3, f4, f5, entity);

        GL11.glPushMatrix();
        // The scale is pushed so it ends at glPopMatrix and never reaches what is drawn after it.
        GL11.glScalef(scale, scale, scale);
        if (!altOffset) {
            // Lifts the model to offset the size change: scale 2 gives a shift of (2-1)*-0.74 =
            // -0.74, and enlarged adds -0.74*3.65 = -2.701, for -3.441 in all.
            GL11.glTranslatef(0, (scale-1)*-0.74f, 0);
            if (enlarged) GL11.glTranslatef(0, (scale-1)*-0.74f*3.65f, 0);
        } else {
            float ff1 = -2.45f;
            float ff2 = 0.6f;
            // With scale 2, diff = 0.6/2*-2.45 = -0.735, so the shift is (2-1)*-0.735 = -0.735;
            // scale 1 always gives no shift.
            float diff = ff2/scale*ff1;
            GL11.glTranslatef(0, (scale-1)*diff, 0);
        }

        // The head is drawn before the second glScalef, so with enlarged and scale 2 the head is
        // doubled while the parts below are quadrupled.
        head.func_78785_a(f5);
        if (enlarged) GL11.glScalef(scale, scale, scale);
        body.func_78785_a(f5);
        rightarm.func_78785_a(f5);
        leftarm.func_78785_a(f5);
        rightleg.func_78785_a(f5);
        leftleg.func_78785_a(f5);
        headhair.func_78785_a(f5);
        leftarmshoulder.func_78785_a(f5);
        rightarmshoulder.func_78785_a(f5);


        // This call is made inside the pushed matrix, so the tail takes the body's scale and the
        // offsets above. Halving the third argument halves the tail's sway speed.
        renderHairs(0.0625f, "CELL", f2/2);
        GL11.glPopMatrix();
    }
    /**
     * Applies a part's pivot and angles to the current matrix in the same z, y, x order,
     * converting radians to degrees with 57.295776, so CellB lines up with the body's pose; zero
     * angles are skipped.
     */
    private void transRot(float f5, ModelRenderer model) {
        GL11.glTranslatef(model.field_78800_c * f5, model.field_78797_d * f5, model.field_78798_e * f5);
        if(model.field_78808_h != 0.0f)
            GL11.glRotatef(model.field_78808_h * 57.295776F, 0.0f, 0.0f, 1.0f);
        if(model.field_78796_g != 0.0f)
            GL11.glRotatef(model.field_78796_g * 57.295776F, 0.0f, 1.0f, 0.0f);
        if(model.field_78795_f != 0.0f)
            GL11.glRotatef(model.field_78795_f * 57.295776F, 1.0f, 0.0f, 0.0f);
    }
    /**
     * Does nothing for any type other than "CELL" and returns an empty string in every case.
     */
    public String renderHairs(float f5, String hairType, float time) {
        if(hairType.equals("CELL")) {
            // The pushed matrix keeps the body transform from leaking into anything drawn after
            // the tail.
            GL11.glPushMatrix();
            this.transRot(f5, body);
            GL11.glScalef(1.0f, 1.0f, 1.0f);
            // The tail is drawn before its angles are updated below, so these angles take effect
            // on the next call.
            this.CellB.func_78785_a(f5);

            // Slow extra wobble terms, each within plus or minus 0.1 radians, mixed into different
            // links so they do not move in lockstep.
            float r = MathHelper.func_76126_a(time * 0.02F) * 0.1F;
            float r2 = MathHelper.func_76134_b(time * 0.02F) * 0.1F;
            float r3 = MathHelper.func_76134_b(time * 0.14F) * 0.1F;

            // Each link is reset to a base angle before adding the wave, so the result never
            // builds up across frames; at time 0 ctailS1's yaw is 0.2 + cos(0)*0.2 - 0.2 + 0 =
            // 0.2.
            this.ctailS1.field_78796_g = 0.2F;
            this.ctailS1.field_78796_g += MathHelper.func_76134_b(time * 0.09F) * 0.2F - 0.2F + r;
            this.ctailS1.field_78795_f = -0.3F;
            this.ctailS2.field_78796_g = 0.2F;
            this.ctailS2.field_78796_g += MathHelper.func_76134_b(time * 0.09F) * 0.2F - 0.2F + r2 + r3;
            this.ctailS2.field_78795_f = 0.4F;
            this.ctailS3.field_78796_g = 0.1F;
            this.ctailS3.field_78796_g += MathHelper.func_76134_b(time * 0.09F) * 0.1F - 0.1F + r + r3;
            this.ctailS3.field_78795_f = 0.6F;
            // Pitch for links three to seven follows a sine of the same 0.09 rate the yaw uses as
            // a cosine, so each link traces a loop rather than a line.
            this.ctailS3.field_78795_f += MathHelper.func_76126_a(time * 0.09F) * 0.4F + 0.3F;
            this.ctailS4.field_78796_g = 0.1F;
            this.ctailS4.field_78796_g += MathHelper.func_76134_b(time * 0.09F) * 0.4F - 0.1F + r2;
            this.ctailS4.field_78795_f = 0.3F;
            this.ctailS4.field_78795_f += MathHelper.func_76126_a(time * 0.09F) * 0.1F - 0.2F;
            this.ctailS5.field_78796_g = 0.2F;
            this.ctailS5.field_78796_g += MathHelper.func_76134_b(time * 0.09F) * 0.4F - 0.2F + r + r3;
            this.ctailS5.field_78795_f = -0.2F;
            this.ctailS5.field_78795_f += MathHelper.func_76126_a(time * 0.09F) * 0.1F - 0.3F;
            this.ctailS6.field_78796_g = 0.2F;
            this.ctailS6.field_78796_g += MathHelper.func_76134_b(time * 0.09F) * 0.4F - 0.2F + r2 + r3;
            this.ctailS6.field_78795_f = -0.4F;
            this.ctailS6.field_78795_f += MathHelper.func_76126_a(time * 0.09F) * 0.4F - 0.4F;
            this.celltail.field_78796_g = 0.2F;
            this.celltail.field_78796_g += MathHelper.func_76134_b(time * 0.09F) * 0.4F - 0.2F + r2 + r3;
            this.celltail.field_78795_f = -0.4F;
            this.celltail.field_78795_f += MathHelper.func_76126_a(time * 0.09F) * 0.4F - 0.4F;
            GL11.glPopMatrix();
        }
        return "";
    }

    @Override
    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
        // Converts degrees to radians: an f3 of 90 becomes about 1.5708 yaw.
        head.field_78796_g = (f3 / (180F / (float) Math.PI));
        head.field_78795_f = (f4 / (180F / (float) Math.PI));

        // The hair box copies the head angles because it is not a child of the head.
        headhair.field_78796_g = head.field_78796_g;
        headhair.field_78795_f = head.field_78795_f;

        // Cos shifted by pi puts the right arm opposite the left; the factors 2 and 0.5 cancel, so
        // the swing amplitude is f1 radians.
        rightarm.field_78795_f = (MathHelper.func_76134_b(f * 0.6662F + (float) Math.PI) * 2f * f1 * 0.5F);
        rightarmshoulder.field_78795_f = rightarm.field_78795_f;

        leftarm.field_78795_f = (MathHelper.func_76134_b(f * 0.6662F) * 2f * f1 * 0.5F);
        leftarmshoulder.field_78795_f = leftarm.field_78795_f;

        rightarm.field_78808_h = 0;
        rightarmshoulder.field_78808_h = rightarm.field_78808_h;

        leftarm.field_78808_h = 0;
        leftarmshoulder.field_78808_h = leftarm.field_78808_h;

        // The legs swing with amplitude 1.4*f1, each leg in phase with the opposite arm.
        rightleg.field_78795_f = (MathHelper.func_76134_b(f * 0.6662F) * 1.4F * f1);
        leftleg.field_78795_f = (MathHelper.func_76134_b(f * 0.6662F + (float) Math.PI) * 1.4F * f1);
        rightleg.field_78796_g = 0.0F;
        leftleg.field_78796_g = 0.0F;

        // When field_78093_q is set, the arms lower by 0.628 radians and the legs are raised
        // 1.2566 radians and spread plus and minus 0.314 radians.
        if (this.field_78093_q) {
            rightarm.field_78795_f -= 0.62831855F;
            rightarmshoulder.field_78795_f = rightarm.field_78795_f;

            leftarm.field_78795_f -= 0.62831855F;
            leftarmshoulder.field_78795_f = leftarm.field_78795_f;

            rightleg.field_78795_f = -1.2566370614359172F;
            leftleg.field_78795_f = -1.2566370614359172F;
            rightleg.field_78796_g = 0.3141592653589793F;
            leftleg.field_78796_g = -0.3141592653589793F;
        }


        // Arm yaw is reset here so the swing branch below adds to zero rather than to last frame's
        // value.
        this.rightarm.field_78796_g = 0.0F;
        this.rightarmshoulder.field_78796_g = this.rightarm.field_78796_g;
        this.leftarm.field_78796_g = 0.0F;
        this.leftarmshoulder.field_78796_g = this.leftarm.field_78796_g;

        float f6;
        float f7;
        // The swing branch runs only for field_78095_p above -9990; body yaw is
        // sin(sqrt(p)*2pi)*0.2, so p = 0.25 gives sin(pi)*0.2 = 0.
        if(this.field_78095_p > -9990.0F) {
            f6 = this.field_78095_p;
            this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * 3.1415927F * 2.0F) * 0.2F;
            // The arm pivots are placed on a circle of radius 5 around the body at its yaw; yaw 0
            // gives x of minus and plus 5, the constructor's pivots.
            this.rightarm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
            this.rightarm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
            this.leftarm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
            this.leftarm.field_78800_c = MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
            this.rightarm.field_78796_g += this.body.field_78796_g;
            this.leftarm.field_78796_g += this.body.field_78796_g;
            this.leftarm.field_78795_f += this.body.field_78796_g;
            this.rightarmshoulder.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
            this.rightarmshoulder.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
            this.leftarmshoulder.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
            this.leftarmshoulder.field_78800_c = MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
            this.rightarmshoulder.field_78796_g += this.body.field_78796_g;
            this.leftarmshoulder.field_78796_g += this.body.field_78796_g;
            this.leftarmshoulder.field_78795_f += this.body.field_78796_g;
            // Eases the swing: p = 0.5 gives 1-(0.5^4) = 0.9375 and f7 = sin(0.9375*pi), about
            // 0.195.
            f6 = 1.0F - this.field_78095_p;
            f6 *= f6;
            f6 *= f6;
            f6 = 1.0F - f6;
            f7 = MathHelper.func_76126_a(f6 * 3.1415927F);
            // f8 scales the lift by how far the head pitch is below 0.7, so the right arm follows
            // the look direction.
            float f8 = MathHelper.func_76126_a(this.field_78095_p * 3.1415927F) * -(this.head.field_78795_f - 0.7F) * 0.75F;
            this.rightarm.field_78795_f -= (float) (f7 * 1.2D + f8);
            this.rightarm.field_78796_g += this.body.field_78796_g * 2.0F;
            this.rightarm.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * 3.1415927F) * -0.4F;

            this.rightarmshoulder.field_78795_f = (float) (this.rightarm.field_78795_f - (f7 * 1.2D + f8));
            this.rightarmshoulder.field_78796_g += this.body.field_78796_g * 2.0F;
            this.rightarmshoulder.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * 3.1415927F) * -0.4F;
        }

        // Idle sway keeps both arms slightly out: z tilt moves between 0 and 0.1 radians, added on
        // the right and subtracted on the left to mirror.
        this.rightarm.field_78808_h += MathHelper.func_76134_b(f2 * 0.09F) * 0.05F + 0.05F;
        rightarmshoulder.field_78808_h = rightarm.field_78808_h;

        this.leftarm.field_78808_h -= MathHelper.func_76134_b(f2 * 0.09F) * 0.05F + 0.05F;
        leftarmshoulder.field_78808_h = leftarm.field_78808_h;

        this.rightarm.field_78795_f += MathHelper.func_76126_a(f2 * 0.067F) * 0.05F;
        // The shoulder pieces copy the arms' final angles so each pair moves as one.
        rightarmshoulder.field_78795_f = rightarm.field_78795_f;

        this.leftarm.field_78795_f -= MathHelper.func_76126_a(f2 * 0.067F) * 0.05F;
        leftarmshoulder.field_78795_f = leftarm.field_78795_f;
    }
}
