/*
 * Central static store of the mod's items and creative tabs. The tabs are built when the class
 * loads. registerItems later fills the item fields in two passes: first each item is constructed
 * with its unlocalized name, texture and sometimes a tab, then each is handed to GameRegistry,
 * mostly under that name with its "item." prefix cut off. The other static methods work on stacks
 * of these items: they write and check owner tags, map a stack to a row of rarityDetails, rewrite
 * old mod-id prefixes, and turn a stack into a colon-separated string and back.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Blocks.ApolloBlocks;
import net.RalbeNo.ApolloCrux.Bridge.Blocks.DragonBlock01Block;
import net.RalbeNo.ApolloCrux.Bridge.Blocks.DragonBlock01Item;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ArmorRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ArmorSetup;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

/**
 * Holds the mod's item fields and creative tabs, registers the items, and provides owner tagging,
 * rarity lookup, old-id migration and string forms of stacks.
 */
public class ApolloItemRegistry {
	
	/*------------------
	 * CONSUMABLE ITEMS
	 *------------------
	 */
	
	// Senzu Beans \\
	 
	public static Item senzuBean;
 	/**
 	 * Every item field here stays null until registerItems runs. Code that reads one earlier, such
 	 * as a tab icon or a block drop, sees null.
 	 */
 	public static Item dinoMeat;
	public static Item divineNoodles;
	/**
	 * Each tier is a separate Item instance with its own registry name, not a metadata value on
	 * one shared item.
	 */
	public static Item vitaDrink1, vitaDrink2, vitaDrink3;
	public static Item healade1, healade2, healade3;
	public static Item esupplements1, esupplements2, esupplements3;
	public static Item kiStimulant1, kiStimulant2, kiStimulant3;
	public static Item focusCandy1, focusCandy2, focusCandy3;
	public static Item pills1, pills2, pills3;
	
	// Events
	
	public static Item beerusFish, spookyCandy, spookyCandy2, jollyGingerBread, jollyCandyCane;
	public static Item spookyEssence, spookyEssenceMega, jollyPresent, jollyPresentCollectable;
	public static Item anniversaryCoin, friezaForceToken, universe6Token, futureToken;
	public static Item spookyBasket, jollyPrizePresent;
	
	
	// BaseMaterials
	
	public static Item materialBase;
	public static Item foodMaterial;
	
	// Boosters
	public static Item tpbooster1, tpbooster2, tpbooster3, expBooster, zeniBooster;
	
	/*----------------
	 * ENHANCE ITEMS
	 *----------------
	 */
	
	public static Item enhanceShard;
	public static Item enhanceGem;
	public static Item enhanceRune;
	
	// Armors / Gear
	
	public static Item gearCoin;
	public static Item gearOre;
	
	/*-------------------------
	 * CHARACTER / QUEST ITEMS
	 *-------------------------
	 */
	
	public static Item itemCharacter;
	public static Item itemTitleScroll;
	public static Item itemRankScroll;
	public static Item itemCosmeticBag;
	
	/*
	 * ZSoul Items
	 */
	public static Item ltt;
	public static Item mtt;
	public static Item htt;
	public static Item gtt;
	public static Item racialZSoul;
	public static Item zSoulT1;
	public static Item zSoulT2;
	public static Item zSoulT3;
	public static Item zSoulT2Fragment;
	public static Item zSoulT1Fragment;
	public static Item zSoulT3Fragment;
	public static Item kaioShard;
	public static Item kaioPiece;
	public static Item kaioRising;
	
	
	/*
	 * EXP Items
	 */
	
	public static Item godKi;
	public static Item primalKi;
	public static Item divineKi;
	public static Item potentialUnleash;
	public static Item potaraEarring;
	
	/* --------------------
	 * MISCELLANEOUS ITEMS
	 * --------------------
	 */
	
	public static Item itemDonorCoin, itemDonorCoin2;
	
	/*
	 * Currency Items
	 */
	public static Item itemZeni1;
	public static Item itemZeni2;
	public static Item itemZeni3;
	public static Item itemZeni4;
	public static Item itemZeni5;
	public static Item itemZeni6;
	
	/**
	 * Nine crate keys, each an ItemCrateKey given its own label string; they are built and
	 * registered near the end of registerItems.
	 */
	public static Item itemLowTierKey, itemMidTierKey, itemHighTierKey, itemGodTierKey, itemEventKey, itemGoldenKey, itemSpookyKey, itemChristmasKey, item500EventKey;
	
	/*
	 * Training Points
	 */
	public static Item itemTP25, itemTP100, itemTP1K, itemTP10K, itemTP100K, itemTP1M, itemTP10M;
	
	/*
	 * Dragon Ball Blocks
	 */
	
	public static Block blockSuperDragonBall;
	/**
	 * Assigned together with blockSuperDragonBall in registerItems. DragonBlock01Block reads this
	 * field whenever one of its blocks breaks.
	 */
	public static Item itemSuperDragonBall;
	
