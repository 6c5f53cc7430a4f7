/*
 * Builds and draws a biped model on a 128x64 texture, with a head and body that carry many extra
 * parts and a three-piece scouter drawn beside the head. The constructor creates every part and
 * hangs the decorative ones on head, body or tail2. The render method first runs the pose method
 * to set angles from limb swing, head look, riding, arm swing and idle sway. It then scales and
 * shifts the whole model by F, Y and Y2 before drawing. The scouter is not attached to head, so
 * renderHairs copies head's offset and rotation onto the GL matrix through transRot before drawing
 * it.
 */
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class ModelScouter extends ModelBiped
{
	//fields
    ModelRenderer head;
    ModelRenderer body;
    ModelRenderer rightarm;
    ModelRenderer leftarm;
    ModelRenderer rightleg;
    ModelRenderer leftleg;
    ModelRenderer leftarmshoulder;
    ModelRenderer rightarmshoulder;
    ModelRenderer cui1;
    ModelRenderer cui2;
    ModelRenderer spikes1;
    ModelRenderer spikes2;
    ModelRenderer spikes3;
    ModelRenderer spikes4;
    ModelRenderer spikes5;
    ModelRenderer spikes6;
    ModelRenderer spikes7;
    ModelRenderer spikes8;
    ModelRenderer horn2;
    ModelRenderer horn1;
    ModelRenderer appule;
    ModelRenderer Fhorn2;
    ModelRenderer Fhorn1;
    ModelRenderer Fhorn3;
    ModelRenderer Fhorn4;
    ModelRenderer F2horn1;
    ModelRenderer F2horn2;
    ModelRenderer tail1;
    ModelRenderer tail2;
    ModelRenderer body2;
    ModelRenderer rightarm2;
    ModelRenderer leftarm2;
    ModelRenderer rightleg2;
    ModelRenderer leftleg2;
    ModelRenderer celltail;
    ModelRenderer cellhead1;
    ModelRenderer cellhead2;
    ModelRenderer cellhead3;
    ModelRenderer cellhead4;
    ModelRenderer cell1head;
    ModelRenderer hair1;
    ModelRenderer hair2;
    ModelRenderer c20;
    ModelRenderer c19;
    ModelRenderer puipui1;
    ModelRenderer puipui2;
    ModelRenderer puipui3;
    ModelRenderer puipui4;
    ModelRenderer Dear1;
    ModelRenderer Dear2;
    ModelRenderer scouter1;
    ModelRenderer scouter2;
    ModelRenderer scouterPanel;
    
    /**
     * Uniform scale applied in render, where 1 keeps the built size. Every vertical offset in
     * render multiplies by F - 1, so all of them vanish at F=1.
     */
    private float F=1F;
	/**
	 * When set and Y2 is false, render adds a second downward offset. Whenever it is set, render
	 * also scales the body and limbs by F a second time.
	 */
	private boolean Y=false;
	/**
	 * Picks the alternate offset formula in render, which skips Y's extra offset; Y's second scale
	 * of the body still applies.
	 */
	private boolean Y2=false;
    
    /**
     * Each of these constructors builds the full geometry through this() first and only then
     * stores the settings, so the part layout never depends on F, Y or Y2.
     */
    public ModelScouter(float s)
    {
    	this();
    	F=s;
    }
    
    public ModelScouter(float s,boolean y)
    {
    	this();
    	F=s;
    	Y=y;
    }
    
    public ModelScouter(float s,boolean y,boolean y2)
    {
    	this();
    	F=s;
    	Y=y;
    	Y2=y2;
    }
  
  /**
   * Creates every part with its texture offset, box, pivot and fixed angles, then attaches the
   * decorative parts so that they follow the pose of their parent.
   */
  public ModelScouter()
  {
    // The texture is 128 wide and 64 high, and each part below passes the same size so its texture
    // coordinates map onto this sheet.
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
      // The shoulder pads share the arm pivots (-5,2,0) and (5,2,0), and the pose method copies
      // the arm angles onto them, so each pad moves with its arm although neither is attached to
      // the other.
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
      setRotation(cui1, 0F, 0F, 0F);
      cui2 = new ModelRenderer(this, 0, 32);
      cui2.func_78789_a(-5F, -9F, -3F, 3, 3, 3);
      cui2.func_78793_a(0F, 0F, 0F);
      cui2.func_78787_b(128, 64);
      cui2.field_78809_i = true;
      setRotation(cui2, 0F, 0F, 0F);
      // All eight spikes are 1x3x1 boxes starting at y=-10, above the head box top at -8, each at
      // a different x,z spot, and all share texture offset 18,32.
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
      // horn2 and horn1 sit mirrored about x=0 and carry opposite Z angles of 0.2094395 radians
      // (12 degrees), so each leans the mirror way of the other.
      horn2 = new ModelRenderer(this, 0, 38);
      horn2.func_78789_a(-2.5F, -11F, -3.5F, 2, 4, 2);
      horn2.func_78793_a(0F, 0F, 0F);
      horn2.func_78787_b(128, 64);
      horn2.field_78809_i = true;
      setRotation(horn2, 0F, 0F, -0.2094395F);
      horn1 = new ModelRenderer(this, 0, 38);
      horn1.func_78789_a(0.5F, -11F, -3.5F, 2, 4, 2);
      horn1.func_78793_a(0F, 0F, 0F);
      horn1.func_78787_b(128, 64);
      horn1.field_78809_i = true;
      setRotation(horn1, 0F, 0F, 0.2094395F);
      // This box is as large as the head box but starts at z=4, where the head box ends, so it
      // sits directly behind it.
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
      // tail1 is pitched back by 0.3490659 and tail2 forward by 0.5235988 radians, which bends the
      // tail in two segments.
      tail1 = new ModelRenderer(this, 32, 48);
      tail1.func_78789_a(-2F, 7F, 4F, 4, 4, 12);
      tail1.func_78793_a(0F, 0F, 0F);
      tail1.func_78787_b(128, 64);
      tail1.field_78809_i = true;
      setRotation(tail1, -0.3490659F, 0F, 0F);
      tail2 = new ModelRenderer(this, 32, 48);
      tail2.func_78789_a(-2F, 15F, 2F, 4, 4, 12);
      tail2.func_78793_a(0F, 0F, 0F);
      tail2.func_78787_b(128, 64);
      tail2.field_78809_i = true;
      setRotation(tail2, 0.5235988F, 0F, 0F);
      // This part gets no angles of its own and is attached to tail2 below, so it takes on tail2's
      // tilt.
      celltail = new ModelRenderer(this, 32, 48);
      celltail.func_78789_a(-0.5F, 16.5F, 14F, 1, 1, 4);
      celltail.func_78793_a(0F, 0F, 0F);
      celltail.func_78787_b(128, 64);
      // cellhead1 and cellhead2 mirror each other across x=0, with opposite Z angles of 0.2094395
      // radians.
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
      // These two boxes are 0 wide along x, so each is a flat sheet, turned by opposite Y angles
      // of 1.047198 radians.
      Dear1 = new ModelRenderer(this, 22, 29);
      Dear1.func_78789_a(-3F, -9F, -2F, 0, 6, 3);
      Dear1.func_78793_a(0F, 0F, 0F);
      setRotation(Dear1, -0.6981317F, -1.047198F, 0F);
      Dear2 = new ModelRenderer(this, 22, 29);
      Dear2.func_78789_a(3F, -9F, -2F, 0, 6, 3);
      Dear2.func_78793_a(0F, 0F, 0F);
      Dear2.field_78809_i = true;
      setRotation(Dear2, -0.6981317F, 1.047198F, 0F);
      // -- part add --
      body.func_78792_a(puipui1);
      // Only head, body, arms, legs and shoulders are drawn directly in render, so each part
      // attached here appears only through its parent. The parts on head therefore turn with the
      // head angles set in the pose method.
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
      tail2.func_78792_a(celltail);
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
      head.func_78792_a(horn2);
      head.func_78792_a(horn1);
      head.func_78792_a(appule);
      head.func_78792_a(Fhorn2);
      head.func_78792_a(Fhorn1);
      head.func_78792_a(Fhorn3);
      head.func_78792_a(Fhorn4);
      head.func_78792_a(F2horn1);
      head.func_78792_a(F2horn2);
      body.func_78792_a(tail1);
      body.func_78792_a(tail2);
      // The scouter parts are built after the attachments and are never attached, so renderHairs
      // has to apply head's transform to them. Each pivot is set before its box, and x=4 places
      // them at the edge of the head box, which spans -4 to 4.
      scouter1 = new ModelRenderer(this, 100, 1);
      scouter1.func_78793_a(4F, -5F, -2F);
      scouter1.func_78790_a(0F, 0F, 0F, 1, 4, 3, 0F);
      scouter2 = new ModelRenderer(this, 100, 13);
      scouter2.func_78793_a(4F, -4F, -5F);
      scouter2.func_78790_a(0F, 0F, 0F, 1, 2, 3, 0F);
      scouterPanel = new ModelRenderer(this, 100, 23);
      scouterPanel.func_78793_a(1F, -4F, -5F);
      // The panel is 0 deep, making it a flat 3x2 sheet that renderHairs draws at 0.4 alpha.
      scouterPanel.func_78790_a(0F, 0F, 0F, 3, 2, 0, 0F);
  }
  
  /**
   * Stores the X, Y and Z angles in radians. transRot reads the same three fields but applies them
   * in the order Z, Y, X.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }
  
  @Override
  public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
  {
  func_78087_a(f, f1, f2, f3, f4, f5, entity);
    GL11.glPushMatrix();
    
     // The scale applies to everything drawn until the final pop, including the scouter.
     GL11.glScalef(F, F, F);

		 if(!Y2)
	 {
    	// With F=2 this shifts by (2-1)*-0.74 = -0.74. When Y is set, another -0.74*3.65 = -2.701
    	// is added, for about -3.44 in total.
    	float ff1 = -0.74F;
	    GL11.glTranslatef(0.0F, (F - 1.0F) * ff1, 0.0F);
	    
	    if(Y)
	    {
		    GL11.glTranslatef(0.0F, (F - 1.0F) * ff1 * 3.65F, 0.0F);
	    }
	 }
	 else
	 {
    	// With F=2 the divisor gives diff = 0.6/2*-2.45 = -0.735, and the shift is (2-1)*-0.735.
    	// At F=1 the shift is 0 whatever diff is.
    	float ff1 = -2.45F;
	    float ff2 = 0.6F;
	    float diff = 0.6F / F * ff1;
	    GL11.glTranslatef(0.0F, (F - 1.0F) * diff, 0.0F);
	 } 
    
    
    
    head.func_78785_a(f5);
    // This equals 0.0625. transRot uses it to turn head's pivot into GL units, and the scouter
    // parts are drawn with it as their scale.
    float par1 = 1F / 16F;
    // The scouter is drawn with the head, so it takes the F scale and the offsets above, and
    // follows the head through transRot.
    renderHairs(par1, "SCOUT",f2);
    
    // This second scale multiplies the earlier one, so with F=2 the body, arms, legs and shoulders
    // end up at 4 times their size while the head stays at 2.
    if(Y)
    {
    	 GL11.glScalef(F, F, F);
    }
    
    body.func_78785_a(f5);
    rightarm.func_78785_a(f5);
    leftarm.func_78785_a(f5);
    rightleg.func_78785_a(f5);
    leftleg.func_78785_a(f5);
    leftarmshoulder.func_78785_a(f5);
    rightarmshoulder.func_78785_a(f5);
    // Restores the matrix saved at the start, undoing both scales and the offsets.
    GL11.glPopMatrix();
  }
  
  // applies the given part's offset and rotation to the current matrix
  private void transRot(float par1, ModelRenderer renderer) {
	    // The pivot is multiplied by par1, so with 1/16 a pivot value of 16 moves one GL unit. The
	    // pivot is applied before any rotation, so the part turns about its own pivot.
	    GL11.glTranslatef(renderer.field_78800_c * par1, renderer.field_78797_d * par1, renderer.field_78798_e * par1);
	    // Rotations go Z, then Y, then X, and each angle is multiplied by 57.295776 to turn
	    // radians into degrees. An angle of exactly 0 skips its call.
	    if (renderer.field_78808_h!= 0.0F)
	    {
	      GL11.glRotatef(renderer.field_78808_h* 57.295776F, 0.0F, 0.0F, 1.0F);
	    }

	    if (renderer.field_78796_g!= 0.0F)
	    {
	      GL11.glRotatef(renderer.field_78796_g* 57.295776F, 0.0F, 1.0F, 0.0F);
	    }

	    if (renderer.field_78795_f!= 0.0F)
	    {
	      GL11.glRotatef(renderer.field_78795_f* 57.295776F, 1.0F, 0.0F, 0.0F);
	    }
	  }
  /**
   * Draws the scouter only when hair equals "SCOUT" and otherwise draws nothing. It returns an
   * empty string in both cases.
   */
  public String renderHairs(float par1, String hair,float par3)
  {
	  if(hair.equals("SCOUT")){
	    // The push keeps head's transform and the blend color work local to the scouter, and the
	    // matching pop restores the matrix for the body drawn next in render.
	    GL11.glPushMatrix();
	    
	    // Applying head's pivot and angles here makes the scouter turn with the head yaw and pitch
	    // that the pose method has just set.
	    transRot(par1,head);
	    
	    GL11.glScalef(1F, 1F, 1F); 
	    scouter1.func_78785_a(par1);
	    scouter2.func_78785_a(par1);
	    // Standard alpha blending with color alpha 0.4 makes the panel translucent while scouter1
	    // and scouter2, drawn before blending is on, stay opaque. Blending is turned off again
	    // before the pop.
	    GL11.glEnable(GL11.GL_BLEND);
	    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	    GL11.glColor4f(1F, 1F, 1F, 0.4F);
	    scouterPanel.func_78785_a(par1);
	    GL11.glDisable(GL11.GL_BLEND);
	    GL11.glPopMatrix();
	 }
	  return "";
  }

  @Override
  public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity par7Entity)
  {
	  // Divides by 57.295776 to turn degrees into radians, so f3=90 gives about 1.5708.
	  head.field_78796_g = f3 / 57.295776F;
      head.field_78795_f = f4 / 57.295776F;
      // Multiplying 2.0F by 0.5F leaves cos(f*0.6662+PI)*f1. With f=0 and f1=1 the right arm gets
      // -1 and the left arm +1, so the arms swing in opposite phase.
      rightarm.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + (float)Math.PI) * 2.0F * f1 * 0.5F;
      rightarmshoulder.field_78795_f = rightarm.field_78795_f;
      leftarm.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 2.0F * f1 * 0.5F;
      leftarmshoulder.field_78795_f = leftarm.field_78795_f;
      rightarm.field_78808_h = 0.0F;
      rightarmshoulder.field_78808_h = rightarm.field_78808_h;
      leftarm.field_78808_h = 0.0F;
      leftarmshoulder.field_78808_h = leftarm.field_78808_h;
      // The legs swing 1.4 times f1 with phases opposite to the arms on the same side. With f=0
      // and f1=1 the right leg gets 1.4 and the left leg -1.4.
      rightleg.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 1.4F * f1;
      leftleg.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + (float)Math.PI) * 1.4F * f1;
      rightleg.field_78796_g = 0.0F;
      leftleg.field_78796_g = 0.0F;

      // When field_78093_q is set, both arms are tipped forward by a further 0.62831855. The
      // walking leg angles are replaced by a fixed -1.2566371 pitch and are spread by opposite
      // yaws of 0.31415927.
      if (field_78093_q)
      {
          rightarm.field_78795_f -= 0.62831855F;
          rightarmshoulder.field_78795_f = rightarm.field_78795_f;
          leftarm.field_78795_f -= 0.62831855F;
          leftarmshoulder.field_78795_f = leftarm.field_78795_f;
          rightleg.field_78795_f = -1.2566371F;
          leftleg.field_78795_f = -1.2566371F;
          rightleg.field_78796_g = 0.31415927F;
          leftleg.field_78796_g = -0.31415927F;
      }

      rightarm.field_78796_g = 0.0F;
      rightarmshoulder.field_78796_g = rightarm.field_78796_g;
      leftarm.field_78796_g = 0.0F;
      leftarmshoulder.field_78796_g = leftarm.field_78796_g;
      float swingProgress;
      float swingArc;
      float headTilt;

      // Values of -9990 or below skip this branch, leaving no body twist and no swing offsets.
      // Otherwise field_78095_p is read as a swing progress.
      if (field_78095_p > -9990.0F)
      {
          swingProgress = field_78095_p;
          // The body yaw is sin(sqrt(p)*2PI)*0.2. At p=0.0625 the root is 0.25, the sine of PI/2
          // is 1, and the yaw is 0.2. At p=0.25 the sine of PI gives about 0.
          body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * (float)Math.PI * 2.0F) * 0.2F;
          // Arm and shoulder pivots move on a circle of radius 5 around the body axis. At yaw 0
          // the right arm lands at x=-5, z=0, which matches the pivot set in the constructor.
          rightarm.field_78798_e = MathHelper.func_76126_a(body.field_78796_g) * 5.0F;
          rightarm.field_78800_c = -MathHelper.func_76134_b(body.field_78796_g) * 5.0F;
          leftarm.field_78798_e = -MathHelper.func_76126_a(body.field_78796_g) * 5.0F;
          leftarm.field_78800_c = MathHelper.func_76134_b(body.field_78796_g) * 5.0F;
          rightarm.field_78796_g += body.field_78796_g;
          leftarm.field_78796_g += body.field_78796_g;
          leftarm.field_78795_f += body.field_78796_g;
          rightarmshoulder.field_78798_e = MathHelper.func_76126_a(body.field_78796_g) * 5.0F;
          rightarmshoulder.field_78800_c = -MathHelper.func_76134_b(body.field_78796_g) * 5.0F;
          leftarmshoulder.field_78798_e = -MathHelper.func_76126_a(body.field_78796_g) * 5.0F;
          leftarmshoulder.field_78800_c = MathHelper.func_76134_b(body.field_78796_g) * 5.0F;
          rightarmshoulder.field_78796_g += body.field_78796_g;
          leftarmshoulder.field_78796_g += body.field_78796_g;
          leftarmshoulder.field_78795_f += body.field_78796_g;
          // This eases the progress to 1-(1-p)^4. At p=0.5 that is 1-0.0625 = 0.9375, and swingArc
          // = sin(0.9375*PI) is about 0.195.
          swingProgress = 1.0F - field_78095_p;
          swingProgress *= swingProgress;
          swingProgress *= swingProgress;
          swingProgress = 1.0F - swingProgress;
          swingArc = MathHelper.func_76126_a(swingProgress * (float)Math.PI);
          // At p=0.5 with head pitch 0 this is 1*0.7*0.75 = 0.525, so the right arm pitch drops by
          // 0.195*1.2+0.525, about 0.759.
          headTilt = MathHelper.func_76126_a(field_78095_p * (float)Math.PI) * -(head.field_78795_f - 0.7F) * 0.75F;
          rightarm.field_78795_f -= (float)((swingArc * 1.2D) + (double)headTilt);
          rightarm.field_78796_g += body.field_78796_g * 2.0F;
          rightarm.field_78808_h = MathHelper.func_76126_a(field_78095_p * (float)Math.PI) * -0.4F;
          rightarmshoulder.field_78795_f = (float)((double)rightarm.field_78795_f - ((swingArc * 1.2D) + (double)headTilt));
          rightarmshoulder.field_78796_g += body.field_78796_g * 2.0F;
          rightarmshoulder.field_78808_h = MathHelper.func_76126_a(field_78095_p * (float)Math.PI) * -0.4F;
      }

      // The idle sway depends only on f2, so it runs even when the model stands still. The Z angle
      // shifts by cos(f2*0.09)*0.05+0.05, which stays between 0 and 0.1, in opposite directions
      // for each arm.
      rightarm.field_78808_h += MathHelper.func_76134_b(f2 * 0.09F) * 0.05F + 0.05F;
      rightarmshoulder.field_78808_h = rightarm.field_78808_h;
      leftarm.field_78808_h -= MathHelper.func_76134_b(f2 * 0.09F) * 0.05F + 0.05F;
      leftarmshoulder.field_78808_h = leftarm.field_78808_h;
      // A small sine of f2*0.067, at most 0.05 radians, nods the arms back and forth, opposite to
      // each other. The shoulders copy the result so they end matching the arms.
      rightarm.field_78795_f += MathHelper.func_76126_a(f2 * 0.067F) * 0.05F;
      rightarmshoulder.field_78795_f = rightarm.field_78795_f;
      leftarm.field_78795_f -= MathHelper.func_76126_a(f2 * 0.067F) * 0.05F;
      leftarmshoulder.field_78795_f = leftarm.field_78795_f;
  }

}
