/*
 * Registers the mod's entity classes with Forge, giving them consecutive ids that start at the
 * value returned by EntityRegistry.findGlobalUniqueEntityId. Every registration uses the same
 * settings: the mod instance from Main, 80, 5 and true, which registerModEntity takes as tracking
 * range, update frequency and whether velocity updates are sent. Each class's id depends on its
 * place in the list, so reordering or inserting lines shifts the ids of every later class.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import cpw.mods.fml.common.registry.EntityRegistry;

import net.RalbeNo.ApolloCrux.Bridge.Main;

public class RegistryEntity {
	/**
	 * Holds the next id to hand out; after registerEntities it is 38 past the starting value, one
	 * beyond the last id used.
	 */
	public static int entityID;

	/**
	 * Registers 38 classes in a fixed order. The post-increment passes the current id and then
	 * raises it, so with a starting value of N, JIN gets N, Entity_KiAttack gets N+1 and
	 * Entity_Amond gets N+2.
	 */
	public static void registerEntities() {
		entityID = EntityRegistry.findGlobalUniqueEntityId();
		// The registered name strings differ from some class names; for example, JIN is registered
		// as MentorNpc and Entity_Dino as Dinosaur.
		EntityRegistry.registerModEntity(JIN.class,"MentorNpc",entityID++,Main.instance, 80, 5, true);
		// The projectile uses the same range, frequency and velocity settings as the creatures;
		// its extra client state travels through its IEntityAdditionalSpawnData methods.
		EntityRegistry.registerModEntity(Entity_KiAttack.class, "KiAttack", entityID++, Main.instance, 80, 5, true);

		EntityRegistry.registerModEntity(Entity_Amond.class, "Amond", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_BlackSmokeShenron.class, "BlackSmokeShenron", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Broly_1.class, "Broly_1", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Broly_2.class, "Broly_2", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Broly_3.class, "Broly_3", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Cacao.class, "Cacao", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Dino.class, "Dinosaur", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Giru.class, "Giru", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_GreatApe.class, "GreatApe", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_HazeShenron.class, "HazeShenron", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_HWM100X.class, "HWM100X", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Icarus.class, "Icarus", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Luud.class, "Luud", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Metamacha.class, "Metamacha", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Mouma.class, "Mouma", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Mutchy.class, "Mutchy", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_NaturonShenron.class, "NaturonShenron", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Namekian.class, "Namekian", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_NuovaShenron.class, "NouvaShenron", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_OmegaShenron.class, "OmegaShenron", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_OracleFish.class, "OracleFish", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Pan.class, "Pan", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Paragus.class, "Paragus", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_PunchingMachine.class, "PunchingMachine", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_RageShenron.class, "RageShenron", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Rilldo.class, "Rilldo", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_ShopBot.class, "ShopBot", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_SlugTrooper.class, "SlugTrooper", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_SSJ4Goku.class, "SSJ4Goku", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_SSJ4Vegeta.class, "SSJ4Vegeta", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Super17.class, "Super17", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_SuperBaby.class, "SuperBaby", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_ToriBot.class, "ToriBot", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_Uub.class, "Uub", entityID++, Main.instance, 80, 5, true);
		EntityRegistry.registerModEntity(Entity_WheelBot.class, "WheelBot", entityID++, Main.instance, 80, 5, true);
		// The last registration takes id N+37 and leaves entityID at N+38.
		EntityRegistry.registerModEntity(Entity_Zoonama.class, "Zoonama", entityID++, Main.instance, 80, 5, true);
	}
}