	/**
	 * Every call builds new item instances and registers the same names again, so this must run
	 * only once.
	 */
	public static void registerItems() {
		
		/* ----------------
		 * CONSUMABLE ITEMS
		 * ----------------
		 */
		senzuBean	 	 = new ItemRecovery(ItemRecovery.RecoveryType.SENZU, 1).func_77655_b("SenzuBeanK1").func_111206_d("dbapollo:SenzuBean");
		// Each setter returns the item it was called on, so the whole chain is assigned in one
		// statement. The unlocalized name set here later becomes the registry name through
		// substring(5).
		dinoMeat 	 	 = new ItemEdible(ItemEdible.EdibleType.DINOMEAT, 1).func_77655_b("DinoMeat").func_111206_d("dbapollo:DinoMeat");
		// The texture name differs from the unlocalized name. Registration uses only the
		// unlocalized name, so changing the texture leaves the registry name alone.
		divineNoodles 	 = new ItemEdible(ItemEdible.EdibleType.DNOODLES, 1).func_77655_b("DivineNoodles").func_111206_d("dbapollo:foodMaterials7alt");
			
		// Tiers 1 to 3 share one texture. The K1/K2/K3 suffix is what keeps their registry names
		// distinct.
		vitaDrink1  	 = new ItemRecovery(ItemRecovery.RecoveryType.VITADRINK, 1).func_77655_b("VitadrinkK1").func_111206_d("dbapollo:Vitadrink");
		vitaDrink2  	 = new ItemRecovery(ItemRecovery.RecoveryType.VITADRINK, 2).func_77655_b("VitadrinkK2").func_111206_d("dbapollo:Vitadrink");
		vitaDrink3  	 = new ItemRecovery(ItemRecovery.RecoveryType.VITADRINK, 3).func_77655_b("VitadrinkK3").func_111206_d("dbapollo:Vitadrink");
			
		healade1    	 = new ItemRecovery(ItemRecovery.RecoveryType.HEALADE, 1).func_77655_b("HealadeK1").func_111206_d("dbapollo:Healade");
		healade2    	 = new ItemRecovery(ItemRecovery.RecoveryType.HEALADE, 2).func_77655_b("HealadeK2").func_111206_d("dbapollo:Healade");
		healade3    	 = new ItemRecovery(ItemRecovery.RecoveryType.HEALADE, 3).func_77655_b("HealadeK3").func_111206_d("dbapollo:Healade");
		
		esupplements1  	 = new ItemRecovery(ItemRecovery.RecoveryType.SUPPLEMENTS, 1).func_77655_b("SupplementsK1").func_111206_d("dbapollo:Supplements");
		esupplements2  	 = new ItemRecovery(ItemRecovery.RecoveryType.SUPPLEMENTS, 2).func_77655_b("SupplementsK2").func_111206_d("dbapollo:Supplements");
		esupplements3  	 = new ItemRecovery(ItemRecovery.RecoveryType.SUPPLEMENTS, 3).func_77655_b("SupplementsK3").func_111206_d("dbapollo:Supplements");
			
		kiStimulant1  	 = new ItemRecovery(ItemRecovery.RecoveryType.KISTIMULANT, 1).func_77655_b("KiStimulantK1").func_111206_d("dbapollo:KiStimulant");
		kiStimulant2  	 = new ItemRecovery(ItemRecovery.RecoveryType.KISTIMULANT, 2).func_77655_b("KiStimulantK2").func_111206_d("dbapollo:KiStimulant");
		kiStimulant3  	 = new ItemRecovery(ItemRecovery.RecoveryType.KISTIMULANT, 3).func_77655_b("KiStimulantK3").func_111206_d("dbapollo:KiStimulant");
			
		pills1  	 	 = new ItemRecovery(ItemRecovery.RecoveryType.PILLS, 1).func_77655_b("PillsK1").func_111206_d("dbapollo:Pills");
		pills2  		 = new ItemRecovery(ItemRecovery.RecoveryType.PILLS, 2).func_77655_b("PillsK2").func_111206_d("dbapollo:Pills");
		pills3  		 = new ItemRecovery(ItemRecovery.RecoveryType.PILLS, 3).func_77655_b("PillsK3").func_111206_d("dbapollo:Pills");
			
		focusCandy1  	 = new ItemRecovery(ItemRecovery.RecoveryType.FOCUSCANDY, 1).func_77655_b("CandyK1").func_111206_d("dbapollo:Candy");
		focusCandy2  	 = new ItemRecovery(ItemRecovery.RecoveryType.FOCUSCANDY, 2).func_77655_b("CandyK2").func_111206_d("dbapollo:Candy");
		focusCandy3  	 = new ItemRecovery(ItemRecovery.RecoveryType.FOCUSCANDY, 3).func_77655_b("CandyK3").func_111206_d("dbapollo:Candy");
		
		// All five event foods share the EVENT type and are told apart by the second argument, 1
		// to 5.
		beerusFish		 = new ItemRecovery(ItemRecovery.RecoveryType.EVENT, 1).func_77655_b("beerusFish").func_111206_d("dbapollo:beerusFish");
		spookyCandy		 = new ItemRecovery(ItemRecovery.RecoveryType.EVENT, 2).func_77655_b("spookyCandy").func_111206_d("dbapollo:spookyCandy");
		spookyCandy2	 = new ItemRecovery(ItemRecovery.RecoveryType.EVENT, 3).func_77655_b("spookyCandy2").func_111206_d("dbapollo:spookyCandy2");
		jollyGingerBread = new ItemRecovery(ItemRecovery.RecoveryType.EVENT, 4).func_77655_b("jollyGingerBread").func_111206_d("dbapollo:jollyGingerBread");
		jollyCandyCane	 = new ItemRecovery(ItemRecovery.RecoveryType.EVENT, 5).func_77655_b("jollyCandyCane").func_111206_d("dbapollo:jollyCandyCane");
		
		// A plain Item with no subclass behaviour; it also supplies the materials tab's icon.
		materialBase = new Item().func_77655_b("materials").func_111206_d("dbapollo:foodMaterials12");
		// Unlike the items around it, no texture name is chained here.
		foodMaterial = new ItemFoodMaterials(470178).func_77655_b("food");
		
		// The first argument is 0 for the three TP boosters, 1 for expBooster and 2 for
		// zeniBooster. The second is the TP tier, or 0 where there is none. No texture is set, and
		// getItemRarity tells boosters apart by these unlocalized names.
		tpbooster1	    = new ItemBooster(0, 1).func_77655_b("tpBooster1");
		tpbooster2	    = new ItemBooster(0, 2).func_77655_b("tpBooster2");
		tpbooster3	    = new ItemBooster(0, 3).func_77655_b("tpBooster3");
		expBooster		= new ItemBooster(1, 0).func_77655_b("expBooster");
		zeniBooster		= new ItemBooster(2, 0).func_77655_b("zeniBooster");
		
		/* ------------
		 * ENHANCE
		 * ------------
		 */
		enhanceShard = new ItemEnhance(0).func_77655_b("enhanceShard").func_111206_d("dbapollo:enhanceShard").func_77637_a(tabItems);
		enhanceGem = new ItemEnhance(1).func_77655_b("enhanceGem").func_111206_d("dbapollo:enhanceGem").func_77637_a(tabItems);
		// These three get only an unlocalized name here, with no texture or tab chained.
		enhanceRune = new ItemEnhanceRune().func_77655_b("enhanceRune");
		
		/* -----------
		 * ARMOR ITEMS
		 * -----------
		 */
		gearCoin = new ItemGearCoin().func_77655_b("armorCurrency");
		gearOre = new ItemGearOre().func_77655_b("gearOre");
		
		/* ---------
		 * QUEST ITEMS
		 * ---------
		 */
		itemCharacter = new ItemCharacter(0).func_77655_b("characterItem").func_111206_d("dbapollo:characterItem");
		itemTitleScroll = new ItemTitle().func_77655_b("titleScroll").func_111206_d("dbapollo:titleScroll");
		itemRankScroll = new ItemRank().func_77655_b("rankScroll").func_111206_d("dbapollo:rankScroll");
		itemCosmeticBag = new ItemCosmetic().func_77655_b("cosmeticBag").func_111206_d("dbapollo:cosmeticBag");
		
		
		/* ---------
		 * ZSOULS
		 * ---------
		 */
		
		ltt  = new ItemCrateToken(0).func_77655_b("ltt").func_111206_d("dbapollo:crateToken_Low");
		// The four crate tokens are ItemCrateToken 0 to 3 in low, mid, high, god order, each with
		// its own texture.
		mtt  = new ItemCrateToken(1).func_77655_b("mtt").func_111206_d("dbapollo:crateToken_Mid");
		htt  = new ItemCrateToken(2).func_77655_b("htt").func_111206_d("dbapollo:crateToken_High");
		gtt  = new ItemCrateToken(3).func_77655_b("gtt").func_111206_d("dbapollo:crateToken_God");

		// No setter chain. racialZSoul is registered under the literal name "racialZSoul" below,
		// so its registry name does not come from an unlocalized name.
		racialZSoul = new ItemZSoulRacial();
		// The three tier souls are the same class and differ only in unlocalized name and texture;
		// the fragments below follow the same pattern.
		zSoulT1 	= new ItemTierSoul().func_77655_b("namekS").func_111206_d("dbapollo:zSoul_Tier_1");
		zSoulT2 	= new ItemTierSoul().func_77655_b("cellS").func_111206_d("dbapollo:zSoul_Tier_2");
		zSoulT3 	= new ItemTierSoul().func_77655_b("babidiS").func_111206_d("dbapollo:zSoul_Tier_3");
		
		zSoulT1Fragment = new ItemShard().func_77655_b("ItemNamekianShard").func_111206_d("dbapollo:zSoul_TierFragment_1");
		zSoulT2Fragment = new ItemShard().func_77655_b("ItemBerserkShard").func_111206_d("dbapollo:zSoul_TierFragment_2");
		zSoulT3Fragment = new ItemShard().func_77655_b("ItemGODShard").func_111206_d("dbapollo:zSoul_TierFragment_3");
	
		// Shard and piece share ItemKaio and are told apart by the arguments 0 and 1.
		kaioShard = new ItemKaio(0).func_77655_b("ItemSKaioShard").func_111206_d("dbapollo:kaioShard");
		kaioPiece = new ItemKaio(1).func_77655_b("ItemSKaioPiece").func_111206_d("dbapollo:kaioPiece");
		kaioRising = new ItemRisingSoul().func_77655_b("risingSoul").func_111206_d("dbapollo:kaioRising");
		
		/* ---------
		 * EVENT ITEMS
		 * ---------
		 */
		spookyEssence = new ItemEvent(1).func_77655_b("spookyEssence").func_111206_d("dbapollo:spookyEssence");
		// Both essences are ItemEvent(1) and differ only in name and texture; jollyPresent uses 3.
		spookyEssenceMega = new ItemEvent(1).func_77655_b("spookyEssenceMega").func_111206_d("dbapollo:spookyEssenceMega");
		jollyPresent = new ItemEvent(3).func_77655_b("jolly_present").func_111206_d("dbapollo:jollyPresent");
		// This is a plain Item sharing jollyPresent's texture but registered under its own name.
		jollyPresentCollectable = new Item().func_77655_b("jolly_present_collectable").func_111206_d("dbapollo:jollyPresent");
		anniversaryCoin = new ItemEvent(-1).func_77655_b("anniversaryCoin").func_111206_d("dbapollo:anniversaryCoin");
		
		// The three super coins take 1 to 3 and get no texture here. They are registered under
		// literal names equal to these unlocalized names.
		friezaForceToken = new ItemSuperCoin(1).func_77655_b("frieza_force");
		universe6Token = new ItemSuperCoin(2).func_77655_b("universe_6");
		futureToken = new ItemSuperCoin(3).func_77655_b("future");
		
		// The basket stacks to one only.
		spookyBasket = new ItemEvent(11).func_77655_b("spookyBasket").func_111206_d("dbapollo:spookyBasket").func_77625_d(1);
		jollyPrizePresent = new ItemEvent(13).func_77655_b("jollyPrizePresent");
			
		// These four are plain Items in the items tab; apart from a name and a texture they add
		// nothing to the base Item.
		godKi 			 = new Item().func_77655_b("godKi").func_111206_d("dbapollo:expGod").func_77637_a(tabItems);
		primalKi 		 = new Item().func_77655_b("primalKi").func_111206_d("dbapollo:expPrimal").func_77637_a(tabItems);
		divineKi 		 = new Item().func_77655_b("divineKi").func_111206_d("dbapollo:expDivine").func_77637_a(tabItems);
		potentialUnleash = new Item().func_77655_b("potentialUnleash").func_111206_d("dbapollo:potentialUnleash").func_77637_a(tabItems);
		
		/* ---------
		 * Other
		 * ---------
		 */
		
		potaraEarring = new ItemPotara().func_77655_b("potaraEarring").func_77637_a(tabItems);
		
		/*
		 * Registry
		 */
		
		GameRegistry.registerItem(materialBase,		   materialBase.func_77658_a().substring(5));
		GameRegistry.registerItem(foodMaterial,		   foodMaterial.func_77658_a().substring(5));
		
		// Literal names here repeat the unlocalized names set above. Editing only one of the two
		// makes them diverge.
		GameRegistry.registerItem(enhanceShard,		   "enhanceShard");
		GameRegistry.registerItem(enhanceGem,		   "enhanceGem");
		GameRegistry.registerItem(enhanceRune,		   "enhanceRune");
		// gearCoin registers as "armorCurrency", the same string as its unlocalized name rather
		// than its field name.
		GameRegistry.registerItem(gearCoin,		   	   "armorCurrency");
		GameRegistry.registerItem(gearOre,		   	   "gearOre");
		
		// Only one character is removed here instead of five. The registry name is therefore
		// ItemCharacter's unlocalized name minus its first character, whatever that getter
		// returns.
		GameRegistry.registerItem(itemCharacter, 	   itemCharacter.func_77658_a().substring(1));
		GameRegistry.registerItem(itemTitleScroll, 	   itemTitleScroll.func_77658_a().substring(5));
		GameRegistry.registerItem(itemRankScroll, 	   itemRankScroll.func_77658_a().substring(5));
		GameRegistry.registerItem(itemCosmeticBag, 	   itemCosmeticBag.func_77658_a().substring(5));
		
		// Example: ltt's unlocalized name "item.ltt" registers as "ltt".
		GameRegistry.registerItem(ltt, 		   		   ltt.func_77658_a().substring(5));
		GameRegistry.registerItem(mtt, 		   		   mtt.func_77658_a().substring(5));
		GameRegistry.registerItem(htt, 		   		   htt.func_77658_a().substring(5));
		GameRegistry.registerItem(gtt, 		   		   gtt.func_77658_a().substring(5));
		
		// Items
		GameRegistry.registerItem(senzuBean, 		   senzuBean.func_77658_a().substring(5));
		GameRegistry.registerItem(dinoMeat, 		   dinoMeat.func_77658_a().substring(5));
		GameRegistry.registerItem(divineNoodles, 	   divineNoodles.func_77658_a().substring(5));
	
		GameRegistry.registerItem(vitaDrink1, 		   vitaDrink1.func_77658_a().substring(5));
		GameRegistry.registerItem(vitaDrink2, 		   vitaDrink2.func_77658_a().substring(5));
		GameRegistry.registerItem(vitaDrink3, 		   vitaDrink3.func_77658_a().substring(5));
		
		GameRegistry.registerItem(healade1, 		   healade1.func_77658_a().substring(5));
		GameRegistry.registerItem(healade2, 		   healade2.func_77658_a().substring(5));
		GameRegistry.registerItem(healade3, 		   healade3.func_77658_a().substring(5));
	
		GameRegistry.registerItem(esupplements1,	   esupplements1.func_77658_a().substring(5));
		GameRegistry.registerItem(esupplements2,	   esupplements2.func_77658_a().substring(5));
		GameRegistry.registerItem(esupplements3,	   esupplements3.func_77658_a().substring(5));
		
		GameRegistry.registerItem(kiStimulant1,		   kiStimulant1.func_77658_a().substring(5));
		GameRegistry.registerItem(kiStimulant2,		   kiStimulant2.func_77658_a().substring(5));
		GameRegistry.registerItem(kiStimulant3,		   kiStimulant3.func_77658_a().substring(5));
		
		GameRegistry.registerItem(pills1,			   pills1.func_77658_a().substring(5));
		GameRegistry.registerItem(pills2,			   pills2.func_77658_a().substring(5));
		GameRegistry.registerItem(pills3,			   pills3.func_77658_a().substring(5));
		
		GameRegistry.registerItem(focusCandy1,		   focusCandy1.func_77658_a().substring(5));
		GameRegistry.registerItem(focusCandy2,		   focusCandy2.func_77658_a().substring(5));
		GameRegistry.registerItem(focusCandy3,		   focusCandy3.func_77658_a().substring(5));
		
		// Events
		GameRegistry.registerItem(beerusFish,		   beerusFish.func_77658_a().substring(5));
		GameRegistry.registerItem(spookyCandy,		   spookyCandy.func_77658_a().substring(5));
		GameRegistry.registerItem(spookyCandy2,		   spookyCandy2.func_77658_a().substring(5));
		GameRegistry.registerItem(jollyGingerBread,	   jollyGingerBread.func_77658_a().substring(5));
		GameRegistry.registerItem(jollyCandyCane,	   jollyCandyCane.func_77658_a().substring(5));
		
		// Boosters
		GameRegistry.registerItem(tpbooster1, "tpBooster1");
		GameRegistry.registerItem(tpbooster2, "tpBooster2");
		GameRegistry.registerItem(tpbooster3, "tpBooster3");
		GameRegistry.registerItem(expBooster, "expBooster");
		GameRegistry.registerItem(zeniBooster, "zeniBooster");
		
		// ZSoul dragonball zsouls
		GameRegistry.registerItem(racialZSoul,		"racialZSoul");
		// Example: "item.namekS" registers as "namekS".
		GameRegistry.registerItem(zSoulT1,			zSoulT1.func_77658_a().substring(5));
		GameRegistry.registerItem(zSoulT2,			zSoulT2.func_77658_a().substring(5));
		GameRegistry.registerItem(zSoulT3,			zSoulT3.func_77658_a().substring(5));
		
		GameRegistry.registerItem(zSoulT1Fragment,			zSoulT1Fragment.func_77658_a().substring(5));
		GameRegistry.registerItem(zSoulT2Fragment,			zSoulT2Fragment.func_77658_a().substring(5));
		GameRegistry.registerItem(zSoulT3Fragment,			zSoulT3Fragment.func_77658_a().substring(5));
		
		// Literal names again, equal to the kaio items' unlocalized names; keep both in step.
		GameRegistry.registerItem(kaioShard,		"ItemSKaioShard");
		GameRegistry.registerItem(kaioPiece,		"ItemSKaioPiece");
		GameRegistry.registerItem(kaioRising,		"risingSoul");
		
		// Events
		GameRegistry.registerItem(spookyEssence,	spookyEssence.func_77658_a().substring(5));
		GameRegistry.registerItem(spookyEssenceMega,spookyEssenceMega.func_77658_a().substring(5));
		GameRegistry.registerItem(jollyPresent,	    jollyPresent.func_77658_a().substring(5));
		GameRegistry.registerItem(jollyPresentCollectable,	    jollyPresentCollectable.func_77658_a().substring(5));
		GameRegistry.registerItem(anniversaryCoin,	anniversaryCoin.func_77658_a().substring(5));
		GameRegistry.registerItem(friezaForceToken, "frieza_force");
		GameRegistry.registerItem(universe6Token, "universe_6");
		GameRegistry.registerItem(futureToken, "future");
		GameRegistry.registerItem(spookyBasket, spookyBasket.func_77658_a().substring(5));
		GameRegistry.registerItem(jollyPrizePresent, jollyPrizePresent.func_77658_a().substring(5));

		// EXP
		GameRegistry.registerItem(godKi, "godKi");
		GameRegistry.registerItem(primalKi, "primalKi");
		GameRegistry.registerItem(divineKi, "divineKi");
		GameRegistry.registerItem(potentialUnleash, "potentialUnleash");
		GameRegistry.registerItem(potaraEarring, "potaraEarring");
		
		// This block is built here rather than in ApolloBlocks, and it takes its texture from a
		// resource domain other than dbapollo. Its hardness comes from DragonBlock01Block's own
		// constructor.
		blockSuperDragonBall = new DragonBlock01Block().func_149663_c("SuperDragonBlock").func_149658_d("jinryuudragonbc:tile.BlockDragonBall");
		// The item wraps the block, so the block must exist first; both carry the unlocalized name
		// "SuperDragonBlock".
		itemSuperDragonBall = new DragonBlock01Item(blockSuperDragonBall).func_77655_b("SuperDragonBlock");
		// The block has no ItemBlock of its own: it drops, and trades as, the item above.
		GameRegistry.registerBlock(blockSuperDragonBall, null, "SuperDragonBlock");
		// Registered right after its block, under the same name.
		GameRegistry.registerItem(itemSuperDragonBall, "SuperDragonBlock");
	
		/* ---------------
		 * CRATE ITEMS
		 * ---------------
		 */
		
		itemLowTierKey = new ItemCrateKey("Low-Tier").func_77655_b("ItemLowTierKey").func_111206_d("dbapollo:crateKey_Low");
		itemMidTierKey = new ItemCrateKey("Mid-Tier").func_77655_b("ItemMidTierKey").func_111206_d("dbapollo:crateKey_Mid");
		itemHighTierKey = new ItemCrateKey("High-Tier").func_77655_b("ItemHighTierKey").func_111206_d("dbapollo:crateKey_High");
		itemGodTierKey = new ItemCrateKey("God-Tier").func_77655_b("ItemGodTierKey").func_111206_d("dbapollo:crateKey_God");
		itemEventKey = new ItemCrateKey("Vote").func_77655_b("ItemEventKey").func_111206_d("dbapollo:crateKey_Vote");
		itemGoldenKey = new ItemCrateKey("Golden").func_77655_b("ItemGoldenKey").func_111206_d("dbapollo:crateKey_Golden");
		itemSpookyKey = new ItemCrateKey("Spook").func_77655_b("ItemSpookyKey").func_111206_d("dbapollo:crateKey_Spook");
		itemChristmasKey = new ItemCrateKey("Jolly").func_77655_b("ItemChristmasKey").func_111206_d("dbapollo:crateKey_Jolly");
		item500EventKey = new ItemCrateKey("Event").func_77655_b("Item500EventKey").func_111206_d("dbapollo:crateKey_Event");

		/* ----------------------
		 * MISCELLANEOUS ITEMS
		 * ---------------------
		 */
		
		itemDonorCoin = new ItemVoucher().func_77655_b("ItemDonorCoin").func_111206_d("dbapollo:voucher");
		itemDonorCoin2 = new ItemVoucher().func_77655_b("ItemDonorCoin2").func_111206_d("dbapollo:voucher_bundle");

		// The argument is the amount, 1 to 100000 across the six items. getItemRarity ranks zeni
		// by finding "ItemZeni2" to "ItemZeni6" in the unlocalized name, not by this amount, so
		// renaming these items changes their rarity.
		itemZeni1 = new ItemZeni(1).func_77655_b("ItemZeni1").func_111206_d("dbapollo:Zeni1");
		itemZeni2 = new ItemZeni(10).func_77655_b("ItemZeni2").func_111206_d("dbapollo:Zeni10");
		itemZeni3 = new ItemZeni(100).func_77655_b("ItemZeni3").func_111206_d("dbapollo:Zeni100");
		itemZeni4 = new ItemZeni(1000).func_77655_b("ItemZeni4").func_111206_d("dbapollo:Zeni1K");
		itemZeni5 = new ItemZeni(10000).func_77655_b("ItemZeni5").func_111206_d("dbapollo:Zeni10K");
		itemZeni6 = new ItemZeni(100000).func_77655_b("ItemZeni6").func_111206_d("dbapollo:Zeni100K");
		
		// getItemRarity ranks TP items by matching ItemTP.baseAmount against exactly 100, 1000,
		// 10000, 100000, 1000000 and 10000000. A new amount therefore gets rarity 0 unless that
		// chain is extended.
		itemTP25 = new ItemTP(25).func_77655_b("ItemTP25").func_111206_d("dbapollo:TP25");
		itemTP100 = new ItemTP(100).func_77655_b("ItemTP100").func_111206_d("dbapollo:TP100");
		itemTP1K = new ItemTP(1000).func_77655_b("ItemTP1K").func_111206_d("dbapollo:TP1K");
		itemTP10K = new ItemTP(10000).func_77655_b("ItemTP10K").func_111206_d("dbapollo:TP10K");
		itemTP100K = new ItemTP(100000).func_77655_b("ItemTP100K").func_111206_d("dbapollo:TP100K");
		itemTP1M = new ItemTP(1000000).func_77655_b("ItemTP1M").func_111206_d("dbapollo:TP1M");
		itemTP10M = new ItemTP(10000000).func_77655_b("ItemTP10M").func_111206_d("dbapollo:TP10M");
		
		// Example: "item.ItemLowTierKey" registers as "ItemLowTierKey".
		GameRegistry.registerItem(itemLowTierKey, itemLowTierKey.func_77658_a().substring(5));
		GameRegistry.registerItem(itemMidTierKey, itemMidTierKey.func_77658_a().substring(5));
		GameRegistry.registerItem(itemHighTierKey, itemHighTierKey.func_77658_a().substring(5));
		GameRegistry.registerItem(itemGodTierKey, itemGodTierKey.func_77658_a().substring(5));
		GameRegistry.registerItem(itemEventKey, itemEventKey.func_77658_a().substring(5));
		GameRegistry.registerItem(itemGoldenKey, itemGoldenKey.func_77658_a().substring(5));
		GameRegistry.registerItem(itemSpookyKey, itemSpookyKey.func_77658_a().substring(5));
		GameRegistry.registerItem(itemChristmasKey, itemChristmasKey.func_77658_a().substring(5));
		GameRegistry.registerItem(item500EventKey, item500EventKey.func_77658_a().substring(5));
		
		GameRegistry.registerItem(itemDonorCoin, itemDonorCoin.func_77658_a().substring(5));
		GameRegistry.registerItem(itemDonorCoin2, itemDonorCoin2.func_77658_a().substring(5));
		// Example: "item.ItemZeni4" registers as "ItemZeni4", the same text getItemRarity searches
		// the unlocalized name for.
		GameRegistry.registerItem(itemZeni1, itemZeni1.func_77658_a().substring(5));
		GameRegistry.registerItem(itemZeni2, itemZeni2.func_77658_a().substring(5));
		GameRegistry.registerItem(itemZeni3, itemZeni3.func_77658_a().substring(5));
		GameRegistry.registerItem(itemZeni4, itemZeni4.func_77658_a().substring(5));
		GameRegistry.registerItem(itemZeni5, itemZeni5.func_77658_a().substring(5));
		GameRegistry.registerItem(itemZeni6, itemZeni6.func_77658_a().substring(5));
		
		GameRegistry.registerItem(itemTP25, itemTP25.func_77658_a().substring(5));
		GameRegistry.registerItem(itemTP100, itemTP100.func_77658_a().substring(5));
		GameRegistry.registerItem(itemTP1K, itemTP1K.func_77658_a().substring(5));
		GameRegistry.registerItem(itemTP10K, itemTP10K.func_77658_a().substring(5));
		GameRegistry.registerItem(itemTP100K, itemTP100K.func_77658_a().substring(5));
		GameRegistry.registerItem(itemTP1M, itemTP1M.func_77658_a().substring(5));
		GameRegistry.registerItem(itemTP10M, itemTP10M.func_77658_a().substring(5));
		
	}
	
