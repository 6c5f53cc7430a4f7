/*
 * Builds and animates a textured humanoid model with spikes and horns on the head, shoulder pads,
 * a six-segment tail and a scouter, all drawn through legacy OpenGL calls. The no-argument
 * constructor lays out every box on a 128×64 texture. It nests the spikes, horns and appule under
 * head, and the tail segments under FroB. The other constructors call it and then set the scale F
 * and the flags Y and Y2. Each frame, func_78088_a first calls func_78087_a to pose the parts from
 * the walk, look, riding, swing and time inputs, then scales and shifts one pushed matrix by F and
 * draws the parts; renderHairs draws the scouter relative to the head and the tail relative to the
 * body through transRot.
 */
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

/**
 * Declares its own part fields rather than reusing the parent's; only these are posed and drawn by
 * the methods below, while field_78093_q and field_78095_p are read from the parent.
 */
public class ModelFreiza extends ModelBiped
{
    //fields
    ModelRenderer head;
    ModelRenderer body;
    ModelRenderer rightarm;
    ModelRenderer leftarm;
    ModelRenderer rightleg;
    ModelRenderer leftleg;
    /**
     * Gets the head's angles each frame but is not a child of head; it is drawn with the body
     * parts, after the optional second scale.
     */
    ModelRenderer headhair;
    /**
     * By the end of func_78087_a each shoulder pad has the same angles as its arm.
     */
    ModelRenderer leftarmshoulder;
    ModelRenderer rightarmshoulder;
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

    //tail segments
    ModelRenderer ftailS1;
    ModelRenderer ftailS2;
    ModelRenderer ftailS3;
    ModelRenderer ftailS4;
    ModelRenderer ftailS5;
    ModelRenderer ftailS6;

    //root of the tail chain
    ModelRenderer FroB;

    //scouter
    ModelRenderer scouter1;
    ModelRenderer scouter2;
    ModelRenderer scouterPanel;


    /**
     * Uniform scale used in func_78088_a; at 1 the size is unchanged and every vertical shift
     * there is 0.
     */
    private float F = 1F;
    /**
     * When true, adds an extra vertical shift and scales every part drawn after the head and
     * scouter by F a second time.
     */
    private boolean Y = false;

    /**
     * Selects the alternative vertical shift, which divides by F; Y's extra shift is then skipped,
     * but its second scale still applies.
     */
    private boolean Y2 = false;

    
    /**
     * Each of these constructors runs the full geometry setup first through this(), so they only
     * set render options afterwards.
     */
    public ModelFreiza(float f)
    {
        this();
        F = f;
    }
    
    public ModelFreiza(float f, boolean isScaled)
    {
        this();
        F = f;
        Y = isScaled;
    }

    public ModelFreiza(float f, boolean isScaled,boolean help)
    {
        this();
        F = f;
        Y = isScaled;
        Y2=help;

    }
  
