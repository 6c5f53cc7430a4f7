package net.RalbeNo.ApolloCrux.Bridge;

import static net.minecraft.util.EnumChatFormatting.AQUA;
import static net.minecraft.util.EnumChatFormatting.DARK_AQUA;
import static net.minecraft.util.EnumChatFormatting.GRAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

import org.junit.BeforeClass;
import org.junit.Test;

/** The language file the game loads at start: the Client's texts, item names, and the saga a gear coin's name carries. */
public class LanguageTest {

	@BeforeClass
	public static void start() throws Exception {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void textsAndItemsAreEnglishAndTheGtCoinNamesItsOwnSaga() {
		assertEquals("Quit", Translate.get("MainMenu.Quit_Yes"));
		assertEquals("Error", Translate.get("General.Error"));
		assertEquals("Senzu Bean", new ItemStack(ApolloItemRegistry.senzuBean).func_82833_r());

		ItemStack coin = new ItemStack(ApolloItemRegistry.gearCoin, 1, 60);
		coin.func_77982_d(new NBTTagCompound());
		List<String> lines = new ArrayList<String>();
		coin.func_77973_b().func_77624_a(coin, null, lines, false);
		assertTrue(lines.toString(), lines.contains(GRAY + "Obtained from the " + DARK_AQUA + "GT " + AQUA + "Saga"));
		// the tooltip renames a tagged coin after the saga it read from the name
		assertTrue(EnumChatFormatting.func_110646_a(coin.func_82833_r()).startsWith("GT Saga Gear Coin"));
	}

	@Test
	public void aClientLanguageOutsideTheListStillRatesEachListedLanguage() {
		String clientLanguage = net.RalbeNo.ApolloCrux.Client.Main.mc.field_71474_y.field_74363_ab;
		net.RalbeNo.ApolloCrux.Client.Main.mc.field_71474_y.field_74363_ab = "en_GB";
		try {
			// the test data's en_US file holds two entries and its fr_FR file one
			assertEquals(1.0, Translate.getTranslationRate("en_US"), 0);
			assertEquals(0.5, Translate.getTranslationRate("fr_FR"), 0);
		} finally {
			net.RalbeNo.ApolloCrux.Client.Main.mc.field_71474_y.field_74363_ab = clientLanguage;
		}
	}
}