	/**
	 * The icon is asked for when the tab is drawn, so the field it names must be assigned by then.
	 * The string passed to CreativeTabs is the tab's label key.
	 */
	public static CreativeTabs tabItems = new CreativeTabs("ApolloItemTab") {
		@Override
		public Item func_78016_d() {
			// Wrapping beerusFish in a stack and reading the item back returns beerusFish itself,
			// so the icon is null until registerItems has run.
			return new ItemStack(beerusFish).func_77973_b();
		}
	};
	
	public static CreativeTabs tabBlocks = new CreativeTabs("ApolloBlockTab") {
		@Override
		public Item func_78016_d() {
			// A stack built from a block holds that block's item form, so the icon is the planks'
			// item. ApolloBlocks.registerBlocks must have run before this tab is drawn.
			return new ItemStack(ApolloBlocks.blockKameHousePlanks).func_77973_b();
		}
	};
	
	public static CreativeTabs tabArmor = new CreativeTabs("ApolloArmorTab") {
		@Override
		public Item func_78016_d() {
			// ArmorRegistry.vegeta_chest must be assigned before this tab is drawn.
			return new ItemStack(ArmorRegistry.vegeta_chest).func_77973_b();
		}
	};
	
	public static CreativeTabs tabMaterials = new CreativeTabs("ApolloMaterialTab") {
		@Override
		public Item func_78016_d() {
			// The icon is materialBase, which registerItems assigns.
			return new ItemStack(materialBase).func_77973_b();
		}
	};
	
