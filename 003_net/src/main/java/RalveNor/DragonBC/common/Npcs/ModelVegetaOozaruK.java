/*
 * Defines a biped model whose parts are built once in the constructor and posed again on every
 * draw: a body, arms with matching shoulder blocks, legs, a head carrying a mouth piece, six head
 * pieces and a seven-part tail chain. func_78088_a first calls func_78087_a to write angles for
 * limbs, head pieces and shoulders. It then draws each top-level part with the caller's scale and
 * last calls renderHairs. renderHairs draws the tail in the body's frame and animates its links
 * from the tick value. Part angles are radians kept in fields that transRot and setRotation read
 * and write. Static string helpers read or replace one- or two-digit fields inside a string by
 * index.
 */
package RalveNor.DragonBC.common.Npcs;

import RalveNor.JBRA.ModelRendererJBRA;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class ModelVegetaOozaruK extends ModelBiped
{
    /**
     * Main parts, all drawn from func_78088_a with the caller's scale; each shoulder block is kept
     * in step with its arm's angles in func_78087_a.
     */
    ModelRenderer head;
    ModelRenderer body;
    ModelRenderer rightarm;
    ModelRenderer leftarm;
    ModelRenderer rightleg;
    ModelRenderer leftleg;
    ModelRenderer leftarmshoulder;
    ModelRenderer rightarmshoulder;

    /**
     * Head pieces whose Y angle follows head and whose X angle is head's plus a fixed tilt, both
     * set in func_78087_a.
     */
    ModelRenderer hair1;
    ModelRenderer hair2;
    ModelRenderer hair3;
    ModelRenderer hair4;
    ModelRenderer hea5;
    ModelRenderer hea6;

    public ModelRendererJBRA[] hairall;


    /**
     * Tail chain: SaiT1 is a zero-size root and tail1 through tailS6 are links, each attached to
     * the one before; only SaiT1 is drawn directly, in renderHairs.
     */
    public ModelRenderer SaiT1;
    public ModelRenderer tail1;
    public ModelRenderer tail2;
    public ModelRenderer tailS3;
    public ModelRenderer tailS4;
    public ModelRenderer tailS5;
    public ModelRenderer tailS6;
    public ModelRenderer tail3;
    public ModelRenderer tail4;
    public ModelRenderer tail5;
    public ModelRenderer tail6;
    /**
     * SaiO is a zero-size anchor attached to head that carries SaiOmouth.
     */
    public ModelRenderer SaiO;
    public ModelRenderer SaiOmouth;

    /**
     * Applies a part's offset, multiplied by scale, to the current GL matrix, then its Z, Y and X
     * angles in that order, converting radians to degrees by 180/π; zero angles are skipped.
     * Callers push the matrix first and pop after, as renderHairs does, so the change does not
     * reach later drawing.
     */
    private void transRot(float scale, ModelRenderer model)
    {
        GL11.glTranslatef(model.field_78800_c * scale, model.field_78797_d * scale, model.field_78798_e * scale);

        if (model.field_78808_h != 0.0F)
        {
            GL11.glRotatef(model.field_78808_h * (180F / (float)Math.PI), 0.0F, 0.0F, 1.0F);
        }

        if (model.field_78796_g != 0.0F)
        {
            GL11.glRotatef(model.field_78796_g * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
        }

        if (model.field_78795_f != 0.0F)
        {
            GL11.glRotatef(model.field_78795_f * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
        }
    }

    /**
     * Each part gets its own texture offsets plus the same 128 by 64 pair set on the model, so
     * parts given equal offsets, such as the two arms or the two legs, use the same texture area.
     */
    public ModelVegetaOozaruK()
    {
        this.field_78090_t = 128;
        this.field_78089_u = 64;
        this.head = new ModelRenderer(this, 0, 0);
        this.head.func_78789_a(-4F, -8F, -4F, 8, 8, 8);
        this.head.func_78793_a(0F, 2F, 0F);
        this.head.func_78787_b(128, 64);
        this.body = new ModelRenderer(this, 16, 16);
        this.body.func_78789_a(-4F, 0F, -2F, 8, 11, 4);
        this.body.func_78793_a(0F, 2F, 0F);
        this.body.func_78787_b(128, 64);

        this.rightarm = new ModelRenderer(this, 40, 16);
        this.rightarm.func_78789_a(-3F, -2F, -2F, 4, 11, 4);
        this.rightarm.func_78793_a(-5F, 4F, 0F);
        this.rightarm.func_78787_b(128, 64);
        this.leftarm = new ModelRenderer(this, 40, 16);
        // field_78809_i is set only on left-hand parts, which reuse the right-hand texture
        // offsets.
        this.leftarm.field_78809_i = true;
        this.leftarm.func_78789_a(-1F, -2F, -2F, 4, 11, 4);
        this.leftarm.func_78793_a(5F, 4F, 0F);
        this.leftarm.func_78787_b(128, 64);

        this.rightleg = new ModelRenderer(this, 0, 16);
        this.rightleg.func_78789_a(-2F, 0F, -2F, 4, 11, 4);
        this.rightleg.func_78793_a(-2F, 13F, 0F);
        this.rightleg.func_78787_b(128, 64);
        this.leftleg = new ModelRenderer(this, 0, 16);
        this.leftleg.field_78809_i = true;
        this.leftleg.func_78789_a(-2F, 0F, -2F, 4, 11, 4);
        this.leftleg.func_78793_a(2F, 13F, 0F);
        this.leftleg.func_78787_b(128, 64);

        // Shoulder blocks get the same func_78793_a values as their arms, (-5, 4, 0) and (5, 4,
        // 0), so copying arm angles onto them turns both about the same point.
        this.rightarmshoulder = new ModelRenderer(this, 40, 32);
        this.rightarmshoulder.func_78789_a(-6F, -3F, -3F, 7, 4, 6);
        this.rightarmshoulder.func_78793_a(-5F, 4F, 0F);
        this.rightarmshoulder.func_78787_b(128, 64);
        this.leftarmshoulder = new ModelRenderer(this, 40, 32);
        this.leftarmshoulder.field_78809_i = true;
        this.leftarmshoulder.func_78789_a(-1F, -3F, -3F, 7, 4, 6);
        this.leftarmshoulder.func_78793_a(5F, 4F, 0F);
        this.leftarmshoulder.func_78787_b(128, 64);

        // Every hair piece uses func_78793_a (0, 2, 0), the same as head, so the pieces share
        // head's point.
        this.hair1 = new ModelRenderer(this, 32, 0);
        this.hair1.func_78789_a(-4F, -10F, -6F, 8, 4, 8);
        this.hair1.func_78793_a(0F, 2F, 0F);
        this.hair1.func_78787_b(128, 64);
        this.hair2 = new ModelRenderer(this, 64, 0);
        this.hair2.func_78789_a(-3F, -12F, -7F, 6, 4, 6);
        this.hair2.func_78793_a(0F, 2F, 0F);
        this.hair2.func_78787_b(128, 64);
        this.hair3 = new ModelRenderer(this, 88, 0);
        this.hair3.func_78789_a(-2F, -13F, -8F, 4, 4, 4);
        this.hair3.func_78793_a(0F, 2F, 0F);
        this.hair3.func_78787_b(128, 64);
        this.hair4 = new ModelRenderer(this, 104, 0);
        this.hair4.func_78789_a(-1F, -15F, -7F, 2, 4, 2);
        this.hair4.func_78793_a(0F, 2F, 0F);
        this.hair4.func_78787_b(128, 64);
        this.hea5 = new ModelRenderer(this, 112, 0);
        this.hea5.func_78789_a(-1F, -15.5F, 3.5F, 2, 8, 2);
        this.hea5.func_78793_a(0F, 2F, 0F);
        this.hea5.func_78787_b(128, 64);
        this.hea6 = new ModelRenderer(this, 56, 12);
        this.hea6.func_78789_a(-5F, -6F, -7F, 10, 2, 8);
        this.hea6.func_78793_a(0F, 2F, 0F);
        this.hea6.func_78787_b(128, 64);

        //dbc tail
        this.SaiT1 = new ModelRenderer(this, 0, 0);
        // A zero-size root with a 0.02 extra argument; its offset is set below to (1, 10, 2),
        // measured in the body's frame because renderHairs applies body's transform first.
        this.SaiT1.func_78790_a(-0.0F, -0.0F, -0.0F, 0, 0, 0, 0.02F);
        this.SaiT1.func_78793_a(0.0F, 0.0F, 0.0F);

        this.tail1 = new ModelRenderer(this, 32, 48);
        this.tail1.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
        this.tail1.func_78793_a(0F, 0F, 0F);
        // -0.5235988 is -π/6 (-30 degrees); renderHairs overwrites the X and Y angles of tail1 and
        // tail2 on each call, so these values only hold until then.
        this.setRotation(this.tail1, -0.5235988F, 0F, 0F);

        this.tail2 = new ModelRenderer(this, 32, 48);
        this.tail2.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
        this.tail2.func_78793_a(0F, 0F, 0F);
        this.setRotation(this.tail2, 0.5235988F, 0.0008727F, 0F);

        this.tailS3 = new ModelRenderer(this, 32, 48);
        this.tailS3.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
        this.tailS3.func_78793_a(0F, 0F, 0F);
        this.setRotation(this.tailS3, 0F, 0F, 0F);

        this.tailS4 = new ModelRenderer(this, 32, 48);
        this.tailS4.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
        this.tailS4.func_78793_a(0F, 0F, 0F);
        this.setRotation(this.tailS4, 0F, 0F, 0F);

        this.tailS5 = new ModelRenderer(this, 32, 48);
        this.tailS5.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
        this.tailS5.func_78793_a(0F, 0F, 0F);
        this.setRotation(this.tailS5, 0F, 0F, 0F);

        this.tailS6 = new ModelRenderer(this, 32, 48);
        this.tailS6.func_78789_a(-1F, -1F, 0F, 2, 2, 4);
        this.tailS6.func_78793_a(0F, 0F, 0F);
        this.setRotation(this.tailS6, 0F, 0F, 0F);

        // Links are attached tail-end first, giving the chain SaiT1, tail1, tail2, tailS3, tailS4,
        // tailS5, tailS6.
        this.tailS5.func_78792_a(this.tailS6);
        this.tailS4.func_78792_a(this.tailS5);
        this.tailS3.func_78792_a(this.tailS4);
        this.tail2.func_78792_a(this.tailS3);
        this.tail1.func_78792_a(this.tail2);
        this.SaiT1.func_78792_a(this.tail1);
        // tail1 sits at (-1, -1, 0) from the root and every later link at z 4 from its parent, so
        // the links follow one another along z.
        this.SaiT1.field_78800_c = 1.00F;
        this.SaiT1.field_78797_d = 10.00F;
        this.SaiT1.field_78798_e = 2.00F;
        this.tail1.field_78800_c = -1.00F;
        this.tail1.field_78797_d = -1.00F;
        this.tail1.field_78798_e = 0.00F;
        this.tail2.field_78800_c = 0.00F;
        this.tail2.field_78797_d = 0.00F;
        this.tail2.field_78798_e = 4.00F;
        this.tailS3.field_78800_c = 0.00F;
        this.tailS3.field_78797_d = 0.00F;
        this.tailS3.field_78798_e = 4.00F;
        this.tailS4.field_78800_c = 0.00F;
        this.tailS4.field_78797_d = 0.00F;
        this.tailS4.field_78798_e = 4.00F;
        this.tailS5.field_78800_c = 0.00F;
        this.tailS5.field_78797_d = 0.00F;
        this.tailS5.field_78798_e = 4.00F;
        this.tailS6.field_78800_c = 0.00F;
        this.tailS6.field_78797_d = 0.00F;
        this.tailS6.field_78798_e = 4.00F;
//dbc tail end
//dbc oozaru mouth
        this.SaiO = new ModelRenderer(this, 0, 0);
        this.SaiO.func_78790_a(-0.0F, -0.0F, -0.0F, 0, 0, 0, 0.02F);
        this.SaiO.func_78793_a(0.0F, 0.0F, 0.0F);
        // The mouth piece uses texture offsets (90, 55) and no angle of its own; it moves only
        // with SaiO and so with head.
        this.SaiOmouth = new ModelRenderer(this, 90, 55);
        this.SaiOmouth.func_78789_a(-2F, -3F, -8F, 4, 3, 4);
        this.SaiOmouth.func_78793_a(0F, 0F, 0F);
        this.setRotation(this.SaiOmouth, 0F, 0F, 0F);
        this.SaiO.func_78792_a(this.SaiOmouth);
        // The mouth has no separate draw call in func_78088_a; it is reached through head.
        this.head.func_78792_a(this.SaiO);
//dbc oozaru mouth end

    }

    /**
     * Poses then draws the model: func_78087_a runs first so its angles are written before any
     * part is drawn. par7 is the per-part scale. par4 goes both into func_78087_a, where it drives
     * the idle arm sway, and into renderHairs as the tick value for the tail. The tail is drawn
     * after the pop with a fixed 0.0625 (1/16) scale and the "SJT1" selector.
     */
    @Override
    public void func_78088_a(Entity entity, float par2, float par3, float par4, float par5, float par6, float par7)
    {
        this.func_78087_a(par2, par3, par4, par5, par6, par7, entity);
        GL11.glPushMatrix();
        this.head.func_78785_a(par7);
        this.body.func_78785_a(par7);
        this.rightarm.func_78785_a(par7);
        this.leftarm.func_78785_a(par7);
        this.rightleg.func_78785_a(par7);
        this.leftleg.func_78785_a(par7);
        this.leftarmshoulder.func_78785_a(par7);
        this.rightarmshoulder.func_78785_a(par7);
        hair1.func_78785_a(par7);
        hair2.func_78785_a(par7);
        hair3.func_78785_a(par7);
        hair4.func_78785_a(par7);
        hea5.func_78785_a(par7);

        GL11.glPopMatrix();
        renderHairs(0.0625F, "SJT1", par4);

    }

    /**
     * Only a Sel containing "SJT1" does anything: the tail chain is drawn in the body's frame and
     * new tail angles are then written from ticks.
     */
    public String renderHairs(float scale, String Sel, float ticks)
    {
        String S = "";

        if (Sel.contains("SJT1"))
        {
            GL11.glPushMatrix();
            // Moving into the body's frame makes the tail follow body's offset and the Y turn that
            // func_78087_a gives body in its swing branch.
            this.transRot(scale, this.body);
            GL11.glScalef(1.0F, 1.0F, 1.0F);
            this.SaiT1.func_78785_a(scale);
            // Three slow terms with amplitude 0.1 and rates 0.02, 0.02 and 0.14 per tick are mixed
            // into different links so neighbouring links do not move in lockstep.
            float sw = MathHelper.func_76126_a(ticks * 0.02F) * 0.1F;
            float sw2 = MathHelper.func_76134_b(ticks * 0.02F) * 0.1F;
            float sw3 = MathHelper.func_76134_b(ticks * 0.14F) * 0.1F;
            // Each base value cancels against the constant in the next line: with c the 0.09-rate
            // func_76134_b term, tail1's Y works out to 0.2·c + sw, while its X is fixed at -0.3.
            this.tail1.field_78796_g = 0.2F;
            this.tail1.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.2F - 0.2F + sw;
            this.tail1.field_78795_f = -0.3F;
            this.tail2.field_78796_g = 0.2F;
            this.tail2.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.2F - 0.2F + sw2 + sw3;
            this.tail2.field_78795_f = 0.4F;
            // With s the 0.09-rate func_76126_a term, tailS3's X works out to 0.9 + 0.4·s, the
            // largest base bend in the chain, and its Y to 0.1·c + sw + sw3.
            this.tailS3.field_78796_g = 0.1F;
            this.tailS3.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.1F - 0.1F + sw + sw3;
            this.tailS3.field_78795_f = 0.6F;
            this.tailS3.field_78795_f += MathHelper.func_76126_a(ticks * 0.09F) * 0.4F + 0.3F;
            // Net angles: tailS4 Y = 0.4·c + sw2, X = 0.1 + 0.1·s; tailS5 Y = 0.4·c + sw + sw3, X
            // = -0.5 + 0.1·s; tailS6 Y = 0.4·c + sw2 + sw3, X = -0.8 + 0.4·s.
            this.tailS4.field_78796_g = 0.1F;
            this.tailS4.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.4F - 0.1F + sw2;
            this.tailS4.field_78795_f = 0.3F;
            this.tailS4.field_78795_f += MathHelper.func_76126_a(ticks * 0.09F) * 0.1F - 0.2F;
            this.tailS5.field_78796_g = 0.2F;
            this.tailS5.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.4F - 0.2F + sw + sw3;
            this.tailS5.field_78795_f = -0.2F;
            this.tailS5.field_78795_f += MathHelper.func_76126_a(ticks * 0.09F) * 0.1F - 0.3F;
            this.tailS6.field_78796_g = 0.2F;
            this.tailS6.field_78796_g += MathHelper.func_76134_b(ticks * 0.09F) * 0.4F - 0.2F + sw2 + sw3;
            this.tailS6.field_78795_f = -0.4F;
            this.tailS6.field_78795_f += MathHelper.func_76126_a(ticks * 0.09F) * 0.4F - 0.4F;

            // Pops the matrix pushed above so the body transform does not carry into later
            // drawing.
            GL11.glPopMatrix();

        }

        return S;
    }

    /**
     * x, y and z go to the fields that transRot turns about the X, Y and Z axes, in radians.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    // SAI extra stuff
    public static int dnsHair1(String s, int i)
    {
        // Reads the single digit at index i as 0 to 9, or 0 when s is too short or the character
        // is not a digit. i must not be negative: a negative i passes the length test and reaches
        // charAt, which throws.
        return s.length() > i ? sa(s, i) : 0;
    }

    public static int dnsHair2(String s, int i)
    {
        // Reads the characters at i and i+1 as one number, so "0412" at i 2 gives 12; a pair such
        // as "-5" parses to -5, while a non-numeric pair or a too-short s gives 0.
        return s.length() > i + 1 ? sa2(s, i) : 0;
    }

    public static String dnsHair1set(String s, int i, String ii)
    {
        // Replaces the one character at i with ii, so ("123", 1, "9") gives "193"; a longer ii
        // shifts every later index, and a string too short for i gives an empty string instead.
        return s.length() > i ? s.substring(0, i) + ii + s.substring(i + 1) : "";
    }

    public static String dnsHair2set(String s, int i, String ii)
    {
        // Replaces the two characters at i and i+1 with ii, so ("0412", 2, "07") gives "0407"; a
        // too-short s gives an empty string.
        return s.length() > i + 1 ? s.substring(0, i) + ii + s.substring(i + 2) : "";
    }

    public static String saO(String s, int i)
    {
        // Throws for any index outside s; the callers above check the upper bound only.
        return s.charAt(i) + "";
    }

    public static int sa(String s, int i)
    {
        try
        {
            // Only a NumberFormatException becomes 0, which covers a lone "-" or "+"; an index
            // error from saO still propagates.
            return Integer.parseInt(saO(s, i));
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    public static int sa2(String s, int i)
    {
        try
        {
            // The two characters are joined before parsing, so a leading sign is accepted and "07"
            // gives 7.
            return Integer.parseInt(saO(s, i) + saO(s, i + 1));
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    // SAI extra stuff end


    @Override
    public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity par7Entity)
    {
        // Dividing degrees by 180/π gives radians, so a par4 of 90 gives about 1.5708.
        this.head.field_78796_g = par4 / (180F / (float) Math.PI);
        this.head.field_78795_f = par5 / (180F / (float) Math.PI);
        this.hair1.field_78796_g = head.field_78796_g;
        // Each head piece adds a fixed tilt to head's X angle; -0.296706 is about -17 degrees.
        this.hair1.field_78795_f = -0.296706F + head.field_78795_f;
        this.hair2.field_78796_g = head.field_78796_g;
        this.hair2.field_78795_f = -0.4537856F + head.field_78795_f;
        this.hair3.field_78796_g = head.field_78796_g;
        this.hair3.field_78795_f = -0.6108652F + head.field_78795_f;
        this.hair4.field_78796_g = head.field_78796_g;
        this.hair4.field_78795_f = -0.5934119F + head.field_78795_f;
        this.hea5.field_78796_g = head.field_78796_g;
        this.hea5.field_78795_f = 0.1047198F + head.field_78795_f;
        this.hea6.field_78796_g = head.field_78796_g;
        this.hea6.field_78795_f = -0.5585054F + head.field_78795_f;
        // The swing phase comes from par1 at rate 0.6662 and its size from par2, 1.0·par2 for arms
        // and 1.4·par2 for legs. The right arm and left leg add π, putting each limb half a cycle
        // from its partner, so a par2 of 0 leaves all four X angles at zero.
        this.rightarm.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F + (float) Math.PI) * 2.0F * par2 * 0.5F;
        // Each shoulder takes its arm's angle right after the arm changes, so the two move as one
        // block.
        this.rightarmshoulder.field_78795_f = this.rightarm.field_78795_f;
        this.leftarm.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F) * 2.0F * par2 * 0.5F;
        this.leftarmshoulder.field_78795_f = this.leftarm.field_78795_f;
        this.rightarm.field_78808_h = 0.0F;
        this.rightarmshoulder.field_78808_h = this.rightarm.field_78808_h;
        this.leftarm.field_78808_h = 0.0F;
        this.leftarmshoulder.field_78808_h = this.leftarm.field_78808_h;
        this.rightleg.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F) * 1.4F * par2;
        this.leftleg.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F + (float) Math.PI) * 1.4F * par2;
        this.rightleg.field_78796_g = 0.0F;
        this.leftleg.field_78796_g = 0.0F;

        // When field_78093_q is set, both arms tilt a further -π/5 (-36 degrees) and the legs are
        // replaced by a fixed -2π/5 (-72 degrees) X angle, spread to ±π/10 (0.31415927) about Y.
        if (this.field_78093_q)
        {
            this.rightarm.field_78795_f += -((float) Math.PI / 5F);
            this.rightarmshoulder.field_78795_f = this.rightarm.field_78795_f;
            this.leftarm.field_78795_f += -((float) Math.PI / 5F);
            this.leftarmshoulder.field_78795_f = this.leftarm.field_78795_f;
            this.rightleg.field_78795_f = -((float) Math.PI * 2F / 5F);
            this.leftleg.field_78795_f = -((float) Math.PI * 2F / 5F);
            this.rightleg.field_78796_g = 0.31415927F;
            this.leftleg.field_78796_g = -0.31415927F;
        }

        // Arm Y angles are reset before the branch below adds the body's turn, so the turn does
        // not build up from one frame to the next.
        this.rightarm.field_78796_g = 0.0F;
        this.rightarmshoulder.field_78796_g = this.rightarm.field_78796_g;
        this.leftarm.field_78796_g = 0.0F;
        this.leftarmshoulder.field_78796_g = this.leftarm.field_78796_g;

        // Runs only when field_78095_p is above -9990. body turns about Y by 0.2 times a term
        // derived from field_78095_p, and arms and shoulders are placed 5 units out along x and z
        // scaled by the two MathHelper functions of that turn.
        if (this.field_78095_p > -9990.0F)
        {
            float f = this.field_78095_p;
            this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(f) * (float) Math.PI * 2.0F) * 0.2F;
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
            // f becomes 1 - (1 - p)^4, which rises fast and then levels off: a p of 0.5 gives 1 -
            // 0.0625 = 0.9375.
            f = 1.0F - this.field_78095_p;
            f *= f;
            f *= f;
            f = 1.0F - f;
            float f1 = MathHelper.func_76126_a(f * (float) Math.PI);
            // f2 grows as head's X angle falls below 0.7, so the right arm's lift depends on where
            // the head points.
            float f2 = MathHelper.func_76126_a(this.field_78095_p * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
            this.rightarm.field_78795_f -= (float) ((double) f1 * 1.2D + (double) f2);
            this.rightarm.field_78796_g += this.body.field_78796_g * 2.0F;
            this.rightarm.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float) Math.PI) * -0.4F;
            this.rightarmshoulder.field_78795_f = (float) ((double) this.rightarm.field_78795_f - ((double) f1 * 1.2D + (double) f2));
            this.rightarmshoulder.field_78796_g += this.body.field_78796_g * 2.0F;
            this.rightarmshoulder.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float) Math.PI) * -0.4F;
        }

        // idle sway of the arms
        float down = 0.05F + MathHelper.func_76134_b(par3 * 0.09F) * 0.05F;
        // down is 0.05 plus 0.05 times a rate-0.09 term of par3; it is added to the right arm's Z
        // angle and subtracted from the left, so the arms tilt by equal and opposite amounts.
        this.rightarm.field_78808_h += down;
        this.rightarmshoulder.field_78808_h = this.rightarm.field_78808_h;
        this.leftarm.field_78808_h += -down;
        this.leftarmshoulder.field_78808_h = this.leftarm.field_78808_h;
        // A second term at rate 0.067 and amplitude 0.05 moves the arms about X in opposite
        // directions, each shoulder again copying its arm.
        this.rightarm.field_78795_f += MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
        this.rightarmshoulder.field_78795_f = this.rightarm.field_78795_f;
        this.leftarm.field_78795_f += -MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
        this.leftarmshoulder.field_78795_f = this.leftarm.field_78795_f;

    }
}
