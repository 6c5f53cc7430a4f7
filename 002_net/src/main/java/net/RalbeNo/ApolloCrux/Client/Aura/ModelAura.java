/*
 * Draws one flat aura piece on a biped model that grows and tilts as its age advances. render has
 * setRotationAngles place the piece from age and period, adds any extra rotation, draws it, then
 * removes that rotation.
 */
package net.RalbeNo.ApolloCrux.Client.Aura;

import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelAura extends ModelBiped
{
  ModelRenderer aura;
  int auraSize = 32;

  public ModelAura()
  {
    // Set default texture width and height
	  field_78090_t = 64;
	  field_78089_u = 32;
    
    int verOff = 0;
    int horOff = 0;

    aura = new ModelRenderer(this, verOff, horOff);
    aura.func_78789_a(-16F, -27.2F, -12.8F, auraSize, auraSize, 0);
    aura.func_78793_a(0F, SUBEvents.getTVf(0), 0F);
    setRotation(aura, 0F, 0F, 0F);
  }

  public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float f5, float xRot, float yRot, float zRot)
  {
    // f = speed
    // f1 = layer
    // f2 = age
    // f5 = render scale

    setRotationAngles(f, f1, f2, f3, f4, f5, entity, false);

    // Extra angles in degrees are added only for this draw; the subtraction below undoes them so
    // they don't pile up across frames.
    if (xRot != 0F || yRot != 0F || zRot != 0F)
    {
      aura.field_78795_f += (float) Math.toRadians(xRot);
      aura.field_78796_g += (float) Math.toRadians(yRot);
      aura.field_78808_h += (float) Math.toRadians(zRot);
    }

    aura.func_78785_a(f5);

    if (xRot != 0F || yRot != 0F || zRot != 0F)
    {
      aura.field_78795_f -= (float) Math.toRadians(xRot);
      aura.field_78796_g -= (float) Math.toRadians(yRot);
      aura.field_78808_h -= (float) Math.toRadians(zRot);
    }
  }

  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

  public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, Entity entity, boolean kk)
  {
    // f2 = age
	float Offset = f2;
	// Age wraps by one period only once: age 50 with period 20 becomes 30, not 10.
	if (Offset > f)
		Offset -= f;
	
    // Aura size scales proportionally to its duration
    float maxAge = 100/f;
	float perc = Offset*maxAge;
	// perc is age as a percent of the period: period 20, age 10 and kk false give perc 50 and
	// Offset 50*0.01*32 = 16.
	Offset = perc*(kk?0.0125f:0.01f)*auraSize;

	aura.field_78797_d = 55f + Offset;  // Pretty much all measurements are in render units (ie 8 units per block)
	aura.field_82908_p = -Offset * 0.2f;
	// An Offset of 16 gives -0.3 + 9*0.053, about 0.177.
	aura.field_82907_q = Offset < 8 ? 0.4f - Offset * 0.1f : -0.3f + (Offset - 7)* 0.053f;
    aura.field_78795_f = 0.8726646F - perc*0.01f - f1;
  }

  /**
   * Arguments are reordered for render: f5 becomes the period, f2 the layer, f1 the age and f the
   * scale.
   */
  public void renderModel(Entity entity, float f, float f1, float f2, float f5) {this.render(entity, f5, f2, f1, 0f, 0f, f, 0f, 0f, 0f);}	
  public void renderModel(Entity entity, float f, float f1, float f2, float f5, float xRot, float yRot, float zRot)
  {this.render(entity, f5, f2, f1, 0f, 0f, f, xRot, yRot, zRot);}

  public int func_78104_a()
  {
	  return 8;
  }  
}