	/*
	 *  ITEM OWNERS
	 *  Some items must belong to a player: they store the owner's name and UUID
	 *  so that only the owner counts as their holder.
	 */
	
	public static void createOwnerAttribute(ItemStack itemStack, EntityPlayer player) {
				
		// && binds tighter than ||, so the metadata-0 condition applies only to ItemCharacter.
		// ItemTP, ArmorSetup and ItemGearCoin stacks are tagged at any metadata, and every other
		// item is left untouched.
		if(itemStack.func_77973_b() instanceof ItemTP || itemStack.func_77973_b() instanceof ArmorSetup || 
		   itemStack.func_77973_b() instanceof ItemGearCoin || itemStack.func_77973_b() instanceof ItemCharacter && itemStack.func_77960_j() == 0) {
			// A stack without a tag gets a fresh compound. A stack that already has one keeps its
			// other keys, such as rarity, and only the owner data is written.
			if(!itemStack.func_77942_o()) {
				itemStack.field_77990_d = new NBTTagCompound();
			}
		
			// The writes below go straight into the stack's own compound, not into a copy.
			NBTTagCompound data = itemStack.field_77990_d;
			
			// These two writes replace any owner already on the stack, so re-running this on a
			// tagged stack hands it to the new player.
			data.func_74778_a("owner", player.func_70005_c_());
			data.func_74778_a("uuid", player.func_110124_au().toString());
			
			// The player's "cSlot" reads as 0 when absent, so 0 means no character slot and
			// nothing is written. Only ItemTP stacks get bound to a slot; addOwnerText shows a
			// missing or 0 slot as "Any".
			if(itemStack.func_77973_b() instanceof ItemTP && player.getEntityData().func_74762_e("cSlot") != 0) {
				// Example: a player whose entity data holds cSlot 2 gets a TP stack tagged cSlot
				// 2, which addOwnerText then shows as "Character Slot: 2".
				data.func_74768_a("cSlot", player.getEntityData().func_74762_e("cSlot"));
			}
			
		}
		
	}
	