    /**
     * Pivots and angles set here are the rest pose; func_78087_a and renderHairs overwrite most of
     * them every frame.
     */
    public ModelFreiza()
  {

      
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
      // Mirrored reuse of the right arm's texture region (40,16); its box spans x −1..3 instead of
      // −3..1, so the arms are symmetric about their pivots at x=±5.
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
   
      
      headhair = new ModelRenderer(this,56, 0);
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

      

      // Eight 1×3×1 spikes share texture (18,32) and span y −10..−7, so each overlaps the head box
      // (y −8..0) by 1 unit.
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
      

      // The two horns get opposite Z tilts of 0.2094 rad; with the pivot at the head origin, the
      // tilt swings them around that point.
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
      setRotation(horn1, 0F, 0F, 0.2094395f);

      

      // A second 8×8×8 box at z 4..12, directly against the head box's z=4 face.
      appule = new ModelRenderer(this, 0, 48);
      appule.func_78789_a(-4F, -8F, 4F, 8, 8, 8);
      appule.func_78793_a(0F, 0F, 0F);
      appule.func_78787_b(128, 64);
      appule.field_78809_i = true;
      setRotation(appule, 0F, 0F, 0F);
      

      // Fhorn1/2 use ±0.7854 rad tilts, Fhorn3/4 sit 3 units higher with ±0.2094, and F2horn1/2
      // repeat the ±0.7854 pair at z 6.5, over the appule box.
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
      setRotation(Fhorn1, 0F, 0F, 0.7853982f);
      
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
      setRotation(Fhorn4, 0F, 0F, -0.2094395f);
     
      
      F2horn1 = new ModelRenderer(this, 16, 38);
      F2horn1.func_78789_a(-3.5F, -11F, 6.5F, 2, 4, 2);
      F2horn1.func_78793_a(0F, 0F, 0F);
      F2horn1.func_78787_b(128, 64);
      F2horn1.field_78809_i = true;
      setRotation(F2horn1, 0F, 0F, 0.7853982f);
     
      

      F2horn2 = new ModelRenderer(this, 16, 38);
      F2horn2.func_78789_a(1.5F, -11F, 6.5F, 2, 4, 2);
      F2horn2.func_78793_a(0F, 0F, 0F);
      F2horn2.func_78787_b(128, 64);
      F2horn2.field_78809_i = true;
      setRotation(F2horn2, 0F, 0F, -0.7853982F);
      


      // All six segments are identical 4×4×6 boxes running from their pivot along +z; the angles
      // set here last only until the first tail render replaces them.
      ftailS1 = new ModelRenderer(this, 38, 54);
      ftailS1.func_78789_a(-2F, -2F, 0F, 4, 4, 6);
      ftailS1.func_78793_a(0F, 0F, 0F);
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
      // FroB's box is 0 wide and 0 deep, inflated by 0.02, so it adds almost nothing visible.
      FroB = new ModelRenderer(this, 0, 0);
      FroB.func_78790_a(-0F, -0F, -0F, 0, 12, 0, 0.02f);
      FroB.func_78793_a(0F, 0F, 0F);

      

      // Linking from the tip backwards builds FroB → S1 → … → S6; each pivot set below is relative
      // to its parent.
      ftailS5.func_78792_a(ftailS6);
      ftailS4.func_78792_a(ftailS5);
      ftailS3.func_78792_a(ftailS4);
      ftailS2.func_78792_a(ftailS3);
      ftailS1.func_78792_a(ftailS2);
      FroB.func_78792_a(ftailS1);

      // Replaces the zero pivot above with (2,10,2) in body space; ftailS1 then starts at (0,8,2)
      // before any rotation.
      FroB.field_78800_c=2;
	  FroB.field_78797_d=10;
	  FroB.field_78798_e=2;

	  ftailS1.field_78800_c=-2;
	  ftailS1.field_78797_d=-2;
	  ftailS1.field_78798_e=0;

	  // Each later segment is pivoted 5 units along its parent's z, one less than the 6-unit box
	  // depth, so neighbouring segments overlap by 1 unit.
	  ftailS2.field_78800_c=0;
	  ftailS2.field_78797_d=0;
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

      

      
      
      // As children, these are drawn by head.func_78785_a with the head's pivot and look angles,
      // with no separate posing.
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
      head.func_78792_a(Fhorn2);
      head.func_78792_a(Fhorn1);
      head.func_78792_a(Fhorn3);
      head.func_78792_a(Fhorn4);
      head.func_78792_a(F2horn1);
      head.func_78792_a(F2horn2);
      head.func_78792_a(appule);

      // These pivots are read after transRot has applied the head's transform, so (4,−5,−2) is
      // measured from the head pivot.
      scouter1 = new ModelRenderer(this, 100, 21);
      scouter1.func_78793_a(4.0F, -5.0F, -2.0F);
      scouter1.func_78790_a(0.0F, 0.0F, 0.0F, 1, 4, 3, 0.0F);
      scouter2 = new ModelRenderer(this, 100, 33);
      scouter2.func_78793_a(4.0F, -4.0F, -5.0F);
      scouter2.func_78790_a(0.0F, 0.0F, 0.0F, 1, 2, 3, 0.0F);
      scouterPanel = new ModelRenderer(this, 100, 43);
      scouterPanel.func_78793_a(1.0F, -4.0F, -5.0F);
      scouterPanel.func_78790_a(0.0F, 0.0F, 0.0F, 3, 2, 0, 0.0F);
  }

	  /**
	   * Sets all three angles, in radians, at once; only the constructor calls it.
	   */
	  private void setRotation(ModelRenderer model, float x, float y, float z) {
      model.field_78795_f = x;
      model.field_78796_g = y;
      model.field_78808_h = z;
  }

  
      
