/*
 * Checks what the mod registered during pre-initialisation, once the game has started: items by
 * mod id and name, a block, entity names, the number of entities, a tile entity and the GUI
 * handler.
 */
package net.RalbeNo.ApolloCrux.Bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Blocks.ApolloBlocks;
import net.RalbeNo.ApolloCrux.Bridge.Blocks.OBJBlocks.TileEntityCrate;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Pan;
import net.RalbeNo.ApolloCrux.Bridge.Entity.JIN;
import net.RalbeNo.ApolloCrux.Bridge.Utils.GuiRegistry;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

public class PreInitTest {

	@BeforeClass
	public static void start() throws Exception {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void preInitRegistersItemsBlocksArmorEntitiesTileEntitiesAndGuiHandler() {
		// findItemStack returns null for a name not registered under Main.MODID, so each of these
		// lines checks one registration.
		assertNotNull(GameRegistry.findItemStack(Main.MODID, "SenzuBeanK1", 1));
		assertNotNull(GameRegistry.findItemStack(Main.MODID, "SuperDragonBlock", 1));
		assertNotNull(GameRegistry.findItemStack(Main.MODID, "vegeta_chest", 1));
		assertSame(ApolloBlocks.blockKameHousePlanks, GameRegistry.blocks.get(Main.MODID + ":kameHousePlanks"));
		// Entity names carry the mod id as a prefix, and the class JIN is registered as MentorNpc.
		assertEquals(Main.MODID + ".MentorNpc", EntityRegistry.entities.get(JIN.class).name);
		assertEquals(Main.MODID + ".Pan", EntityRegistry.entities.get(Entity_Pan.class).name);
		// Counts only registrations owned by Main.instance, so adding or removing one of the mod's
		// entities changes this 38.
		assertEquals(38, EntityRegistry.entities.values().stream().filter(r -> r.mod == Main.instance).count());
		// The crate tile entity is registered under the key DBApolloCrate, without the mod id.
		assertSame(TileEntityCrate.class, GameRegistry.tileEntities.get("DBApolloCrate"));
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(Main.instance) instanceof GuiRegistry);
	}
}