	/**
	 * item is the reference stack and is is the candidate. The player is used only for the UUID
	 * check on is; item's own owner tags are never consulted, so a candidate owned by the player
	 * can match a reference owned by someone else.
	 */
	public static boolean compareItemOwner(EntityPlayer player, ItemStack item, ItemStack is) {

		// An untagged `is` counts as a match with no name, rarity or owner check at all.
		if(is.func_77942_o()) {
			// data is null when item has no tag; the rarity test checks for that before reading
			// it.
			NBTTagCompound data = item.field_77990_d;
			NBTTagCompound data2 = is.field_77990_d;
								
			// match1 compares unlocalized names ignoring case, so "item.HealadeK1" matches
			// "item.healadek1" but not "item.HealadeK2".
			boolean match1 = false;
			// match2 passes if either tag is missing, if neither has "rarity", or if both have
			// equal rarity. Example: rarity 3 against rarity 3 passes, rarity 3 against no rarity
			// key fails, and rarity 2 against rarity 4 fails.
			boolean match2 = false;
			// match3 passes when is carries no "uuid" or its "uuid" equals the player's UUID
			// string; another player's UUID fails it.
			boolean match3 = false;
			
			// Get the unlocalized name first, given that the item is the same
			
			if(item.func_77977_a().equalsIgnoreCase(is.func_77977_a()))
				match1 = true;
			
			// Now compare the rarity tags

				if(data == null || data2 == null || !data.func_74764_b("rarity") && !data2.func_74764_b("rarity") ||
				   data.func_74764_b("rarity") && data2.func_74764_b("rarity") && data.func_74762_e("rarity") == data2.func_74762_e("rarity")) {
					match2 = true;
				}
				
				// Finally, verify if the item has no owner available / the UUID matches
				
				if(data2 == null 
				  || data2.func_74764_b("uuid") && data2.func_74779_i("uuid").equals(player.func_110124_au().toString()) 
				  || !data2.func_74764_b("uuid")) {
					match3 = true;
				}
				
				// All three must hold, so a name mismatch fails even when rarity and owner agree.
				return match1 && match2 && match3;
				
		}
		
		return true;
	}