    /**
     * Draws the head and body parts inside one pushed matrix scaled by F. The tail and scouter
     * are drawn inside it too, each with the part it follows.
     */
    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
      {
	  	// Posing runs first so the drawn parts use this frame's angles; f2 reaches it as par3, the
	  	// same time value renderHairs gets.
	  	func_78087_a(f, f1, f2, f3, f4, f5, entity);
          GL11.glPushMatrix();
          GL11.glScalef(F, F, F);
          if(!Y2){
			  float ff1 = -0.74F;
			  // With F=2 the shift is (2−1)×−0.74 = −0.74; F=1 gives 0, so an unscaled model is
			  // not moved.
			  GL11.glTranslatef(0.0F, (F - 1F) * ff1, 0.0F);
			  if (Y) {
				  // Y adds 3.65 times that shift again: for F=2 that is −2.701, or −3.441 in all.
				  GL11.glTranslatef(0.0F, (F - 1F) * ff1 * 3.65F, 0.0F);
			  }
          } else {

			  float ff1 = -2.45f;
			  float ff2 = 0.6f;
			  // For F=2, diff = 0.6/2 × −2.45 = −0.735, and times (F−1)=1 gives a −0.735 shift;
			  // F=0 makes diff infinite.
			  float diff = ff2 / F * ff1;

			  GL11.glTranslatef(0.0F, (F - 1F) * diff, 0.0F);
		  }

          // Head and scouter are drawn before the optional second scale, so with Y and F=2 they
          // stay at 2× while the parts below reach 4×.
          head.func_78785_a(f5);
          // A fixed 0.0625 is passed rather than f5; the time value does not affect the scouter
          // branch.
          this.renderHairs(0.0625F, "SCOUT", f2);
          if (Y) {
              GL11.glScalef(F, F, F);

          }

          body.func_78785_a(f5);
          rightarm.func_78785_a(f5);
          leftarm.func_78785_a(f5);
          rightleg.func_78785_a(f5);
          leftleg.func_78785_a(f5);
          headhair.func_78785_a(f5);
          leftarmshoulder.func_78785_a(f5);
          rightarmshoulder.func_78785_a(f5);
          // Called before the pop, so the tail, like the scouter after the head, takes the F scale
          // and the shifts of the part it follows.
          this.renderHairs(0.0625F, "FR", f2);
          GL11.glPopMatrix();

      }
    

      /**
       * Reproduces a part's own transform on the GL matrix. It translates by the pivot times
       * scale, then rotates by the Z, Y and X angles converted to degrees (×180/π), skipping zero
       * angles. Parts drawn afterwards in the same push follow that part without being its
       * children.
       */
      private void transRot(float scale, ModelRenderer part) {
    	  GL11.glTranslatef(part.field_78800_c * scale, part.field_78797_d * scale, part.field_78798_e * scale);
    	  if (part.field_78808_h != 0.0F) GL11.glRotatef(part.field_78808_h * 57.29577951308232F, 0.0F, 0.0F, 1.0F);
    	  if (part.field_78796_g != 0.0F) GL11.glRotatef(part.field_78796_g * 57.29577951308232F, 0.0F, 1.0F, 0.0F);
    	  if (part.field_78795_f != 0.0F) GL11.glRotatef(part.field_78795_f * 57.29577951308232F, 1.0F, 0.0F, 0.0F);
      }
      
      /**
       * Renders the tail ("FR") or the scouter ("SCOUT").
       */
    	
