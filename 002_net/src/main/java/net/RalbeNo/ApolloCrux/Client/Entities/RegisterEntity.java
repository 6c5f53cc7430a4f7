/*
 * Binds each entity class of the mod to the client-side renderer that draws it, so the game knows
 * which renderer and model to use when one of these entities appears. A single static method does
 * all the work by calling the FML rendering registry once per class, and it keeps no state. The
 * camera, the ki attack and the three aura kinds get dedicated renderer classes. Every character
 * entity gets a RenderEntity wrapped around its own new model instance, with a shadow size of 0.5.
 */
package net.RalbeNo.ApolloCrux.Client.Entities;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Entity.EntityAura;
import net.RalbeNo.ApolloCrux.Bridge.Entity.EntityAura2;
import net.RalbeNo.ApolloCrux.Bridge.Entity.EntityAuraRing;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Amond;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_BlackSmokeShenron;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Broly_1;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Broly_2;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Broly_3;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Cacao;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Dino;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Giru;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_GreatApe;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_HWM100X;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_HazeShenron;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Icarus;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Luud;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Metamacha;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Mouma;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Mutchy;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Namekian;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_NaturonShenron;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_NuovaShenron;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_OmegaShenron;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_OracleFish;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Pan;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Paragus;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_PunchingMachine;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_RageShenron;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Rilldo;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_SSJ4Goku;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_SSJ4Vegeta;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_ShopBot;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_SlugTrooper;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Super17;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_SuperBaby;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_ToriBot;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Uub;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_WheelBot;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Zoonama;
import net.RalbeNo.ApolloCrux.Client.Aura.RenderAura;
import net.RalbeNo.ApolloCrux.Client.Aura.RenderAura2;
import net.RalbeNo.ApolloCrux.Client.Aura.RenderAuraRing;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Amond;
import net.RalbeNo.ApolloCrux.Client.Models.Model_BlackSmokeShenron;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Broly_1;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Broly_2;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Cacao;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Dino;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Giru;
import net.RalbeNo.ApolloCrux.Client.Models.Model_GreatApe;
import net.RalbeNo.ApolloCrux.Client.Models.Model_HWM100X;
import net.RalbeNo.ApolloCrux.Client.Models.Model_HazeShenron;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Icarus;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Luud;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Metamacha;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Mouma;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Mutchy;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Namekian;
import net.RalbeNo.ApolloCrux.Client.Models.Model_NaturonShenron;
import net.RalbeNo.ApolloCrux.Client.Models.Model_NuovaShenron;
import net.RalbeNo.ApolloCrux.Client.Models.Model_OmegaShenron;
import net.RalbeNo.ApolloCrux.Client.Models.Model_OracleFish;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Pan;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Paragus;
import net.RalbeNo.ApolloCrux.Client.Models.Model_PunchingMachine;
import net.RalbeNo.ApolloCrux.Client.Models.Model_RageShenron;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Rilldo;
import net.RalbeNo.ApolloCrux.Client.Models.Model_SSJ4;
import net.RalbeNo.ApolloCrux.Client.Models.Model_ShopBot;
import net.RalbeNo.ApolloCrux.Client.Models.Model_SlugTrooper;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Super17;
import net.RalbeNo.ApolloCrux.Client.Models.Model_SuperBaby;
import net.RalbeNo.ApolloCrux.Client.Models.Model_ToriBot;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Uub;
import net.RalbeNo.ApolloCrux.Client.Models.Model_WheelBot;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Zoonama;
import net.RalbeNo.ApolloCrux.Client.Render.Camera;
import net.RalbeNo.ApolloCrux.Client.Render.Render_KiAttack;

/**
 * Holds only the static registration method and keeps no fields.
 */
public class RegisterEntity {