	/**
	 * True for untagged stacks and for tags without "uuid". Otherwise the stored UUID string must
	 * equal the player's.
	 */
	public static boolean compareItemOwner(EntityPlayer player, ItemStack item) {
		if(item.func_77942_o()) {
			NBTTagCompound data = item.field_77990_d;
			// The stored string must equal the player's UUID.toString() exactly, which is the form
			// createOwnerAttribute writes.
			boolean match1 = data.func_74764_b("uuid") && data.func_74779_i("uuid").equals(player.func_110124_au().toString());
			boolean match2 = !data.func_74764_b("uuid");
			return match1 || match2;
		}
		
		return true;
	}
	
	/**
	 * The stack must already have a tag, since it is read without a null check. A missing "owner"
	 * string shows as an empty name. Three lines are appended to the caller's list, which is
	 * returned as is.
	 */
	public static List addOwnerText(EntityPlayer player, ItemStack itemStack, List list) {

		// Ownership here is decided by the two-argument compareItemOwner, which looks only at
		// "uuid".
		boolean isOwner = compareItemOwner(player, itemStack);
		// The owner is shown even when isOwner is false; only the red suffix marks a stack that is
		// not the player's.
		String owner = itemStack.field_77990_d.func_74779_i("owner");
		
		list.add("");
		list.add(EnumChatFormatting.GREEN + "Owner: " + owner + EnumChatFormatting.GRAY + " (Soulbound)" + (!isOwner ? EnumChatFormatting.RED + " (Not Yours)" : ""));
		int cSlot = itemStack.field_77990_d.func_74762_e("cSlot");
		list.add(EnumChatFormatting.GREEN + "Character Slot: " + (cSlot != 0 ? cSlot : EnumChatFormatting.GRAY + "Any"));
		
		return list;
	}
	