      public String renderHairs(float f5,String i,float f2)
      {  
        // Exact, case-sensitive match; any other string draws nothing, and a null string throws
        // NullPointerException.
        if (i.equals("FR"))
        {
            GL11.glPushMatrix();
            // The tail follows the body's pivot and Y angle; func_78087_a changes that angle only
            // inside its swing branch.
            this.transRot(f5, this.body);
            GL11.glScalef(1.0f, 1.0f, 1.0f);
            // FroB is drawn before the angle updates below, so the segments show the angles
            // computed on the previous call; the first call uses the constructor's angles.
            this.FroB.func_78785_a(f5);
            // Three ±0.1 rad waves with different periods are mixed into the segments; at f2=0,
            // angleA=0, angleB=0.1 and angleC=0.1.
            float angleA = MathHelper.func_76126_a(f2 * 0.02F) * 0.1F;
            float angleB = MathHelper.func_76134_b(f2 * 0.02F) * 0.1F;
            float angleC = MathHelper.func_76134_b(f2 * 0.14F) * 0.1F;
            // Each Y angle is a base value plus a cos(f2×0.09) term that cancels to 0 at f2=0;
            // there S1 gets 0.2, S2 0.2+0.1+0.1=0.4, and S4 0.1+0.3+0.1=0.5.
            this.ftailS1.field_78796_g = 0.2F;
            this.ftailS1.field_78796_g += (MathHelper.func_76134_b(f2 * 0.09F) * 0.2F - 0.2F) + angleA;
            this.ftailS1.field_78795_f = -0.3F;
            this.ftailS2.field_78796_g = 0.2F;
            this.ftailS2.field_78796_g += (MathHelper.func_76134_b(f2 * 0.09F) * 0.2F - 0.2F) + angleB + angleC;
            this.ftailS2.field_78795_f = 0.4F;
            this.ftailS3.field_78796_g = 0.1F;
            this.ftailS3.field_78796_g += (MathHelper.func_76134_b(f2 * 0.09F) * 0.1F - 0.1F) + angleA + angleC;
            // S3 to S6 also swing in X with sin(f2×0.09); at f2=0, S3's X is 0.6+0.3 = 0.9.
            this.ftailS3.field_78795_f = 0.6F;
            this.ftailS3.field_78795_f += MathHelper.func_76126_a(f2 * 0.09F) * 0.4F + 0.3F;
            this.ftailS4.field_78796_g = 0.1F;
            this.ftailS4.field_78796_g += (MathHelper.func_76134_b(f2 * 0.09F) * 0.4F - 0.1F) + angleB;
            this.ftailS4.field_78795_f = 0.3F;
            this.ftailS4.field_78795_f += MathHelper.func_76126_a(f2 * 0.09F) * 0.1F - 0.2F;
            this.ftailS5.field_78796_g = 0.2F;
            this.ftailS5.field_78796_g += (MathHelper.func_76134_b(f2 * 0.09F) * 0.4F - 0.2F) + angleA + angleC;
            this.ftailS5.field_78795_f = -0.2F;
            this.ftailS5.field_78795_f += MathHelper.func_76126_a(f2 * 0.09F) * 0.1F - 0.3F;
            this.ftailS6.field_78796_g = 0.2F;
            this.ftailS6.field_78796_g += (MathHelper.func_76134_b(f2 * 0.09F) * 0.4F - 0.2F) + angleB + angleC;
            this.ftailS6.field_78795_f = -0.4F;
            this.ftailS6.field_78795_f += (MathHelper.func_76126_a(f2 * 0.09F) * 0.4F - 0.4F);
            GL11.glPopMatrix();
          }
          // The head transform is applied by hand here because the scouter parts are not among
          // head's children.
          if (i.equals("SCOUT")) {
            GL11.glPushMatrix();
            this.transRot(f5, this.head);
            GL11.glScalef(1.0f, 1.0f, 1.0f);
            this.scouter1.func_78785_a(f5);
            this.scouter2.func_78785_a(f5);
            // Alpha blending: the panel is drawn
            // at 40% opacity, then blending is switched off again.
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.4f);
            this.scouterPanel.func_78785_a(f5);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
          }
          