	/**
	 * SideOnly strips this method from the dedicated server build, so any caller must itself run
	 * only on the client, such as a client proxy; calling it from common code would fail on a
	 * server with a missing method.
	 */
	@SideOnly(Side.CLIENT)
    public static void client(){
        // Camera entities are drawn with a RenderEntity holding a Model_Pan, the same model class
        // used for Entity_Pan below, though each registration builds its own model instance.
        RenderingRegistry.registerEntityRenderingHandler(Camera.class, new RenderEntity(new Model_Pan(), .5f));
        // Ki attacks use a dedicated renderer rather than RenderEntity, so they do not get
        // RenderEntity's fixed blank texture or its handling of invisible entities.
        RenderingRegistry.registerEntityRenderingHandler(Entity_KiAttack.class, new Render_KiAttack());
        // Each of the three aura entity classes is paired one to one with its own renderer class.
        RenderingRegistry.registerEntityRenderingHandler(EntityAura.class, new RenderAura());
        RenderingRegistry.registerEntityRenderingHandler(EntityAura2.class, new RenderAura2());
        RenderingRegistry.registerEntityRenderingHandler(EntityAuraRing.class, new RenderAuraRing());
        
        // From here on each character entity gets a fresh RenderEntity with a fresh model; 0.5f is
        // the shadow size handed to the RendererLivingEntity constructor, so every one of these
        // casts the same shadow radius regardless of how big its model is.
        RenderingRegistry.registerEntityRenderingHandler(Entity_Amond.class, new RenderEntity(new Model_Amond(), .5f));

		RenderingRegistry.registerEntityRenderingHandler(Entity_BlackSmokeShenron.class, new RenderEntity(new Model_BlackSmokeShenron(), .5f));
		// Each line pairs one entity class with one model class; swapping the model here changes
		// only how that entity looks on the client, not its behaviour or its hitbox, which the
		// entity class sets.
		RenderingRegistry.registerEntityRenderingHandler(Entity_Broly_1.class, new RenderEntity(new Model_Broly_1(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Broly_2.class, new RenderEntity(new Model_Broly_2(), .5f));
		// Entity_Broly_3 is drawn with Model_Broly_2, the same model class as Entity_Broly_2, so
		// both show the same model geometry with RenderEntity's shared texture.
		RenderingRegistry.registerEntityRenderingHandler(Entity_Broly_3.class, new RenderEntity(new Model_Broly_2(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Cacao.class, new RenderEntity(new Model_Cacao(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Dino.class, new RenderEntity(new Model_Dino(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Giru.class, new RenderEntity(new Model_Giru(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_GreatApe.class, new RenderEntity(new Model_GreatApe(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_HazeShenron.class, new RenderEntity(new Model_HazeShenron(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_HWM100X.class, new RenderEntity(new Model_HWM100X(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Icarus.class, new RenderEntity(new Model_Icarus(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Luud.class, new RenderEntity(new Model_Luud(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Metamacha.class, new RenderEntity(new Model_Metamacha(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Mouma.class, new RenderEntity(new Model_Mouma(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Mutchy.class, new RenderEntity(new Model_Mutchy(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_NaturonShenron.class, new RenderEntity(new Model_NaturonShenron(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Namekian.class, new RenderEntity(new Model_Namekian(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_NuovaShenron.class, new RenderEntity(new Model_NuovaShenron(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_OmegaShenron.class, new RenderEntity(new Model_OmegaShenron(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_OracleFish.class, new RenderEntity(new Model_OracleFish(), .5f));
		// Entity_Pan uses the model class also given to Camera above, but with its own instance,
		// so any pose stored in the model while rendering is not shared between the two renderers.
		RenderingRegistry.registerEntityRenderingHandler(Entity_Pan.class, new RenderEntity(new Model_Pan(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Paragus.class, new RenderEntity(new Model_Paragus(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_PunchingMachine.class, new RenderEntity(new Model_PunchingMachine(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_RageShenron.class, new RenderEntity(new Model_RageShenron(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Rilldo.class, new RenderEntity(new Model_Rilldo(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_ShopBot.class, new RenderEntity(new Model_ShopBot(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_SlugTrooper.class, new RenderEntity(new Model_SlugTrooper(), .5f));
		// The two SSJ4 entities share the Model_SSJ4 class and differ only by the constructor
		// argument, 0 here and 1 on the next line, each in its own model instance.
		RenderingRegistry.registerEntityRenderingHandler(Entity_SSJ4Goku.class, new RenderEntity(new Model_SSJ4(0), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_SSJ4Vegeta.class, new RenderEntity(new Model_SSJ4(1), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Super17.class, new RenderEntity(new Model_Super17(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_SuperBaby.class, new RenderEntity(new Model_SuperBaby(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_ToriBot.class, new RenderEntity(new Model_ToriBot(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_Uub.class, new RenderEntity(new Model_Uub(), .5f));
		RenderingRegistry.registerEntityRenderingHandler(Entity_WheelBot.class, new RenderEntity(new Model_WheelBot(), .5f));
		// This is the last registration; a new entity that should be drawn with its own model
		// through the generic renderer needs a line of the same shape here.
		RenderingRegistry.registerEntityRenderingHandler(Entity_Zoonama.class, new RenderEntity(new Model_Zoonama(), .5f));
    }
}