	/**
	 * Each old prefix includes its colon, so only the mod-id part together with its separator is
	 * replaced.
	 */
	static String oldModIdLib = "ApolloCrux-Library:";
	static String oldModIdDac = "dac:";
	static String oldModIdEb = "eb:";
	
	/**
	 * Every occurrence of the three old prefixes is replaced, wherever it appears in the string,
	 * and the match is case-sensitive. Example: "dac:senzu" becomes "DBApollo:senzu". Ids with
	 * none of the prefixes are returned unchanged.
	 */
	public static String oldToNewItemId(String itemId) {
		if(itemId.contains(oldModIdLib) || itemId.contains(oldModIdDac) || itemId.contains(oldModIdEb)) {
			// startId keeps the input only for the debug line.
			String newModId = "DBApollo:", startId = itemId;
			itemId = itemId.replace(oldModIdLib, newModId);
			itemId = itemId.replace(oldModIdDac, newModId);
			itemId = itemId.replace(oldModIdEb, newModId);
			// debugMigration is false as declared, so nothing is printed unless that value is
			// changed.
			if(debugMigration) {
				System.out.println("oldToNewItemId: \"" + startId + "\" > \"" + itemId + "\"");
			}
		}		
		return itemId;
	}
	
	/*
	 * @return modId:name:meta, followed by :stackSize if requested
	 */
	
	static boolean debugMigration = false;

	/**
	 * The default form includes the stack size as the fourth part.
	 */
	public static String getClientStack(ItemStack itemStack) {
		return getClientStack(itemStack, true);
	}
	
	public static String getClientStack(ItemStack itemStack, boolean canStackSize) {
		
		// A null stack gives null instead of a string.
		if(itemStack == null) {
			return null;
		}
		
		// The item must be registered through GameRegistry for its unique identifier to exist.
		String itemNameWithModId 		= GameRegistry.findUniqueIdentifierFor( itemStack.func_77973_b() ).toString();
		
		// Example: a stack of 3 registered as "DBApollo:SenzuBeanK1" at metadata 0 gives
		// "DBApollo:SenzuBeanK1:0:3", or "DBApollo:SenzuBeanK1:0" without the size. Output written
		// without the size must be read back with canStackSize false.
		return itemNameWithModId + ":" + itemStack.func_77960_j() + (canStackSize ? ":" + itemStack.field_77994_a : "");
	}