  	return "";
  }
      
      /**
       * Sets the model's various rotation angles. For bipeds, par1 and par2 are used for animating the movement of arms and legs, where par1 represents the time(so that arms and legs swing
       * back and forth) and par2 represents how "far" arms and legs can swing at most.
       */
      @Override
      public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity par7Entity)
      {
          // Converts the look inputs from degrees to radians; par4=90 gives about 1.5708.
          this.head.field_78796_g = par4 / (180F / (float)Math.PI);
          this.head.field_78795_f = par5 / (180F / (float)Math.PI);
          this.headhair.field_78796_g = this.head.field_78796_g;
          this.headhair.field_78795_f = this.head.field_78795_f;

		  //ARMS
          this.rightarm.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F + (float) Math.PI) * 2.0F * par2 * 0.5F;
          this.rightarmshoulder.field_78795_f=this.rightarm.field_78795_f;
          this.leftarm.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F) * 2.0F * par2 * 0.5F;
          this.leftarmshoulder.field_78795_f=this.leftarm.field_78795_f;

          // Z angles are reset each frame because the swing and idle sway below add to them
          // instead of assigning.
          this.rightarm.field_78808_h = 0.0F;
          this.rightarmshoulder.field_78808_h=this.rightarm.field_78808_h;
          this.leftarm.field_78808_h = 0.0F;
          this.leftarmshoulder.field_78808_h=this.leftarm.field_78808_h;



		  //LEGS
          this.rightleg.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F) * 1.4F * par2;
          this.leftleg.field_78795_f = MathHelper.func_76134_b(par1 * 0.6662F + (float) Math.PI) * 1.4F * par2;
          
          this.rightleg.field_78796_g = 0.0F;
          this.leftleg.field_78796_g = 0.0F;


          // Riding pose: arms lower their X angle by a further π/5, legs are set to −2π/5 and
          // spread by ±π/10 in Y.
          if (this.field_78093_q)
          {
              this.rightarm.field_78795_f -= 0.62831855f;
              this.rightarmshoulder.field_78795_f=this.rightarm.field_78795_f;
              this.leftarm.field_78795_f -= 0.62831855f;
              this.leftarmshoulder.field_78795_f=this.leftarm.field_78795_f;
              this.rightleg.field_78795_f = -1.2566371F;
              this.leftleg.field_78795_f = -1.2566371F;
              this.rightleg.field_78796_g = 0.31415927F;
              this.leftleg.field_78796_g = -0.31415927F;
          }
          // Arm Y angles are zeroed after the riding block because the swing branch only adds to
          // them.
          this.rightarm.field_78796_g = 0.0F;
          this.rightarmshoulder.field_78796_g=this.rightarm.field_78796_g;
          this.leftarm.field_78796_g = 0.0F;
          this.leftarmshoulder.field_78796_g=this.leftarm.field_78796_g;

          // Runs only while field_78095_p exceeds −9990. At progress 0, every value assigned here
          // equals the rest pose: body Y 0, arm pivots at x=∓5 and z=0, and f7, f8 and the right
          // arm's Z term all 0.
          if (this.field_78095_p > -9990.0F)
          {
              float f6 = this.field_78095_p;
              // Body yaw peaks at ±0.2 rad: p=0.0625 gives sqrt 0.25 and sin(π/2)=1, so 0.2, while
              // p=0.25 gives sin(π)=0, so 0.
              this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * (float)Math.PI * 2.0F) * 0.2F;
              // Moves the arm pivots around a circle of radius 5 so they stay at the body's sides
              // as it yaws; at yaw 0 this gives x=∓5, z=0.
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
              // Eases progress as 1−(1−p)^4: p=0.5 gives 0.9375, and f7 = sin(0.9375π) ≈ 0.195.
              f6 = 1.0F - this.field_78095_p;
              f6 *= f6;
              f6 *= f6;
              f6 = 1.0F - f6;
              float f7 = MathHelper.func_76126_a(f6 * (float)Math.PI);
              // f8 scales with 0.7 minus the head's X angle and peaks mid-swing through sin(pπ).
              float f8 = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
              this.rightarm.field_78795_f -= (float)(f7 * 1.2D + f8);
              this.rightarm.field_78796_g += this.body.field_78796_g * 2.0F;
              this.rightarm.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -0.4F;
              // The X and Z values set for this shoulder are replaced below, when the idle sway
              // copies the arm's final angles into it.
              this.rightarmshoulder.field_78795_f = (float)(this.rightarm.field_78795_f - (f7 * 1.2D + f8));
              this.rightarmshoulder.field_78796_g += this.body.field_78796_g * 2.0F;
              this.rightarmshoulder.field_78808_h = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI) * -0.4F;
          }

          // idle sway
          rightarm.field_78808_h += MathHelper.func_76134_b(par3 * 0.09F) * 0.05F + 0.05F;
          rightarmshoulder.field_78808_h=rightarm.field_78808_h;
          leftarm.field_78808_h -= MathHelper.func_76134_b(par3 * 0.09F) * 0.05F + 0.05F;
          leftarmshoulder.field_78808_h=leftarm.field_78808_h;
          rightarm.field_78795_f += MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
          rightarmshoulder.field_78795_f=rightarm.field_78795_f;
          leftarm.field_78795_f -= MathHelper.func_76126_a(par3 * 0.067F) * 0.05F;
          leftarmshoulder.field_78795_f=leftarm.field_78795_f;
      }
  }
