/*
 * Static text and formatting tables for the client: a command list, help topics, a change log,
 * death quotes, rotating tips, and quest and saga names for several story lines. There are no
 * methods, so callers read the public static arrays directly, and all but tipsArray and tips can
 * be reassigned from outside. Each story line is a set of parallel arrays (formatted saga title,
 * accent color, row of quest names) that share one index. The only logic is a static block that
 * copies tipsArray into a map keyed from 1. That block depends on Java running static initializers
 * in textual order, so tipsArray is built first.
 */
package net.RalbeNo.ApolloCrux.Client;

import java.util.HashMap;
import java.util.Map;

import net.RalbeNo.ApolloCrux.Bridge.Utils.FormUtils;
import net.minecraft.util.EnumChatFormatting;

/**
 * Every member is static, so the implicit constructor produces an object with no state of its own.
 * Touching any field runs every initializer in this class once. That includes reading two
 * FormUtils strings into the help text and filling the tips map.
 */
public class Strings {

	/**
	 * Each entry is one line: a slash command, sometimes followed by "or" and an alias, then a
	 * free-text description. No separator character divides the command part from the description;
	 * only spaces sit between them. For example, "/Titles or /Title Used to change..." has two
	 * command words before the description starts. The array is public, static and non-final, so
	 * both the reference and its elements can be replaced at runtime.
	 */
	public static String []usefulCommands = {
		"/Character Used for reincarnation, class, and respec tokens",
		"/Character Reset to reset all of your progress, will ask for confirmation before running",
		"/Achievements or /Achieve Used to view achievement progress or achievements",
		"/Titles or /Title Used to change your title or view your unlocked titles",
		"/Party Used to manage, create, or join a party",
		"/Store You can support our Development of this server",
		"/Sheet Possibly the most useful resource we provide",
		"/Vote Used to support the server with a simple vote, can be done every 24 hours for rewards",
		"/Kit Used to claim benefits from Donation ranks and other ranks daily. Refreshes at 0:00 UTC",
		"/GlobalChest or /GChest Open the Global Chest from anywhere",
		"/Tutorial Used to start or stop the tutorial",
		"/Apollo General Command with a some sub commands",
		"/GiftBox Used to claim a daily reward",
		"/Enhance To enhance your armor",
		"/Playtime or /Ontime Check your playtime on the server",
		"/Trash To open a interface to throw away items",
		"/Trade To trade items with other players",
		"/DailyCapsule or /Capsule Used to claim a daily capsule",
		"/Factions or /F Used to manage, create, or join a faction",
		"/Warps Used to get a list of available warps",
		"/Server Used to connect to other servers"
		
	};