	/**
	 * Expects the four-part form that getClientStack produces by default.
	 */
	public static ItemStack convertClientStack(String clientStack) {
		return convertClientStack(clientStack, true);
	}
	
	/**
	 * The string is split on ':', so the mod id and name must not contain ':'. With canStackSize
	 * the fourth part is required. Too few parts, or a non-numeric metadata or size, makes this
	 * throw instead of returning null.
	 */
	public static ItemStack convertClientStack(String clientStack, boolean canStackSize) {
		// Example: "DBApollo:HealadeK2:1:5" gives mod id "DBApollo", name "HealadeK2", metadata 1
		// and size 5; any parts after the fourth are ignored.
		String modId 	= clientStack.split(":")[0];
		String itemName	= clientStack.split(":")[1];
		int damage		= Integer.parseInt(clientStack.split(":")[2]);
		// Without canStackSize the size is fixed at 1, and any fourth part is ignored.
		int stackSize	= canStackSize ? Integer.parseInt(clientStack.split(":")[3]) : 1;
		// The lookup takes no metadata, so it is applied afterwards. Only id, metadata and size
		// survive the round trip; NBT such as owner or rarity is not carried.
		ItemStack itemStack = GameRegistry.findItemStack(modId, itemName, stackSize);

			// findItemStack gives null when nothing is registered under that mod id and name, and
			// that null is returned as it is.
			if(itemStack != null ) {
				itemStack.func_77964_b(damage);
			}

			return itemStack;
		
	}
	
	/**
	 * Rows are indexed by rarity. Row 0 repeats Common, so a rarity of 0 still displays as Common.
	 * Colours are 0xRRGGBB integers.
	 */
	public static Object[][] rarityDetails = {
		// Colour, rarity value, prefix, name
		{ 0xE5E5E5, 1.0, EnumChatFormatting.GRAY, "Common" }, //Botched Common
		{ 0xE5E5E5, 1.0, EnumChatFormatting.GRAY, "Common" }, // Common
		{ 0x00FF00, 1.2, EnumChatFormatting.GREEN, "Uncommon" }, // Uncommon
		{ 0x2E94FF, 1.4, EnumChatFormatting.BLUE, "Rare" }, // Rare
		{ 0xE959FF, 1.6, EnumChatFormatting.LIGHT_PURPLE, "Mythic" }, // Mythic
		{ 0xFFE537, 1.8, EnumChatFormatting.YELLOW, "Legendary" }, // Legendary
		{ 0xFF0000, 2.0, EnumChatFormatting.DARK_RED, "Special" }, // Special
	};
	
	/**
	 * The checks run one after another and each match overwrites rarity, so the last matching
	 * check wins, and a stack matching none stays 0. The result indexes rarityDetails, where 1 is
	 * Common and 6 is Special.
	 */
	public static int getItemRarity(ItemStack itemStack) {
		
		Item item = itemStack.func_77973_b();
		String itemName = itemStack.func_77977_a();
		int rarity = 0;
		
		if((item instanceof ArmorSetup || item instanceof ItemGearCoin) && itemStack.func_77942_o()) {
			// A tagged stack with no "rarity" key reads as 0 and is lifted to 1, so gear never
			// lands on the "Botched Common" row this way.
			rarity = Math.max(1, itemStack.func_77978_p().func_74762_e("rarity"));
		}
		
		// Example: metadata 3 gives 4, Mythic; metadata 5 gives 6, Special.
		if(item instanceof ItemEnhanceRune || item instanceof ItemGearOre) {
			// Metadata 0 gives rarity 1 (Common). The result indexes rarityDetails, which has rows
			// 0 to 6, so these items must keep metadata at 5 or below.
			rarity = itemStack.func_77960_j() + 1;
		}
		
		/*
		 * NON-GEAR ITEMS
		 */
		
		if(item instanceof ItemTP) {
			ItemTP itemTP = (ItemTP) item;
			// TP 25, or any amount not listed, gives 0. 100 and 1000 give 1, 10K gives 2, 100K
			// gives 3, 1M gives 4 and 10M gives 5.
			rarity = (itemTP.baseAmount == 100 || itemTP.baseAmount == 1000) ? 1 : itemTP.baseAmount == 10000 ? 2 : itemTP.baseAmount == 100000 ? 3 : itemTP.baseAmount == 1000000 ? 4 : itemTP.baseAmount == 10000000 ? 5 : 0;
		}
		
		if(item instanceof ItemZeni) {
			// contains() is used because the unlocalized name carries a prefix. "ItemZeni1"
			// matches none of these and stays 0.
			rarity = itemName.contains("ItemZeni2") ? 1 : itemName.contains("ItemZeni3") ? 2 : itemName.contains("ItemZeni4") ? 3 : itemName.contains("ItemZeni5") ? 4 : itemName.contains("ItemZeni6") ? 5 : 0;
		}
		
		if(item instanceof ItemBooster) {
			// tpBooster1 gives 1. tpBooster2 gives 2 at metadata 0 and 3 at metadata 1. tpBooster3
			// gives 4 at metadata 0 and 5 at metadata 1. Anything else, expBooster and zeniBooster
			// included, falls back to 1.
			rarity = itemName.contains("tpBooster1") ? 1 : itemName.contains("tpBooster2") && itemStack.func_77960_j() == 0 ? 2 : itemName.contains("tpBooster2") && itemStack.func_77960_j() == 1 ? 3 : itemName.contains("tpBooster3") && itemStack.func_77960_j() == 0 ? 4 : itemName.contains("tpBooster3") && itemStack.func_77960_j() == 1 ? 5 : 1;
		}
		
		return rarity;
		
	}
	
	/**
	 * Example: an ItemZeni4 stack has rarity 3, so it gets the Rare row: colour 0x2E94FF, value
	 * 1.4, a blue prefix and the name "Rare".
	 */
	public static Object[] getRarityDetails(ItemStack itemStack) {
		// The rarity is used directly as the row index, so getItemRarity must return a value from
		// 0 to 6.
		return rarityDetails[getItemRarity(itemStack)];
	}

}
