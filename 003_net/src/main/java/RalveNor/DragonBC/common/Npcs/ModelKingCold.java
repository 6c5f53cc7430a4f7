/*
 * Builds and animates a humanoid model. The constructor creates boxes on a 128x64 texture and
 * attaches most decorative boxes to the head or body, so they move and draw with those parts. Each
 * render call first runs func_78087_a to set angles from walking, head look, riding, swing and
 * idle time. It then scales and shifts the model by F inside one pushed matrix and renders the
 * main parts. Last, it draws the segmented tail through renderHairs, which repeats the body's
 * pivot and rotation and rewrites the tail angles from ageInTicks.
 */
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class ModelKingCold extends ModelBiped
{
    /**
     * Parts rendered directly in func_78088_a; headhair copies the head's angles and each shoulder
     * pad copies its arm's angles, so each pair moves as one.
     */
    ModelRenderer head, body, rightarm, leftarm, rightleg, leftleg, headhair, leftarmshoulder, rightarmshoulder;
    /**
     * Head decorations; each is attached to head in the constructor and drawn only through head's
     * render call.
     */
    ModelRenderer cui1, cui2, spikes1, spikes2, spikes3, spikes4, spikes5, spikes6, spikes7, spikes8, ear1, ear2, horn2, horn1, appule, Fhorn2, Fhorn1, Fhorn3, Fhorn4, F2horn1, F2horn2;
    /**
     * Of these, the puipui boxes, wing, wing2 and cape are attached to body, and Dear1, Dear2,
     * hair1, hair2, cell1head, cellhead1, cellhead2, c20 and c19 are attached to head.
     */
    ModelRenderer body2, rightarm2, leftarm2, rightleg2, leftleg2, celltail, cellhead1, cellhead2, cellhead3, cellhead4, cell1head, hair1, hair2, cape, wing, wing2, c20, c19, puipui1, puipui2, puipui3, puipui4, Dear1, Dear2;

    /**
     * Six tail segments chained parent to child, each pivot 5 units along its parent's z axis, so
     * the rotations renderHairs sets add up down the chain.
     */
    ModelRenderer ftailS1;
    ModelRenderer ftailS2;
    ModelRenderer ftailS3;
    ModelRenderer ftailS4;
    ModelRenderer ftailS5;
    ModelRenderer ftailS6;
    /**
     * Thin root box whose pivot at (2, 10, 2) in body space fixes where the tail starts; only
     * renderHairs draws it.
     */
    ModelRenderer FroB;
    
    /**
     * Uniform factor passed to glScalef around the whole render; the default 1 draws at normal
     * size and makes every offset below zero.
     */
    private float F = 1;
    /**
     * When true, adds an extra vertical shift and scales body and every later part by F a second
     * time.
     */
    private boolean Y = false;
    /**
     * When true, replaces the vertical offset used in func_78088_a with one that divides by F.
     */
    private boolean Y2 = false;
    public ModelKingCold(float f)
    {
        this();
        F = f;
    }
    public ModelKingCold(float f, boolean y)
    {
        this();
        F = f;
        Y = y;
    }
    /**
     * Each overloaded constructor calls the no-argument one first, so geometry is always built
     * before the flags are set; flags not passed keep F = 1 and false.
     */
    public ModelKingCold(float f, boolean y, boolean y2)
    {
        this();
        F = f;
        Y = y;
        Y2 = y2;
    }

    /**
     * Box offsets given to func_78789_a are relative to the pivot set by func_78793_a, so parts
     * with a pivot of 0,0,0 are placed only by their box offsets, in head or body space once
     * attached.
     */
    public ModelKingCold()
	{
        // Texture sheet size; it must match the func_78787_b size given to each part for the UV
        // offsets to map correctly.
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
        // The mirror flag flips the texture so the left arm can reuse the right arm's region at
        // (40, 16); the legs and shoulders use it the same way.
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
        cui1 = new ModelRenderer(this, 0, 32);
        cui1.func_78789_a(2F, -9F, -3F, 3, 3, 3);
        cui1.func_78793_a(0F, 0F, 0F);
        cui1.func_78787_b(128, 64);
        cui1.field_78809_i = true;
        // Angles are in radians; all zeros leave the box unrotated.
        setRotation(cui1, 0F, 0F, 0F);
        cui2 = new ModelRenderer(this, 0, 32);
        cui2.func_78789_a(-5F, -9F, -3F, 3, 3, 3);
        cui2.func_78793_a(0F, 0F, 0F);
        cui2.func_78787_b(128, 64);
        cui2.field_78809_i = true;
        setRotation(cui2, 0F, 0F, 0F);
        spikes1 = new ModelRenderer(this, 18, 32);
        spikes1.func_78789_a(0F, -10F, 0F, 1, 3, 1);
        spikes1.func_78793_a(0F, 0F, 0F);
        spikes1.func_78787_b(128, 64);
        spikes1.field_78809_i = true;
        setRotation(spikes1, 0F, 0F, 0F);
        spikes2 = new ModelRenderer(this, 18, 32);
        spikes2.func_78789_a(3F, -10F, 1F, 1, 3, 1);
        spikes2.func_78793_a(0F, 0F, 0F);
        spikes2.func_78787_b(128, 64);
        spikes2.field_78809_i = true;
        setRotation(spikes2, 0F, 0F, 0F);
        spikes3 = new ModelRenderer(this, 18, 32);
        spikes3.func_78789_a(2F, -10F, -3F, 1, 3, 1);
        spikes3.func_78793_a(0F, 0F, 0F);
        spikes3.func_78787_b(128, 64);
        spikes3.field_78809_i = true;
        setRotation(spikes3, 0F, 0F, 0F);
        spikes4 = new ModelRenderer(this, 18, 32);
        spikes4.func_78789_a(-2F, -10F, -2F, 1, 3, 1);
        spikes4.func_78793_a(0F, 0F, 0F);
        spikes4.func_78787_b(128, 64);
        spikes4.field_78809_i = true;
        setRotation(spikes4, 0F, 0F, 0F);
        spikes5 = new ModelRenderer(this, 18, 32);
        spikes5.func_78789_a(-3F, -10F, 2F, 1, 3, 1);
        spikes5.func_78793_a(0F, 0F, 0F);
        spikes5.func_78787_b(128, 64);
        spikes5.field_78809_i = true;
        setRotation(spikes5, 0F, 0F, 0F);
        spikes6 = new ModelRenderer(this, 18, 32);
        spikes6.func_78789_a(1F, -10F, 3F, 1, 3, 1);
        spikes6.func_78793_a(0F, 0F, 0F);
        spikes6.func_78787_b(128, 64);
        spikes6.field_78809_i = true;
        setRotation(spikes6, 0F, 0F, 0F);
        spikes7 = new ModelRenderer(this, 18, 32);
        spikes7.func_78789_a(-1F, -10F, -4F, 1, 3, 1);
        spikes7.func_78793_a(0F, 0F, 0F);
        spikes7.func_78787_b(128, 64);
        spikes7.field_78809_i = true;
        setRotation(spikes7, 0F, 0F, 0F);
        spikes8 = new ModelRenderer(this, 18, 32);
        spikes8.func_78789_a(-4F, -10F, -1F, 1, 3, 1);
        spikes8.func_78793_a(0F, 0F, 0F);
        spikes8.func_78787_b(128, 64);
        spikes8.field_78809_i = true;
        setRotation(spikes8, 0F, 0F, 0F);
        ear1 = new ModelRenderer(this, 12, 32);
        ear1.func_78789_a(-5F, -5F, -3F, 1, 3, 2);
        ear1.func_78793_a(0F, 0F, 0F);
        ear1.func_78787_b(128, 64);
        ear1.field_78809_i = true;
        // -0.4014257 rad is about -23 degrees about x, tilting both ears back.
        setRotation(ear1, -0.4014257F, 0F, 0F);
        ear2 = new ModelRenderer(this, 12, 32);
        ear2.func_78789_a(4F, -5F, -3F, 1, 3, 2);
        ear2.func_78793_a(0F, 0F, 0F);
        ear2.func_78787_b(128, 64);
        ear2.field_78809_i = true;
        setRotation(ear2, -0.4014257F, 0F, 0F);
        horn2 = new ModelRenderer(this, 0, 38);
        horn2.func_78789_a(-2.5F, -11F, -3.5F, 2, 4, 2);
        horn2.func_78793_a(0F, 0F, 0F);
        horn2.func_78787_b(128, 64);
        horn2.field_78809_i = true;
        // 0.2094395 rad is 12 degrees; opposite signs about z splay the two horns outward.
        setRotation(horn2, 0F, 0F, -0.2094395F);
        horn1 = new ModelRenderer(this, 0, 38);
        horn1.func_78789_a(0.5F, -11F, -3.5F, 2, 4, 2);
        horn1.func_78793_a(0F, 0F, 0F);
        horn1.func_78787_b(128, 64);
        horn1.field_78809_i = true;
        setRotation(horn1, 0F, 0F, 0.2094395F);
        appule = new ModelRenderer(this, 0, 48);
        appule.func_78789_a(-4F, -8F, 4F, 8, 8, 8);
        appule.func_78793_a(0F, 0F, 0F);
        appule.func_78787_b(128, 64);
        appule.field_78809_i = true;
        setRotation(appule, 0F, 0F, 0F);
        Fhorn2 = new ModelRenderer(this, 8, 38);
        Fhorn2.func_78789_a(1.5F, -11F, -3.5F, 2, 4, 2);
        Fhorn2.func_78793_a(0F, 0F, 0F);
        Fhorn2.func_78787_b(128, 64);
        Fhorn2.field_78809_i = true;
        // 0.7853982 rad is 45 degrees, a steeper splay than horn1 and horn2.
        setRotation(Fhorn2, 0F, 0F, -0.7853982F);
        Fhorn1 = new ModelRenderer(this, 8, 38);
        Fhorn1.func_78789_a(-3.5F, -11F, -3.5F, 2, 4, 2);
        Fhorn1.func_78793_a(0F, 0F, 0F);
        Fhorn1.func_78787_b(128, 64);
        Fhorn1.field_78809_i = true;
        setRotation(Fhorn1, 0F, 0F, 0.7853982F);
        Fhorn3 = new ModelRenderer(this, 8, 38);
        Fhorn3.func_78789_a(2.5F, -14F, -3.5F, 2, 4, 2);
        Fhorn3.func_78793_a(0F, 0F, 0F);
        Fhorn3.func_78787_b(128, 64);
        Fhorn3.field_78809_i = true;
        setRotation(Fhorn3, 0F, 0F, 0.2094395F);
        Fhorn4 = new ModelRenderer(this, 8, 38);
        Fhorn4.func_78789_a(-4.5F, -14F, -3.5F, 2, 4, 2);
        Fhorn4.func_78793_a(0F, 0F, 0F);
        Fhorn4.func_78787_b(128, 64);
        Fhorn4.field_78809_i = true;
        setRotation(Fhorn4, 0F, 0F, -0.2094395F);
        F2horn1 = new ModelRenderer(this, 16, 38);
        F2horn1.func_78789_a(-3.5F, -11F, 6.5F, 2, 4, 2);
        F2horn1.func_78793_a(0F, 0F, 0F);
        F2horn1.func_78787_b(128, 64);
        F2horn1.field_78809_i = true;
        setRotation(F2horn1, 0F, 0F, 0.7853982F);
        F2horn2 = new ModelRenderer(this, 16, 38);
        F2horn2.func_78789_a(1.5F, -11F, 6.5F, 2, 4, 2);
        F2horn2.func_78793_a(0F, 0F, 0F);
        F2horn2.func_78787_b(128, 64);
        F2horn2.field_78809_i = true;
        setRotation(F2horn2, 0F, 0F, -0.7853982F);
        celltail = new ModelRenderer(this, 32, 48);
        celltail.func_78789_a(-0.5F, 16.5F, 14F, 1, 1, 4);
        celltail.func_78793_a(0F, 0F, 0F);
        celltail.func_78787_b(128, 64);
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
        hair1 = new ModelRenderer(this, 82, 47);
        hair1.func_78789_a(2F, -8F, -4.5F, 4, 8, 9);
        hair1.func_78793_a(0F, 0F, 0F);
        hair1.func_78787_b(128, 64);
        setRotation(hair1, 0F, 0.0174533F, -0.2617994F);
        hair2 = new ModelRenderer(this, 82, 47);
        hair2.field_78809_i = true;
        hair2.func_78789_a(-6F, -8F, -4.5F, 4, 8, 9);
        hair2.func_78793_a(0F, 0F, 0F);
        hair2.func_78787_b(128, 64);
        setRotation(hair2, 0F, 0F, 0.2617994F);
        cape = new ModelRenderer(this, 100, 0);
        // Zero depth makes a flat plane; the 0.1570796 rad (9 degree) x tilt leans it back from
        // the body.
        cape.func_78789_a(-7F, 1F, 2F, 14, 20, 0);
        cape.func_78793_a(0F, 0F, 0F);
        cape.func_78787_b(128, 64);
        setRotation(cape, 0.1570796F, 0F, 0F);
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
        c20 = new ModelRenderer(this, 76, 35);
        c20.func_78789_a(-4F, -12F, -4F, 8, 4, 8);
        c20.func_78793_a(0F, 0F, 0F);
        c20.func_78787_b(128, 64);
        c20.field_78809_i = true;
        setRotation(c20, 0F, 0F, 0F);
        c19 = new ModelRenderer(this, 106, 29);
        c19.func_78789_a(-1F, -11F, -0.5F, 2, 4, 2);
        c19.func_78793_a(0F, 0F, 0F);
        c19.func_78787_b(128, 64);
        c19.field_78809_i = true;
        setRotation(c19, 0F, 0F, 0F);
        puipui1 = new ModelRenderer(this, 53, 48);
        puipui1.func_78789_a(0.5F, -8F, 2.5F, 2, 8, 2);
        puipui1.func_78793_a(0F, 0F, 0F);
        puipui1.func_78787_b(128, 64);
        setRotation(puipui1, -1.047198F, 0.4363323F, 0F);
        puipui2 = new ModelRenderer(this, 53, 48);
        puipui2.func_78789_a(-2.5F, -8F, 2.5F, 2, 8, 2);
        puipui2.func_78793_a(0F, 0F, 0F);
        puipui2.func_78787_b(128, 64);
        setRotation(puipui2, -1.047198F, -0.4363323F, 0F);
        puipui3 = new ModelRenderer(this, 53, 48);
        puipui3.func_78789_a(0.5F, -12.4F, -0.3F, 2, 4, 2);
        puipui3.func_78793_a(0F, 0F, 0F);
        puipui3.func_78787_b(128, 64);
        setRotation(puipui3, -1.396263F, 0.4380776F, 0F);
        puipui4 = new ModelRenderer(this, 53, 48);
        puipui4.func_78789_a(-2.5F, -12.4F, -0.3F, 2, 4, 2);
        puipui4.func_78793_a(0F, 0F, 0F);
        puipui4.func_78787_b(128, 64);
        setRotation(puipui4, -1.396263F, -0.4380776F, 0F);
        Dear1 = new ModelRenderer(this, 22, 29);
        // Zero width makes these flat fins, turned 60 degrees about y to opposite sides.
        Dear1.func_78789_a(-3F, -9F, -2F, 0, 6, 3);
        Dear1.func_78793_a(0F, 0F, 0F);
        setRotation(Dear1, -0.6981317F, -1.047198F, 0F);
        Dear2 = new ModelRenderer(this, 22, 29);
        Dear2.func_78789_a(3F, -9F, -2F, 0, 6, 3);
        Dear2.func_78793_a(0F, 0F, 0F);
        Dear2.field_78809_i = true;
        setRotation(Dear2, -0.6981317F, 1.047198F, 0F);

        // Once attached, each child's pivot, angles and drawing follow its parent, so body
        // children take on the swing yaw and head children follow the head look.
        body.func_78792_a(puipui1);
        body.func_78792_a(puipui2);
        body.func_78792_a(puipui3);
        body.func_78792_a(puipui4);
        head.func_78792_a(Dear1);
        head.func_78792_a(Dear2);
        head.func_78792_a(hair2);
        head.func_78792_a(hair1);
        head.func_78792_a(cell1head);
        head.func_78792_a(cellhead1);
        head.func_78792_a(cellhead2);
        head.func_78792_a(c20);
        head.func_78792_a(c19);
        body.func_78792_a(wing);
        body.func_78792_a(wing2);
        body.func_78792_a(cape);
        head.func_78792_a(cui1);
        head.func_78792_a(cui2);
        head.func_78792_a(spikes1);
        head.func_78792_a(spikes2);
        head.func_78792_a(spikes3);
        head.func_78792_a(spikes4);
        head.func_78792_a(spikes5);
        head.func_78792_a(spikes6);
        head.func_78792_a(spikes7);
        head.func_78792_a(spikes8);
        head.func_78792_a(ear1);
        head.func_78792_a(ear2);
        head.func_78792_a(horn2);
        head.func_78792_a(horn1);
        head.func_78792_a(appule);
        head.func_78792_a(Fhorn2);
        head.func_78792_a(Fhorn1);
        head.func_78792_a(Fhorn3);
        head.func_78792_a(Fhorn4);
        head.func_78792_a(F2horn1);
        head.func_78792_a(F2horn2);
        // tail segments, each one attached to the previous, hanging from FroB
    	ftailS1 = new ModelRenderer(this, 38, 54);
        ftailS1.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ftailS1.func_78793_a(0F, 0F, 0F);
        // These pitch and yaw values are replaced on the first renderHairs call; only the zero z
        // rotations survive.
        setRotation(ftailS1, -0.5235988F, 0F, 0F);
        ftailS2 = new ModelRenderer(this, 38, 54);
        ftailS2.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ftailS2.func_78793_a(0F, 0F, 0F);
        setRotation(ftailS2, 0.5235988F, 0.0008727F, 0F);
        ftailS3 = new ModelRenderer(this, 38, 54);
        ftailS3.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ftailS3.func_78793_a(0F, 0F, 0F);
        setRotation(ftailS3, 0F, 0F, 0F);
        ftailS4 = new ModelRenderer(this, 38, 54);
        ftailS4.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ftailS4.func_78793_a(0F, 0F, 0F);
        setRotation(ftailS4, 0F, 0F, 0F);
        ftailS5 = new ModelRenderer(this, 38, 54);
        ftailS5.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ftailS5.func_78793_a(0F, 0F, 0F);
        setRotation(ftailS5, 0F, 0F, 0F);
        ftailS6 = new ModelRenderer(this, 38, 54);
        ftailS6.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
        ftailS6.func_78793_a(0F, 0F, 0F);
        setRotation(ftailS6, 0F, 0F, 0F);
        FroB = new ModelRenderer(this, 0, 0);
        // The x and z sizes are 0, so with 0.02 padding on every side this is a 12-unit sliver
        // only 0.04 wide.
        FroB.func_78790_a(-0F, -0F, -0F, 0, 12, 0, 0.02F);
        FroB.func_78793_a(0F, 0F, 0F);
        ftailS5.func_78792_a(ftailS6);
        ftailS4.func_78792_a(ftailS5);
        ftailS3.func_78792_a(ftailS4);
        ftailS2.func_78792_a(ftailS3);
        ftailS1.func_78792_a(ftailS2);
        // The chain order gives FroB, then ftailS1 through ftailS6, each drawn in its parent's
        // transformed space.
        FroB.func_78792_a(ftailS1);
        // Root pivot in body space, because renderHairs applies body's transform before drawing
        // FroB.
        FroB.field_78800_c=2;
        FroB.field_78797_d=10;
        FroB.field_78798_e=2;
        // ftailS1 sits (-2, -2, 0) from FroB, so the tail starts at (0, 8, 2) in body space; its
        // 4x4 box spans -2..2, centring it on the chain axis.
        ftailS1.field_78800_c=-2;
        ftailS1.field_78797_d=-2;
        ftailS1.field_78798_e=0;
        ftailS2.field_78800_c=0;
        ftailS2.field_78797_d=0;
        // Segments are 6 long but pivots only 5 apart, so each overlaps the next by one unit,
        // which keeps joints closed when bent.
        ftailS2.field_78798_e=5;
        ftailS3.field_78800_c=0;
        ftailS3.field_78797_d=0;
        ftailS3.field_78798_e=5;
        ftailS4.field_78800_c=0;
        ftailS4.field_78797_d=0;
        ftailS4.field_78798_e=5;
        ftailS5.field_78800_c=0;
        ftailS5.field_78797_d=0;
        ftailS5.field_78798_e=5;
        ftailS6.field_78800_c=0;
        ftailS6.field_78797_d=0;
        ftailS6.field_78798_e=5;
    }

    /**
     * Stores radians into the x, y and z rotation fields that transRot and the render calls read.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Angles must be set before any part is rendered, because rendering reads them.
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        // Everything up to glPopMatrix is scaled by F, the tail drawn by renderHairs included.
        GL11.glPushMatrix();
        	GL11.glScalef(F,F,F);
        	// The translation follows glScalef, so it is multiplied by F again. Example: F = 2
        	// gives (2-1)*-0.74 = -0.74; with Y, (2-1)*-0.74*3.65 = -2.701 more, for -3.441 before
        	// scaling.
        	if(!Y2){
        		// shifts the scaled model vertically
        		GL11.glTranslatef(0, (F-1)*-0.74F, 0);
        		if(Y)GL11.glTranslatef(0, (F-1)*-0.74F*3.65F, 0);
        	}else{
        		float ff1 = -2.45F;
        		float ff2 = 0.6F;
        		// diff = 0.6/F * -2.45; for F = 2 this gives -0.735, so the shift is (2-1)*-0.735
        		// = -0.735, and F = 1 gives zero.
        		float diff = 0.6F/F*-2.45F;
        			GL11.glTranslatef(0, (F-1)*diff, 0);
        	}
    		// Head is drawn before the second scale, so when Y is set the head gets F while body
    		// and everything after get F squared.
    		head.func_78785_a(scale);
    		if(Y)GL11.glScalef(this.F, this.F, this.F);
            body.func_78785_a(scale);
        rightarm.func_78785_a(scale);
        leftarm.func_78785_a(scale);
        rightleg.func_78785_a(scale);
        leftleg.func_78785_a(scale);
        headhair.func_78785_a(scale);
        leftarmshoulder.func_78785_a(scale);
        rightarmshoulder.func_78785_a(scale);
        // Passes a fixed 0.0625 (1/16) instead of scale; "FR" selects the one branch renderHairs
        // draws.
        renderHairs(0.0625F,"FR", ageInTicks);
        GL11.glPopMatrix();
    }
    /**
     * Repeats part m's transform: the pivot times scale, then z, y and x rotations. 57.29578
     * converts radians to the degrees glRotatef expects, and zero angles are skipped.
     */
    private void transRot(float scale,ModelRenderer m){
    	GL11.glTranslatef(m.field_78800_c * scale, m.field_78797_d * scale, m.field_78798_e * scale);

        if (m.field_78808_h != 0.0F)
        {
            GL11.glRotatef(m.field_78808_h * 57.29578F, 0.0F, 0.0F, 1.0F);
        }

        if (m.field_78796_g != 0.0F)
        {
            GL11.glRotatef(m.field_78796_g * 57.29578F, 0.0F, 1.0F, 0.0F);
        }

        if (m.field_78795_f != 0.0F)
        {
            GL11.glRotatef(m.field_78795_f * 57.29578F, 1.0F, 0.0F, 0.0F);
        }
    }
    /**
     * Any hair value other than "FR" draws nothing and changes no angles; the return value is
     * always an empty string.
     */
    public String renderHairs(float scale,String hair,float ageInTicks) {

    	if(hair.equals("FR")){
        GL11.glPushMatrix();
        // Moves to body's pivot and rotation so FroB, whose pivot is in body space, follows the
        // body's swing yaw.
        transRot(scale, body);
        GL11.glScalef(1.0F, 1.0F, 1.0F);
        // The tail is drawn with the angles left by the previous call; the angles computed below
        // take effect on the next render.
        FroB.func_78785_a(scale);
        // r and r2 are slow waves (period 2π/0.02, about 314 ticks) and r3 a faster one (about 45
        // ticks), all with amplitude 0.1; the shared 0.09 term repeats about every 70 ticks.
        float r=MathHelper.func_76126_a(ageInTicks*0.02F) * 0.1F;
        float r2=MathHelper.func_76134_b(ageInTicks*0.02F) * 0.1F;
        float r3=MathHelper.func_76134_b(ageInTicks*0.14F) * 0.1F;
        // Each angle is assigned a base before +=, so it is rebuilt every call and never
        // accumulates. At ageInTicks 0, r is 0 and the cosine is 1, so the yaw is 0.2 + 0.2 - 0.2
        // = 0.2.
        this.ftailS1.field_78796_g=0.2F;
        ftailS1.field_78796_g+=MathHelper.func_76134_b(ageInTicks*0.09F) * 0.2F -0.2F+r;
        ftailS1.field_78795_f=-0.3F;
        this.ftailS2.field_78796_g=0.2F;
        ftailS2.field_78796_g+=MathHelper.func_76134_b(ageInTicks*0.09F) * 0.2F -0.2F+r2+r3;
        ftailS2.field_78795_f=0.4F;
        this.ftailS3.field_78796_g=0.1F;
        ftailS3.field_78796_g+=MathHelper.func_76134_b(ageInTicks*0.09F) * 0.1F -0.1F+r+r3;
        ftailS3.field_78795_f=0.6F;
        // Total pitch is 0.9 + 0.4*sin, so ftailS3 bends between 0.5 and 1.3 rad.
        ftailS3.field_78795_f+=MathHelper.func_76126_a(ageInTicks*0.09F) * 0.4F + 0.3F;
        this.ftailS4.field_78796_g=0.1F;
        ftailS4.field_78796_g+=MathHelper.func_76134_b(ageInTicks*0.09F) * 0.4F -0.1F+r2;
        ftailS4.field_78795_f=0.3F;
        // Pitch 0.1 + 0.1*sin keeps ftailS4 between 0 and 0.2 rad.
        ftailS4.field_78795_f+=MathHelper.func_76126_a(ageInTicks*0.09F) * 0.1F -0.2F;
        this.ftailS5.field_78796_g=0.2F;
        ftailS5.field_78796_g+=MathHelper.func_76134_b(ageInTicks*0.09F) * 0.4F -0.2F+r+r3;
        ftailS5.field_78795_f=-0.2F;
        // Pitch -0.5 + 0.1*sin ranges from -0.6 to -0.4 rad.
        ftailS5.field_78795_f+=MathHelper.func_76126_a(ageInTicks*0.09F) * 0.1F -0.3F;
        this.ftailS6.field_78796_g=0.2F;
        ftailS6.field_78796_g+=MathHelper.func_76134_b(ageInTicks*0.09F) * 0.4F -0.2F+r2+r3;
        ftailS6.field_78795_f=-0.4F;
        // Pitch -0.8 + 0.4*sin ranges from -1.2 to -0.4 rad, the widest motion at the tip.
        ftailS6.field_78795_f+=MathHelper.func_76126_a(ageInTicks*0.09F) * 0.4F -0.4F;
        GL11.glPopMatrix();}

    	return "";
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
        // Converts degrees to radians: a netHeadYaw of 90 gives about 1.5708.
        head.field_78796_g = netHeadYaw / (180F / (float)Math.PI);
        head.field_78795_f = headPitch / (180F / (float)Math.PI);
        headhair.field_78796_g = head.field_78796_g;
        headhair.field_78795_f = head.field_78795_f;
        // cos(x+π)*2*amount*0.5 equals -cos(x)*amount, so the right arm swings opposite the left
        // arm and the right leg, peaking at 1 rad when limbSwingAmount is 1; the legs use 1.4.
        rightarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F;
        // Shoulders copy the arm after each arm change, so the pads stay on the arms.
        rightarmshoulder.field_78795_f=rightarm.field_78795_f;
        leftarm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
        leftarmshoulder.field_78795_f=leftarm.field_78795_f;
        rightarm.field_78808_h = 0.0F;
        rightarmshoulder.field_78808_h = rightarm.field_78808_h;
        leftarm.field_78808_h = 0.0F;
        leftarmshoulder.field_78808_h = leftarm.field_78808_h;
        rightleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        leftleg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        rightleg.field_78796_g = 0.0F;
        leftleg.field_78796_g = 0.0F;

        // Riding pose: arms tilt a further -π/5 (about -0.628); legs are set to -1.257 rad forward
        // and splayed ±0.314 about y.
        if (this.field_78093_q)
        {
            rightarm.field_78795_f += -((float)Math.PI / 5F);
            rightarmshoulder.field_78795_f=rightarm.field_78795_f;
            leftarm.field_78795_f += -((float)Math.PI / 5F);
            leftarmshoulder.field_78795_f=leftarm.field_78795_f;
            rightleg.field_78795_f = -((float)Math.PI * 2F / 5F);
            leftleg.field_78795_f = -((float)Math.PI * 2F / 5F);
            rightleg.field_78796_g = 0.31415927F;
            leftleg.field_78796_g = -0.31415927F;
        }

        // Arm yaw resets every call before the swing block adds to it.
        rightarm.field_78796_g = 0.0F;
        rightarmshoulder.field_78796_g=rightarm.field_78796_g;
        leftarm.field_78796_g = 0.0F;
        leftarmshoulder.field_78796_g=leftarm.field_78796_g;

        // Runs while that field is above -9990. Body yaw is sin(sqrt(p)*2π)*0.2, so p = 0.0625
        // gives sqrt 0.25, sin(π/2) = 1 and yaw 0.2, while p = 0.25 gives 0.
        if (this.field_78095_p > -9990.0F)
        {
            float progress = this.field_78095_p;

            body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(progress) * (float)Math.PI * 2.0F) * 0.2F;
            // Arm pivots are placed on a radius-5 circle around the body axis. At yaw 0 the right
            // arm is at x = -5, z = 0 and the left at x = 5, matching the constructor pivots, so
            // the arms stay at the shoulders as the body twists.
            rightarm.field_78798_e = MathHelper.func_76126_a(body.field_78796_g) * 5.0F;
            rightarm.field_78800_c = -MathHelper.func_76134_b(body.field_78796_g) * 5.0F;
            leftarm.field_78798_e = -MathHelper.func_76126_a(body.field_78796_g) * 5.0F;
            leftarm.field_78800_c = MathHelper.func_76134_b(body.field_78796_g) * 5.0F;
            this.rightarm.field_78796_g += body.field_78796_g;
            this.leftarm.field_78796_g += body.field_78796_g;
            this.leftarm.field_78795_f += body.field_78796_g;
            rightarmshoulder.field_78798_e = MathHelper.func_76126_a(body.field_78796_g) * 5.0F;
            rightarmshoulder.field_78800_c = -MathHelper.func_76134_b(body.field_78796_g) * 5.0F;
            leftarmshoulder.field_78798_e = -MathHelper.func_76126_a(body.field_78796_g) * 5.0F;
            leftarmshoulder.field_78800_c = MathHelper.func_76134_b(body.field_78796_g) * 5.0F;
            this.rightarmshoulder.field_78796_g += body.field_78796_g;
            this.leftarmshoulder.field_78796_g += body.field_78796_g;
            this.leftarmshoulder.field_78795_f += body.field_78796_g;

            // Eases the progress to 1-(1-p)^4; p = 0.5 gives 0.9375, and armSwing = sin(0.9375π)
            // is about 0.195.
            progress = 1.0F - this.field_78095_p;
            progress *= progress;
            progress *= progress;
            progress = 1.0F - progress;
            float armSwing = MathHelper.func_76126_a(progress * (float)Math.PI);
            // The head term grows as head pitch drops below 0.7 and peaks mid-swing through
            // sin(pπ), lifting the right arm further when looking down.
            float headSwing = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -(head.field_78795_f - 0.7F) * 0.75F;
            rightarm.field_78795_f -= (float)((double)armSwing * 1.2D + (double)headSwing);
            rightarm.field_78796_g += body.field_78796_g * 2.0F;
            rightarm.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -0.4F;
            this.rightarmshoulder.field_78795_f = (float)((double)this.rightarm.field_78795_f - ((double)armSwing * 1.2D + (double)headSwing));
            this.rightarmshoulder.field_78796_g += this.body.field_78796_g * 2.0F;
            this.rightarmshoulder.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -0.4F;

        }

        // cos*0.05+0.05 ranges from 0 to 0.1, so the arms roll outward in mirror image about every
        // 70 ticks; the x sway below uses a separate 0.067 rate in opposite directions.
        rightarm.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
        rightarmshoulder.field_78808_h=rightarm.field_78808_h;
        leftarm.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
        leftarmshoulder.field_78808_h=leftarm.field_78808_h;
        rightarm.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
        rightarmshoulder.field_78795_f=rightarm.field_78795_f;
        leftarm.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
        leftarmshoulder.field_78795_f=leftarm.field_78795_f;
    }
}