	/**
	 * Each row is one help topic. Element 0 has the form "id~title", so splitting on "~" gives the
	 * id before it and the display title after it. For example, "bank~What is the Bank?" yields
	 * "bank" and "What is the Bank?". Every later element is a separate paragraph of answer text.
	 * Most rows have one paragraph, but chalSlots, fusion2 and achieve have three and achieve2 has
	 * six, so code that reads them must not assume a row length of two. Some titles and paragraphs
	 * begin with a space after the tilde or quote.
	 */
	public static String[][] helpMenu = {
	{"whatCSlot~What are Character Slots?", "Character slots allow you to move your Character across all Instances. You can click \"Character\" button to access Character Slots"},
	{"whatGChest~Can I move my Items across Servers", "You can use the \"Global Chest\" to move your Items between all of our Servers, think of it as an Ender Chest connected to all the servers! You can use \"/gChest\" or access it through your Inventory!"},
	{"getTP~How do I get more TP?", "by doing /warp challengers you are able to farm different enemies to get TP and other items such as Z-souls and Kaioken shards. You can also repeat a quest for TP, Repeat quests give less rewards then the First time rewards."},
	{"getZeni~How do I get more Zeni?", "Zeni is gained through First Time Quest Completion but more important can be farmed repeatably through Challengers."},
	{"forms~How do I unlock Forms / Techniques?", "You unlock forms and techniques by beating specific quests throughout the Dragon Ball Z / Super / GT Stories, once you have unlocked the form type /warp Forms and punch the NPC to Awaken the form. For techniques /warp technique (or the name of the technique such as Kaioken)"},
	{"levelForms~How do I level up my Forms / Techniques?", "Farming challengers can drop different items such as Z souls and Kaioken shards, doing /sheet will lead you to the Dragon Block Apollo Public Spreadsheet, moving to the challengers tab lets you see what each challenger drops."},
	{"raceStats~How do I change my Race / Class / Stats?", "A character respec token will allow you to respec your stats, using a Character class token will allow you to alter your class while a Character Reincarnation token allows you to change your race, and class, while keeping all of your stats."},
	{"reincarnate~How do I get a reincarnate token?", "Reincarnate tokens can be found off of events, buying them off other players and purchasing them off of our store."},
	{"qsForms~How do I use my Forms", "Forms are used through Quick Selection, you simply have to select your Form or State you wish to enter and hold the Specified Key!"},
	{"kiAttack~How do I use / make a Ki attack?", "To make a Ki attack, press V and go to the ki techniques page. There you can create a ki move of your choice. To shoot the ki attack, hold Ctrl and Right click."},
	{"sideQuests~ What are Side Quests and what do they give?", "Side quests are found all around the city and in select quest areas, they will ask you to bring various items and will give you rewards for doing so."},
	{"bank~What is the Bank?", "Type /warp Bank. Here you are able to store your extra items. You can spend Zeni to increase the size of your bank to store more items, Donors also get extra bank storage that they can spend zeni to expand."},
	{"mall~How do I get Food / Blocks / Cosmetics?", "Type /warp Mall. The mall contains tons of things you are able to buy, Recovery Items and Cosmetic clothes as well as blocks to place in /warp wild."},
	{"crates~What do I do with a Crate Tier Token?", "do /warp crates, each crate zone is based on your level. go to the zone that you are able to go into and talk to the NPC there, convert the tokens into keys before using them on the corresponding chests."},
	{"shen~How do I use Dragon Blocks?", "do /warp Shenron, You can spend your Dragon Blocks here. Dragon Blocks can be obtained via crates, voting, kits and soon to be more! Watch out for future updates on how we handle things."},
	{"balance~What is the money in /balance?", "That money is the same as Zeni, go to spawn and find the shop with the signs on it. Those signs will convert money back and forth between Zeni and /balance"},
	{"conver~How do I convert my Zeni / Tp to higher tiers", "To convert your tp go to spawn and right click the tp converter bot, This will automatically convert all of your tp to the highest increment. Next to this is the Zeni converter bot which allows you to convert your zeni to higher tiers."},
	{"parties~How do I use Parties? (Co-Op Questing)", "Parties can be used to play the game with friends, this allows you and your buddies to explore Dragon Block Apollo Quests together for Increased Rewards. However enemies scale based on how many people are in your party, so be wary and be sure to prepare for the fight. For more information check out \"/party help\" and \"/Sheet\" for Scaling Info!"},
	{"voucher~What are Vouchers?", "At spawn there is a Voucher shop that lets you exchange your vouchers for many different items ranging from Zeni to Dragon Blocks to TP boosters. Vouchers can be obtained via Daily Missions, Kits, or by trading with other players!"},
	{"daily~What are Daily Missions?", "Daily Missions are daily tasks that will give different rewards as well as event items when there is an event currently active. They refresh every day at 0:00 UTC (can be seen on the top right at all times). You can obtain 3 vouchers per mission and 3 for completing all for a total of 12 every day!"},
	{"punch~What are Punching Machines?", "Punching Machines give Daily TP, Type /warp PunchingMachines and Punch the NPC there, It will give you TP based on your Level and the damage you do. You can do this once a day (refreshes at 0:00 UTC)"},
	{"tpBoost~What are TP boosters?", "Tp Boosters (once activated from the menu) will boost the TP given from the TP Gems (this does not boost the TP a quest reward gives you just boosts the amount from the actual item.) Tp boosters will not stack with each other but will stack with events."},
	{"ranks~What are Ranks?", "Ranks are purchasable benefits that can be found in the apollo network store. This includes ranks such as divine, demigod etc. these give benefits that help to speed up progression such as more kits, TP Boosters etc. as well as visual benefits such as nicknames that are colored and bolded."},
	{"seasonPass~What is the Season Pass", "The Season Pass allows you to play expansions during their limited access window, this window is typically 2-3 weeks. Beyond the GT Expansion there is going to be Movie Pack #3 as well a handful more down the line that are yet to be announced. As of the 1.2.5 Update Season Pass holders now have a Wrist Band and Icon on their name display (ki sense). The Wrist Band and Icon can be toggled, Divine does get access to these only while Divine is active!"},
	{"moviePack~What are Movie packs?", "Movie packs are different movies that you can play through for additional TP and rewards, movie packs are unlocked as soon as you start playing however they are at various levels. As new movies come out they will be locked behind a season pass for a few weeks before going public to everyone. Gear coins now drop instead of armor pieces, check out the 'How do I get armor?' tab for more information!"},
	{"patrollerQuest~What are Patroller quests?", "Patroller quests are a different quest line that follows the main quest line roughly with different events occurring. These quests don't usually drop TP however they drop different sets of Armor. You unlock Patroller quests by beating the cell saga then punching the patroller quest bot"},
	{"getArmor~How do I get armor?", "Gear Coins can be obtained via Patroller Quests, Movie Packs and Certain quests in the GT storyline. Gear Coins have percent drop rates, gear coins drop on each quest for Patroller and Movie Packs, however GT has some quests where they wont drop. Gear Coins can be traded at /warp armormarket (you can also teleport here via blacksmith's Peddler)"},
	{"enhanceArmor~How do I enhance my armor?", "Hold the piece of armor you want to upgrade and type /enhance (stat name) (amount of gems you want to use) The stats are Melee DMG, Ki Power, and Defense. Armor has a max of 12 enhancements on it and each enhancement requires an enhancement gem."},
	{"black~Who / What is the Blacksmith?", "The Blacksmith lets you break down armor into enhancement shards, the shards can be converted into enhancement gems to enhance armor. Armor that is already enhanced has a better chance to break down into better shards and more shards when talking to the Blacksmith."},
	{"chalSlots~What are Challenger Upgrades?", "You can get more Challenger Kill Limit by spending Zeni with Great Saiyaman. You can also gain more slots by Donating for the Divine Rank.", "You can decrease the Respawn Time between Challengers by spending Vouchers at the /warp VoucherShop", "You can increase your Total Time Limit in Challengers by trading Dragon Blocks at /warp Shenron"},
	{"fusion~How does fusion work?", "Fusion is gained via quests, it is leveled up from fusing (success or fail). Fusion affects both stats and forms. In order to level up fusion you have to fuse more, succeeding and failing give different amounts of EXP for fusion technique. In order to fuse, turn it on in the X menu, and stand next to your partner, the Host will hold G, the Partner will hold C."},
	{"fusion2~How are fusion stats calculated?", "Stats: Your stats between Host/Partner are averaged out and then multiplied depending on the hosts fusion level, however, it is better to keep your stats equal to get the most out of fusion. Fusion stats can be see on the sheet (/sheet).",
			
			"Forms: Forms are based on the Host/Partners form levels, if your forms aren't equal then they will average out a for a resulting multiplier. If you both have the same form level, you will gain a 0.25 form multi bonus after being averaged. Your base form also has it's own set of multipliers to keep the player balanced. Form drains also take place whenever in fusion, if both players have equal form level it will multiply the hosts drain by a value dependant on the form your in.",
			
			"Fusion Form Multi's: Due to form multipliers being too amped up for a fair fight against enemies, as each level of fusion unlocks a new form for you to use, each form is also calculated differently to make the gameplay as smooth as possible. See the sheet technique page for more information (/sheet)."},
	{"specialTraining~How do I get access to Primal / Whis Training?", "Primal Training is unlocked at "+FormUtils.primalTrainingQuestString+" of the GT Storyline. Whis Training is unlocked at "+FormUtils.whisTrainingQuestString+" of the Super Storyline. These training methods are used to obtain SSJ4 / Ascended God Form since you can no longer gain exp in those forms from challengers after a while."},
	{"achieve~What are achievements?", "Achievements are a new system built from the ground up to track your progress through the server all while giving rewards for much of the system.",
			" The current categories of achievements are: Quests, Challengers, Locations, Collectibles, and Other. These categories range from being completable simply from playing like usual or from completing additional objectives.",
			" Achievements are bound per character slot as well, being that most of their progression is directly or indirectly tied to your character itself."},
	{"achieve2~Further details on Achievement Categories", " Quests, this category is a great way to track your progression through our storyline. Everything but the side quests are shown here!",
			" Challengers, keeping track of how many challengers you've unlocked and defeated has never been easier (or possible) before the introduction of this new system!",
			" Collectibles, you're now able to collect Dragon Blocks throughout all of our quests, you will get a Dragon Block per collectible you pick up!",
			" Locations, many locations both around conton and the server as a whole now have achievements with rewards when you first explore them!",
			" Other, the other category contains Gear and Goal Achievements. Gear achievements are when you collect an entire gear set and run the specific command. Goals are spread numerous systems check it out!",
			" We will be further expanding and changing Achievements with coming updates"},
	{"tips~What are Tips?", "Tips appear on the bottom right of your screen, they run through a bunch of texts to tell you how to play, and useful information. Every player should keep an eye on them to familiarize themselves with the game."}
	};
	/**
	 * Outer index 0 holds two strings: the change-log body and a link string shown with it. Outer
	 * index 1 holds a single empty string, so its length is 1 rather than 2. The body separates
	 * lines with "\r\n". Most lines follow "Heading | detail", but the last three have no "|" and
	 * "Help menu Changes | " has nothing after the bar. Code that splits on the bar must allow for
	 * a missing or empty second part.
	 */
	public static String[][] updateChangeLog = {
			{"1.2.5 Update Change-Log\r\n" +
					"Majin Race Added | With a full list of forms.\r\n" + 
					"Progression Rebalance | Quests, Challengers, and Drops\r\n" +
					"Performance Improvements | Ping, Packet Sending, and More to improve your performance\r\n" +
					"Challenger Enemy Selection Screen | Showing drops and scaling of each challenger\r\n" +
					"Ki Rebalance (Buff) | Ki has been buffed across the board as well as many shortcomings being addressed\r\n" +
					"Fusion Rework | Converted Fusion to a Technique and rebalanced it\r\n" +
					"Party Rework | Party quests are now functional and rebalanced\r\n" +
					"Mind getting a new use | The Energy Stat (Changed from Mind) will work as Ki Defense\r\n" +
					"Achievements Systems | Covering: Quests, Challengers, Collectibles, Locations, and other achievements\r\n" +
					"Kaioken Buff and other QoL Changes | Kaioken form stacking is viable once again\r\n" +
					"All new form Visuals | All form visuals have been overhauled this update\r\n" +
					"Tutorial Rework | Fixed issues with the tutorial and added more\r\n" +
					"Auto Stacking | Most items now auto stack (this will fix many broken items that wouldn't stack)\r\n" +
					"TP & Zeni Conversion | TP Conversion has been heavily improved and Zeni now has a Conversion bot\r\n" +
					"Controls reorganized | Gave the controls a look over and added tons of new Controls\r\n" +
					"Cosmetic Armor Toggle | The ability to toggle certain pieces and wear pieces over others\r\n" +
					"Enemy Health Bars | Enemy Health Bars are now layered\r\n" +
					"Armor Farming Improvements | Gear Coins will replace the previous 10% armor piece drops\r\n" +
					"On Screen Info Improvements | The user interface now displays more info and has a bunch of on screen tips\r\n" + 
					"Battle Power Rework | Battle Power works with forms\r\n" +
					"Voting Improvements | Voting is a lot better than before and now has better rewards\r\n" +
					"Daily Missions Rework | Daily Missions give more Vouchers and have more variety\r\n" +
					"New Daily Kits | Member Kits & other kits\r\n" +
					"Rebalanced GiftBox | The Giftbox is now more rewarding\r\n" +
					"Tons of changes around Conton | Many shops were rebalanced\r\n" +
					"Conton Transporter | A little teleporter buddy to take you around spawn\r\n" +
					"Chat Reaction Changes | Better rewards and changed the words\r\n" +
					"Action Menu Changes | Some quality of life changes and coding improvements\r\n" +
					"Help menu Changes | \r\n" +
					"Tons of new Textures and Models\r\n" +
					"Tons of Quality of Life changes\r\n" +
					"See more features and full information on all of the mentioned features",
			"https://changelog.example/update-1.2.5"
			},{""}
	};

/**
 * Each entry is one quote in the form speaker name, colon, space, then the quote wrapped in
 * escaped double quotes. A speaker may carry a parenthesised tag such as "(GT)". The array is
 * non-final and public, so its length can change at runtime. Any code picking an entry by index
 * has to read the current length rather than a fixed count.
 */
public static String[] deathMessages = {

	"Goku: \"Power comes in response to a need, not a desire. You have to create that need.\"",
	"Android 16: \"It is not a sin to fight for the right cause. There are those who words alone will not reach.\"",
	"Piccolo: \"Sometimes, we have to look beyond what we want and do what's best.\"",
	"Grand Elder Guru: \"Death is simply another stage of our life.\"",
	"Goku: \"I am the answer to all living things that cry out for peace. I am protector of the innocent. I am the light in the darkness. I am truth. Ally to good! Nightmare to you!\"",
	"Majin Vegeta: \"You may have invaded my mind and my body, but there's one thing a Saiyan always keeps! His pride!!!\"",
	"Vegeta: \"My strength did not come from lifting weights. My strength came from lifting myself up when i was knocked down.\"",
	"Goku: \"Let me teach you a thing or two about Super Saiyans. Starting with the basics.\"",
	"Majin Buu: \"Super Saiyajin?\"",
	"Goku: \"Even the mightiest warriors experience fears. What makes them a true warrior is the courage that they possess to overcome their fears.\"",
	"Android 8: \"If you give in to your anger, you'll be no different than he is. Goku, you're better than that.\"",
	"Goku: \"The mightiest warrior isn't the one who wins, but the one who continues to fight.\"",
	"Cell: \"You said you'd show me true Saiyan power. But all that you've done is pump up your little muscles. And there's nothing special about that.\"",
	"Goku: \"I may have great power, but what good is it if I can't catch my enemy? It takes more than brute strength to win a fight.\"",
	"Goku (GT): \"You act like you know the Saiyans inside and out. But the fact is, your knowledge is dangerously lacking. What you don't realize is the longer a Saiyan continues to fight, the stronger he becomes.\"",
	"Goku (GT): \"You all made sacrifices and now it's my turn. The killing stops here. All you can see is the light shining through the cracks around the edges of the door, Baby. And you just don't think that little bit of light can overcome your dark plans. But what you can't see is what's behind the door. That's what I am.\""

};

/**
 * The array reference is final, but its elements can still be assigned because Java arrays are
 * mutable. Entries are plain text with no formatting codes. Many end with the slash command they
 * refer to. The trailing comma after the last entry is legal Java and adds no empty element. The
 * static block at the end of the class copies these into the tips map in this same order.
 */
public static final String [] tipsArray = {
	"The yellow Zeni Shop lets you trade Zeni up and down! The green Zeni Shop lets you buy useful items with Zeni! /warp zeniconversion or /warp zenishop",
	"The Recovery Shop is a useful area in order to heal whenever fighting quests, be sure to visit. /warp healshop",
	"While Food items such as Dino Meat may seem like a good recovery item it is better overall to use proper recovery items",
	"Early game players should be looking at the static value recovery items such as the Vitadrinks and Ki Stimulants as they will give enough to bring you to or near full",
	"Late game players should be looking at the percentage value recovery items such as the Healades and Focus Candies as you will benefit more from those recovery items",
	"Struggling to find a use for vouchers? The VoucherShop is a place for you then! The Voucher Shop gives many unique items, with 3 varying shops! /warp vouchershop",
	"Need food? The Mall is the place for you! Go visit and buy glorious food, items, or furniture to deck out your faction's base! /warp mall",
	"O' mighty shenron grant my wish! You can gain tons of Z-Souls, Zeni and other amazing rewards! Spend wisely! /warp shenron",
	"Events come around every so often, Events are an amazing time to grind since you can gain tons of goodies! Grind lots, but be sure to keep track of when the Event ends!",
	"If you are loving this server, come hang out with everybody on our discord! Type /discord for an invite.",
	"If you feel like supporting the servers development, you can donate and gain extra perks on the server. /buy",
	"Patroller Quests got a whole other touch-up once again, the dev-team gave them a much needed make-over, giving them Gear Coin drops and TP now, Make sure you stay caught up in quests!",
	"Useful Commands can be found in the Help menu, check them out! Press \"{\" to open it up.",
	"The Blacksmith offers to let you trade in armor for a chance to gain Enhancement Shards! The Peddler will teleport you to the Armor Market, and trade Gear Coins for armor. /warp Blacksmith",
	"Head to /warp PVP to duke it out with your buddies or face friendly foes to come out on top and prove your strength!",
	"Located around Conton are npcs named Conton Transporters, They will teleport you around Conton and are a alternative to warp commands!",
	"Fun Fact! Punching Machine can give tons of TP, however you gotta punch really hard, or shoot big ki blasts! Just like kits it refreshes at 0:00 UTC",
	"Fun Fact! Kits, Giftbox, Punching Machine, and Daily Missions will refresh at 0:00 UTC, you can see the UTC time at the top right of your screen!",
	"Fun Fact! With more ontime you can advance through the member ranks! Do /ontime to check out your ontime and /ontime top to see the leaderboard",
	"Fun Fact! Gear Coins are the premier way to get Armor. Checkout Patroller, MoviePacks, and GT Quests to gain them!",
	"Fun Fact! Alternate forms are a way to get a free bonus to your form from all your effort in grinding EXP. Don't you go slacking on your forms now!",
	"Fun Fact! There are a total of 7 Daily Missions that you can get, you get 3 of them per day. Daily Missions refresh at 0:00 UTC",
	"Fun Fact! Most of the menus have hotkeys! You can see which menus have a hotkey or key bind in the minecraft controls.",
	"Fun Fact! Metamoran Fusion exists, try it out with a buddy and see how strong you get together!",
	"Fun Fact! Daily Capsules are a thing! They provide 3 crate tokens of a tier, of which you can claim each day (0:00 UTC). You can get these capsules from donating with /buy",
	"Fun Fact! You can hover over most menu text and items to get useful information about that item or menu entry!",
	"Fun Fact! There's over 700 Achievements for you to \"achieve\", many of them give Rewards.",
	"Did You Know? The Bank allows you to store excess items when your faction base or ender-chest runs out of room. /warp bank",
	"Did You Know? The Crates are a nice way to gain TP, Zeni, Vouchers or Dragon Blocks, spend them wisely! Crate Tokens can be exchanged for keys in each Crate Zone",
	"Did You Know? Voting will give you a vote crate key and 500 Zeni per vote! If you vote on all sites you get an extra 500 Zeni! Be sure to do them daily.",
	"Did You Know? The Help Menu has loads of detailed information! Make sure you read it just in case, you might learn some new things! /help or from popo in the escape menu",
	"Did You Know? After completing cool tasks you can gain titles to show everyone on the server how good you are, be sure to check them via /title help",
	"Did You Know? The TP Conversion bot lets you upgrade your TP for less clicking! /warp tpconversion",
	"Did You Know? Kaioken is unlocked at /warp kaioken! However there are certain quests you have to complete to unlock each stage.",
	"Did You Know? Crate Tokens (Keys) can be gained from the /giftbox, vouchers, kits, vote crate, or if you feel like it donating!",
	"Did You Know? Punching the Quest Teleport Bots will unlock teleports that you could be missing!",
	"Did You Know? Parties allows you to do Quests with your Friends for increased rewards, check it out with \"/Parties\"",
	"Did You Know? that you can get vouchers just for doing Daily Missions at /warp Daily.",
	"Did You Know? you can unlock Forms at /warp forms! After completing the required story quest of course.",
	"Did You Know? Expansions consist of Movie Packs and GT, you can gain early access to these by buying Divine rank or Season Pass, or be one of the lucky few to gain them during a giveaway! Join the Discord and try your luck!",
	"Did You Know? Now you can revisit the tutorial in case you missed anything or need a quick refresher.",
	"Did You Know? The Chat Reaction mini-game in chat gives you Zeni just for typing a keyword?",
	"Did You Know? You can get daily rewards with \"/giftbox\" The Divine Rank gives an additional reward each day!",
	"Did You Know? We post development teasers, announcements, and other important bits of info on our Official Twitter (@ExampleStudio)",
	"Did You Know? We have a YouTube channel where we post Dev-Logs, host Podcasts, post trailers, and teasers for Updates!",
	"Did You Know? Certain challengers have a chance to transform, giving you another challenger to fight and better rewards overall!",
	"Did You Know? You can track how many Challengers you've defeated with /achieve challengers",
	"Did You Know? You can see how many quests you've completed with /achieve quests",
	"Did You Know? There's Dragon Blocks to collect in most of the quest areas, you can see how many there is with /achieve collectibles",
	"Did You Know? Many of the locations you go to in the server will give you an achievement along with a reward, you can see this list with /achieve locations",
	"Did You Know? You can collect Gear Sets and track how many you have or are missing with /achieve other gear",
	"Did You Know? You can configure tons of visuals in the Client Settings Menu, accessible through the Cog Wheel in the Stat Sheet",
	"Did You Know? You can change the theme of your Interface, find these options in the Interface Settings!",
	"Did You Know? There's tons of options you can toggle in your Client Settings regarding lots of visuals of the server!",
	"Did You Know? You can see Waypoints all around the Server guiding you to useful locations!",
};

/**
 * Saga titles for the first story line, with formatting codes embedded through EnumChatFormatting
 * concatenation. Each enum value appends its formatting code text, so String.length() counts those
 * code characters even though they are not drawn. Several titles switch color mid-string, for
 * example index 6, which colors two words differently. Index i lines up with sqAccentColor[i] and
 * sqQuestName[i], and all three arrays have ten entries.
 */
public static String[]sqSagaName = {
		EnumChatFormatting.GOLD+"Saiyan Saga",
		EnumChatFormatting.DARK_AQUA+"Namek Saga",
		EnumChatFormatting.YELLOW+"Android Saga",
		EnumChatFormatting.DARK_GREEN+"Cell Saga",
		EnumChatFormatting.DARK_PURPLE+"Babidi Saga",
		EnumChatFormatting.LIGHT_PURPLE+"Buu Saga",
		EnumChatFormatting.DARK_PURPLE+"Battle of "+EnumChatFormatting.LIGHT_PURPLE+"Gods Saga",
		EnumChatFormatting.YELLOW+"Revival of "+EnumChatFormatting.GOLD+"Frieza "+EnumChatFormatting.YELLOW+"Saga",
		EnumChatFormatting.RED+"Universe 6 "+EnumChatFormatting.AQUA+"Saga",
		EnumChatFormatting.GREEN+"Future "+EnumChatFormatting.LIGHT_PURPLE+"Saga"
};

/**
 * Accent colors for the same story line, one per saga and matched by index with sqSagaName. The
 * color of an entry does not always equal the first color in the matching title. For example,
 * index 0 is DARK_AQUA here while its title starts in GOLD. Any edit that adds or removes a saga
 * has to change this array at the same position.
 */
public static EnumChatFormatting[]sqAccentColor = {
		EnumChatFormatting.DARK_AQUA,
		EnumChatFormatting.GREEN,
		EnumChatFormatting.GOLD,
		EnumChatFormatting.YELLOW,
		EnumChatFormatting.LIGHT_PURPLE,
		EnumChatFormatting.AQUA,
		EnumChatFormatting.YELLOW,
		EnumChatFormatting.AQUA,
		EnumChatFormatting.RED,
		EnumChatFormatting.AQUA
};

/**
 * One row of quest names per saga in sqSagaName, in saga order. The last row is empty, so for
 * index 9 the title and color exist but the row has length 0, and loops over it do nothing. Some
 * names contain "~", which splits into more than one part. For example, "King Yemma's Palace~King
 * Kai Training~King Kai Training" yields three parts and "Kami's Lookout~Popo's Training" yields
 * two. Code that splits on "~" must handle a variable part count.
 */
public static String[][]sqQuestName = {
		{"Raditz Arrival","Dino Training","King Yemma's Palace~King Kai Training~King Kai Training","Kami's Lookout~Popo's Training","Saibamen Strikes","Nappa Attacks","Prince Vegeta","Monstrous Form"},
		{"Kami's Lookout~Image Training","Yunzabit Heights~Gravity Training","Namek Arrival","Long Time Rival","Left Hand Man","Dragon Ball Hunt","Beautiful Monster","Guru's Gift","Ginyu Force Arrives","Purple Comet Duo","Ginyu Steps In","Cruel Emperor","True Form?","Tone of Finality","Cataclysm"},
		{"Metal Resurrection","Emperor Redux","Goku's Return","300X Gravity!","Amenbo Island~The Androids Appear","Mad Scientist","Super Vegeta!","Androids Awakened","Roadside Showdown"},
		{"Ghost Town","Spirit and Time","Super Namekian!","Silent Powerhouse","Tien's Desperation","Vegeta Strikes!","Perfection Revealed","Mastered Legend","World Champion!","Forfeit?","Showdown","Mini Nightmares","Super Awakening","The Final Kamehameha!"},
		{"7 Years Later","World Tournament","Mysterious Duo","part 1~Planet Zoon~Planet of Darkness","Demon King Dabura","Prince of Destruction","Indestructible?!","Metamoran Technique","The Z Sword!","Fusion... Failed?","Majin Showdown","Goku Departing","Fusion Success!","Unlikely Friendship"},
		{"Spirit and Time Redux","Hyperbolic Showdown","Ultimate Awakening","Secret Technique","Gohan Falls","What's a Potara?","Vegito Absorbed!","Buu's Rage","Sacred Battle","Ultimate Spirit Bomb","Peace At Last"},
		{"4 Years Later","Return to Otherworld","God of Destruction?","Wrath of a God","Beerus' Impatience","Shenron's Tale","Bitsukyuryo Formation!","The First God","Cavernous Conflict","Stellar Battle!","Destruction of Earth","Capsule Corp~Catching Up to Kakarot"},
		{"Kame House~Super Satan!","Champion Galbee","Morbid Curiosity","West City~Divine Training","Divine... Butlery?","Thousand Soldiers","Elite Soldier Shisami","Elite Soldier Tagoma","Elite Soldier Ginyu!","Elite Emperor Frieza","Golden Eloquence","Unfair Matchup","Destroyed Earth~Do-Over?","Back to Basics","Back to Basics Part 2"},
		{"Beerus's Brother?","Capsule Corp~The Tournament Begins","The First Round","Benevolent Emperor","Dastardly Trick","Metal Man","The Saiyan from U6","Apprentice's Pride","U6's All-Star: Hit!","Constant Improvement","Beerus's Warrior","Missing Saiyans","Superhuman Water","Violet Replacement"},
		{}
};

/**
 * Saga titles for the second story line. Nine entries, each built from two or more
 * EnumChatFormatting colors joined with text, so every title changes color at least once. Index i
 * pairs with mqAccentColor[i] and mqQuestName[i]. All three arrays have nine entries, and adding a
 * saga means adding to each at the same position.
 */
public static String[]mqSagaName = {
		EnumChatFormatting.GOLD+"Tree of Might"+EnumChatFormatting.RED+" Saga",
		EnumChatFormatting.GREEN+"Lord Slug"+EnumChatFormatting.DARK_GREEN+" Saga",
		EnumChatFormatting.YELLOW+"Coolers Revenge"+EnumChatFormatting.BLUE+" Saga",
		EnumChatFormatting.AQUA+"The Return of Cooler"+EnumChatFormatting.GREEN+" Saga",
		EnumChatFormatting.WHITE+"Super Android #13"+EnumChatFormatting.DARK_BLUE+" Saga",
		EnumChatFormatting.GREEN+"Bojack Unbound"+EnumChatFormatting.LIGHT_PURPLE+" Saga",
		EnumChatFormatting.YELLOW+"The"+EnumChatFormatting.GREEN+" Legendary Super"+EnumChatFormatting.YELLOW+" Saiyan"+EnumChatFormatting.GREEN+" Saga",
		EnumChatFormatting.GOLD+"Wrath of the"+EnumChatFormatting.RED+" Dragon"+EnumChatFormatting.GOLD+" Saga",
		EnumChatFormatting.RED+"Fusion"+EnumChatFormatting.GOLD+" Reborn"+EnumChatFormatting.AQUA+" Saga"
};

/**
 * Accent colors for the second story line, matched to mqSagaName by index. The same value can
 * repeat for different sagas. YELLOW appears at indices 1, 2 and 8, so a color alone does not
 * identify a saga.
 */
public static EnumChatFormatting[]mqAccentColor = {
		EnumChatFormatting.BLUE,
		EnumChatFormatting.YELLOW,
		EnumChatFormatting.YELLOW,
		EnumChatFormatting.AQUA,
		EnumChatFormatting.WHITE,
		EnumChatFormatting.GREEN,
		EnumChatFormatting.GREEN,
		EnumChatFormatting.DARK_PURPLE,
		EnumChatFormatting.YELLOW
};

/**
 * Quest names per saga of the second story line, with nine rows that match mqSagaName. Row lengths
 * vary from seven to twelve, and no name in these rows contains "~". A single name can still hold
 * a colon, for example "Turles CC: Rasin!", so a colon is not a field separator here.
 */
public static String[][]mqQuestName = {
		{"Well-Deserved Vacation","Forest Fire","Forest Fire Part 2","Turles CC: Rasin!","Turles CC: Lakasei!","Turles CC: Amond!","Turles CC: Cacao!","Turles CC: Daiz!","Turles CC: Attack!","Burst and Mix","Turles CC: Turles!","The Tree of Might"},
		{"Interrupted Meditation","Disaster Strikes","Infiltration","Unforeseen Aid","Ambush","Mind Break","Saiyan Soul!","Super Namekian","Lord Slug"},
		{"Surprise Invasion","Land of Korin","Armored Squadron!","Neiz Bind Wave","Battle Genius","Frieza's Brother","Tyrannical Bloodline"},
		{"Namekian Disturbance","New Namek","Robotic Oppression","Meta-Cooler","Big Gete","Infinite Army","Cooler Core","Meltdown"},
		{"A New Threat","West City Danger","Future Assistance","Gero's Revenge","Android #13","Double Threat","Robotic Terror","Last Resort"},
		{"Galactic Tournament","Futuristic Opponent","Poor Sap","Molten Battle!","Floral Battle!","Deciduous Battle!","Sweltering Battle!","Victorian Conflict","Danger Duo","Betrayal","Galactic Threat","Full Power!"},
		{"New Planet Vegeta?","Slave Ring","Investigation","Investigation Part 2","Conspiracy","Familial Hatred","Under Control","Growing Power","Kakarot!","Legendary Super Saiyan"},
		{"The Great Saiyaman!","Hoi, Kashvarian","Tapion, Legendary Warrior","Hirudegarn, Monster","Minotia, Brave Soul","Hoi's Plan","Hirudegarn Repaired","Evolution","Goku, Dragon Warrior"},
		{"Return to Otherworld","Saike Demon","Concentrated Evil","Janemba!","Rampant Souls","Ultimate Demon","What?","Fusion Reborn!","Soul Punisher"}
};

/**
 * Saga titles for the third story line, four entries, each mixing two colors. Index i pairs with
 * gtAccentColor[i] and gtQuestName[i]. Index 2 ends with a space after "Saga", unlike the other
 * three.
 */
public static String[]gtSagaName = {
		EnumChatFormatting.DARK_GRAY+"Black Star"+EnumChatFormatting.DARK_RED+" Saga",
		EnumChatFormatting.RED+"Baby"+EnumChatFormatting.YELLOW+" Saga",
		EnumChatFormatting.DARK_BLUE+"Super #17"+EnumChatFormatting.YELLOW+" Saga ",
		EnumChatFormatting.RED +"Shadow Dragon"+EnumChatFormatting.DARK_PURPLE+" Saga"
};

/**
 * Accent colors for the third story line, one per entry of gtSagaName and in the same order. There
 * are four values, so lengths stay equal with the title and quest arrays.
 */
public static EnumChatFormatting[]gtAccentColor = {
		EnumChatFormatting.DARK_RED,
		EnumChatFormatting.YELLOW,
		EnumChatFormatting.BLUE,
		EnumChatFormatting.DARK_PURPLE
};

/**
 * Quest names per saga of the third story line. There are four rows in the same order as
 * gtSagaName, with lengths 16, 16, 8 and 12. The comma after the last row is legal Java and adds
 * no empty row. Names may contain an apostrophe at the start, as in "'Til We Meet Again", so
 * trimming or quoting code must keep it.
 */
public static String[][]gtQuestName = {
		{"28th World Tournament","A Devastating Wish","Royal Bodyguard","Giant Wonderland","Trunks's Wedding","Awful Labyrinth","Boogie Fever","The Luud Cult","Machine Mutant Power","Exploding Strength","Desert Danger","Planet of Giru","Enter Sigma Force!","Myuu's Right Hand","Meta Rilldo!","Abandoned Ship"},
		{"Sinister Child","Tension Rising","One To Go","Hunt Complete!","Return to Earth","Body-Snatcher","Attack on Vegeta","Invasion!","Revenge Death Ball","Strongest Form","Goku's Student","Destined Fusion","Blutz","Strength and Control","Power of Saiyans","Continued Evolution"},
		{"31st World Tournament","Malfunction","Hell's Warriors Part 1","Hell's Warriors Part 2","Hell's Warriors Part 3","Cunning Duo's Creation","Old Foes Returned","Thirty Four"},
		{"Unstable Earth","Haze Shenron","Rage Shenron","Oceanus Shenron","Naturon Shenron","Pan Absorbed?","Nuova Shenron","Eis Shenron","Syn Shenron","Omega Shenron","Universal Spirit Bomb","'Til We Meet Again"},
};

/**
 * Four rows of quest names for another quest line. Row lengths are 6, 9, 7 and 12. No name
 * contains "~", so each string is a single display name. Several entries share a base name and
 * differ only by a Roman numeral suffix, for example "Lab Invasion I" and "Lab Invasion II", so
 * matching by prefix would confuse them.
 */
public static String[][]pqQuestName = {
		{"Patroller Training","Save Gohan!","Aliens!!","Planet Arlia","Late Arrival","Nappa and Vegeta"},
		{"Namek?","Frieza's Henchmen","Advanced Gravity Training","Ginyu Force, Go!","Change, Now!","Emperor of the Universe","Devastating Allies","Brotherly Bond","Terrifying Transformation"},
		{"Strange Planet","Spirit Training","Cloned Genius","Strength in Numbers","Unknown Creation","Same But Different","Nameless Namekian"},
		{"Lab Invasion I","Lab Invasion II","Cell's Little Helper I","Cell's Little Helper II","Training for the Games I","Training for the Games II","Skipped Adolescence","Cell's Little Helper III","Awakened Problem","To Burst a Bubble","Replace My Planet!","Double Trouble"}
};

/**
 * Lookup from tip number to tip text, filled once by the static block below. The field is final,
 * but the HashMap itself can still be changed through put or remove. A get with a key outside the
 * filled range, such as 0, returns null as HashMap does for absent keys.
 */
public static final Map<Integer, String> tips = new HashMap<>();
// tips keyed from 1 in the order of tipsArray
static{
	// Starts at 1, so numbering is one-based. For example, tipsArray[0] is stored under key 1 and
	// tipsArray[2] under key 3.
	int tipsCount = 1;
	// The enhanced for loop walks the array in index order, so key order follows array order. Two
	// identical tip strings would still get separate keys, because only the counter decides the
	// key.
	for(String s : tipsArray){
		// The post-increment passes the current count to put and only then raises it. With n tips
		// the keys run 1 through n and tipsCount ends at n + 1. An empty array would leave the map
		// empty.
		tips.put(tipsCount++, s);

	}
}
}
