/*
 * Decodes a msg received on the client and applies it to static GUI and info state. The string
 * payload is tested in turn against a chain of prefixes such as quest log, challengers, special
 * training, mastery and technique maps, and TP booster text. Each matching branch writes parsed
 * fields into guiRender, InfoHandler, Storage, EHud2 or ChallengerSelection2. Some branches return
 * at once, while others fall through to later checks. After the string checks, the integer id can
 * open or reset screens, but only when u and f are both zero. msg carries data, id, u, f and time
 * in a fixed wire order.
 */
package net.RalbeNo.ApolloCrux.Client.packet;

import RalveNor.JBRA.RenderPlayerJBRA;
import RalveNor.JRMCore.JRMCoreGuiScreen;
import RalveNor.JRMCore.JRMCoreH;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.Date;

import net.RalbeNo.ApolloCrux.Bridge.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Variables;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.Storage;
import net.RalbeNo.ApolloCrux.Client.Utils.Utils;
import net.RalbeNo.ApolloCrux.Client.gui.ChallengerSelection;
import net.RalbeNo.ApolloCrux.Client.gui.ChallengerSelection2;
import net.RalbeNo.ApolloCrux.Client.gui.EHud2;
import net.RalbeNo.ApolloCrux.Client.gui.HelpMenu;
import net.RalbeNo.ApolloCrux.Client.gui.guiRender;
import net.minecraft.client.Minecraft;

/**
 * Every path through onMessage returns null, so no reply message is ever sent back.
 */
public class ClientPacket implements IMessageHandler<ClientPacket.msg, IMessage> {
	@Override
	public IMessage onMessage(ClientPacket.msg message, MessageContext ctx) {
		String data = message.data;
		int id = message.id;
		
		// "unlock:...remove..." clears the unlock type. Otherwise the text after the prefix is
		// kept with ";sent" removed, e.g. "unlock:SSJ;sent" gives "SSJ".
		if(data.startsWith("unlock:")) {
			if(data.split("unlock:")[1].contains("remove")) {
				guiRender.unlockType = null;
				return null;
			}
			guiRender.unlockType = data.split("unlock:")[1].replace(";sent", "");
			return null;
		}
		// Only sets a flag and does not return, so the later prefix checks still run on the same
		// string.
		if(data.startsWith("divine")) {
			Storage.divine = true;
		}
		// Zeroes all eight technique cooldown fields at once.
		if(data.startsWith("KiCooldown")) {
			JRMCoreH.curTech1CD = 0;
			JRMCoreH.curTech2CD = 0;
			JRMCoreH.curTech3CD = 0;
			JRMCoreH.curTech4CD = 0;
			JRMCoreH.curTech5CD = 0;
			JRMCoreH.curTech6CD = 0;
			JRMCoreH.curTech7CD = 0;
			JRMCoreH.curTech8CD = 0;
			return null;
		}
		if(data.startsWith("hairCode:")) {
			RenderPlayerJBRA.hairCode = data.split("hairCode:")[1];
			return null;
		}
		// Example: "BridgePacket:power;1.5" gives tag "power" and value 1.5. The float is read
		// from the second ';' part of the whole string, which is the same part as after the
		// prefix.
		if(data.startsWith("BridgePacket:")) {
			String nbtTag = data.split("BridgePacket:")[1].split(";")[0];
			float value = Float.parseFloat(data.split(";")[1]);
			Variables.setValue(nbtTag, value);
		}
		// Only the text between the first and second ':' is used, so a colon inside the
		// announcement cuts it short. Example: "announce:Hello;none" gives "Hello" and "".
		if(data.startsWith("announce:")) {
			String value = data.split(":")[1];
			
			//split it up into two parts
			String text1 = value.split(";")[0].equals("none") ? "" : value.split(";")[0];
			String text2 = value.split(";")[1].equals("none") ? "" : value.split(";")[1];
			
			// The announcement stays on the HUD until 5000 ms after receipt.
			EHud2.aTime = System.currentTimeMillis() + 5000;
			EHud2.announce = text1;
			EHud2.announce2 = text2;
		}
		// The payload is "questId;questName;questText", and it is ignored unless it has at least
		// three ';' parts.
		if(data.startsWith("questLog:")) {
			String value = data.split(":")[1];
			if(value.split(";").length >= 3) {
				
				int questId = Integer.parseInt(value.split(";")[0]);
				String questName = value.split(";")[1];
				String questText = value.split(";")[2];
				// Example: "positionData10.5~-3~20~x" sets npcX 10.5, npcZ -3, spawnRange 20 and
				// otherData "x". questText then holds only the marker "positionData" instead of
				// the coordinates.
				if(questText.startsWith("positionData")) {
					//split it more
					String value2 = questText.split("positionData")[1];
					guiRender.npcX = Double.parseDouble(value2.split("~")[0]);
					guiRender.npcZ = Double.parseDouble(value2.split("~")[1]);
					guiRender.spawnRange = Integer.parseInt(value2.split("~")[2]);
					guiRender.otherData = value2.split("~")[3];
					
					guiRender.questText = "positionData";
				} else {
					guiRender.questText = questText;
				}
				
				//check what type of quest it is
				if(questName.contains("SQ")) {
					guiRender.questType = "SQ";
					questName = questName.split("SQ-.. ")[1];
				} else if(questName.contains("MQ")) {
					guiRender.questType = "MQ";
					questName = questName.split("MQ-.. ")[1];
				} else if(questName.contains("GT")) {
					guiRender.questType = "GT";
					questName = questName.split("GT-.. ")[1];
				} else if(questName.contains("PQ")) {
					guiRender.questType = "PQ";
					questName = questName.split("PQ-.. ")[1];
					
					System.out.println("questName for pq is " + questName);			
					// Reads the number between "Saga " and the next '~'. Example: "Saga 10~Go"
					// gives 10, which falls in the 7 to 15 range, so the prefix is "Namek Saga
					// PQ-". Numbers above 22 get no prefix.
					int questNum = Integer.parseInt(questName.split("Saga ")[1].split("~")[0]);
					
					//check the saga
					String prefix = 
							questNum <= 6  ? "Saiyan Saga PQ-" :
							questNum <= 15 ? "Namek Saga PQ-" :
							questNum <= 22 ? "Android Saga PQ-" : "";
					questName = prefix + questName.split("Saga ")[1];
				} else {
					guiRender.questType = "None";
				}
				guiRender.questId = questId;
				guiRender.questName = questName.replace("~", ":");
				//the quest is marked as removed
				if(questName.equalsIgnoreCase("Removed") || questText.equalsIgnoreCase("to-be-removed.")) {
					guiRender.questId = questId;
					guiRender.questName = questName.replace("~", ":");
					guiRender.questText = questText;
				}
			}
		}
		// The payload is "name;count;time;status", and it is ignored with fewer than four parts.
		if(data.startsWith("challengers:")) {
			String value = data.split(":")[1];
			if(value.split(";").length >= 4) {
				String chalName = value.split(";")[0];
				String chalCount = value.split(";")[1];
				int chalTime = Integer.parseInt(value.split(";")[2]);
				String chalStatus = value.split(";")[3];
				
				guiRender.chalName = chalName;
				guiRender.chalCount = chalCount;
				// Stores the receipt time in whole seconds since the epoch, next to the received
				// chalTime.
				guiRender.newTime = (int)(new Date().getTime() / 1000);
				guiRender.chalTime = chalTime;
				guiRender.chalStatus = chalStatus;
				
				
			}
		}
		// Opens ChallengerSelection2 and stores everything after the prefix as its static
		// selection.
		if(data.startsWith("cEnemy:")) {
		   Minecraft.func_71410_x().func_147108_a(new ChallengerSelection2());
		   String value = data.split("cEnemy:")[1];
		   ChallengerSelection2.selected = value;
		}
		if(data.startsWith("cSelect:")) {
			Minecraft.func_71410_x().func_147108_a(new ChallengerSelection2());
			String value = data.split("cSelect:")[1];
			if(value != null) {
				ChallengerSelection2.selected = value;
			}
		}
		// Uses contains rather than startsWith, so the marker may appear anywhere in the string.
		// Only a value of 1 sets the flag; any other number leaves it as it was.
		if (message.data.contains("hardwareReturn:")) {
			int value = Integer.parseInt(message.data.split("hardwareReturn:")[1]);
			if(value == 1) Utils.hardwareDisallow = true;
			return null;
		}
		// The first four ';' parts are type, text, status and training type. Position data is then
		// looked for anywhere in the value, not only in the text part.
		if(data.startsWith("specialTraining:")) {
			//special type
			String value = data.split(":")[1];
			
			if(value.split(";").length >= 4) {
				String type = value.split(";")[0];
				String text = value.split(";")[1];
				String status = value.split(";")[2];
				String trainingType = value.split(";")[3];
				
				guiRender.specialType = type;
				guiRender.specialText = text;
				guiRender.specialStatus = status;
				guiRender.trainingType = trainingType;
			}
			if (value.contains("positionData")) {
				//no status, to avoid data splitting. fetch first required data first.
				String value2 = value.split("positionData")[1].split(";")[0];
				guiRender.npcX2 = Double.parseDouble(value2.split("~")[0]);
				guiRender.npcZ2 = Double.parseDouble(value2.split("~")[1]);
				guiRender.spawnRange2 = Integer.parseInt(value2.split("~")[2]);
				guiRender.specialText = "positionData";
			}
		}
		if(data.startsWith("dailyMissions:")) {
			
			// Only the text up to a second ':' is kept. The count is the number of ';' parts, e.g.
			// "a;b;c" gives 3, with trailing empty parts dropped by split.
			String value = data.split(":")[1];
			guiRender.dailyMissions = value;
			guiRender.dailyMissionsCount = value.split(";").length;
			
		}
		if(data.startsWith("tutorial:")) {
			
			String value = data.split(":")[1];
			// Example: "tutorial:2;1" sets tutorialID 2 and tutorialSubID 1.
			guiRender.tutorialID = Integer.parseInt(value.split(";")[0]);
			guiRender.tutorialSubID = Integer.parseInt(value.split(";")[1]);
			
		}
		
		if(data.startsWith("party:")) {
			String value = data.split(":")[1];
			// Needs at least three '~'-separated parts, one for each memberData slot from 0 to 2.
			guiRender.memberData[0] = value.split("~")[0];
			guiRender.memberData[1] = value.split("~")[1];
			guiRender.memberData[2] = value.split("~")[2];
		}
		//server data
		if(data.startsWith("serverData:")) {
			
			String value = data.split(":")[1];
			String serverName = value.split(";")[0];
			String characterData = value.split(";")[1];
			
			//get the name and data
			guiRender.serverName = serverName;
			guiRender.characterData = characterData;
			
			//get the custom character slot here
			if(characterData.contains("#")) {
				// The slot number follows '#', e.g. characterData "abc#3" gives slot 3.
				guiRender.characterSlot = Integer.parseInt(characterData.split("#")[1]);
			}
			
		}
		if(data.startsWith("helpMenu:")) {
			String value = data.split(":")[1];
			//reset the gui
			Minecraft.func_71410_x().field_71439_g.func_71053_j();
			//check if data is available and render it
			HelpMenu.getHelpFromString(value);
		}
		
		/*formmastery*/ try {
				// The format is "mastery;Name,value:Name,value", e.g. "mastery;A,3:B,5" gives
				// {A=3, B=5}. The trailing ';' in each prefix keeps "mastery;" apart from
				// "masteryLV;" and "masteryXP;". For a duplicate name the last value wins.
				if(data.startsWith("mastery;")) {
					
					//Retrieve latest data
					InfoHandler.formMastery.clear(); {
						String avail = data.split("mastery;")[1];
						if(!avail.equals("") && !avail.equals(null)) {
							for(String st : avail.split(":")) {
								if(st != null) {
									String[] consts = st.split(",");
									if(consts != null && consts[1] != null && consts[1] != "") {
								        if (InfoHandler.formMastery.containsKey(consts[0])) {
								        	InfoHandler.formMastery.replace(consts[0], Integer.parseInt(consts[1]));
								        } else {
								        	InfoHandler.formMastery.put(consts[0], Integer.parseInt(consts[1]));
								        }
									}
								}
							}
						}
					}
				}
				// Same format and parsing as the mastery map, but filling the level map.
				if(data.startsWith("masteryLV;")) {
					//Retrieve latest data
					InfoHandler.formMasteryLV.clear(); {
						String avail = data.split("masteryLV;")[1];
						if(!avail.equals("") && !avail.equals(null)) {
							for(String st : avail.split(":")) {
								if(st != null) {
									String[] consts = st.split(",");
									if(consts != null && consts[1] != null && consts[1] != "") {
								        if (InfoHandler.formMasteryLV.containsKey(consts[0])) {
								        	InfoHandler.formMasteryLV.replace(consts[0], Integer.parseInt(consts[1]));
								        } else {
								        	InfoHandler.formMasteryLV.put(consts[0], Integer.parseInt(consts[1]));
								        }
									}
								}
							}
						}
					}
				}
				// Same format as the mastery map, filling the XP map. In addition, every name that
				// has XP is given a mastery entry.
				if(data.startsWith("masteryXP;") && data.split("masteryXP;").length > 0) {
					//Retrieve latest data
					InfoHandler.formMasteryEXP.clear(); {
						String avail = data.split("masteryXP;")[1];
						if(!avail.equals("") && !avail.equals(null)) {
							for(String st : avail.split(":")) {
								if(st != null) {
									String[] consts = st.split(",");
									if(consts != null && consts[1] != null && consts[1] != "") {
								        if (InfoHandler.formMasteryEXP.containsKey(consts[0])) {
								        	InfoHandler.formMasteryEXP.replace(consts[0], Integer.parseInt(consts[1]));
								        } else {
								        	InfoHandler.formMasteryEXP.put(consts[0], Integer.parseInt(consts[1]));
								        }
								        //back up
								        if(!InfoHandler.formMastery.containsKey(consts[0])) InfoHandler.formMastery.put(consts[0], 0);
									}
								}
							}
						}
					}
				}
				// A numeric value is stored as the count. An empty or non-numeric value resets the
				// count to 0.
				if(data.startsWith("primalUnlocks;")) {
					
						String avail = data.split("primalUnlocks;")[1];
						if(!avail.equals("") && !avail.equals(null) && Methods.isNumeric(avail)) {
							InfoHandler.primalUnlocks = Integer.parseInt(avail);
						} else {
							InfoHandler.primalUnlocks = 0;
						}
					
				}
				
				
				// Same name,value parsing as the mastery maps, applied to techniques.
				if(data.startsWith("technique;")) {
					 
					//Retrieve latest data
					InfoHandler.technique.clear(); {
						String avail = data.split("technique;")[1];
						if(!avail.equals("") && !avail.equals(null)) {
							for(String st : avail.split(":")) {
								if(st != null) {
									String[] consts = st.split(",");
									if(consts != null && consts[1] != null && consts[1] != "") {
								        if (InfoHandler.technique.containsKey(consts[0])) {
								        	InfoHandler.technique.replace(consts[0], Integer.parseInt(consts[1]));
								        } else {
								        	InfoHandler.technique.put(consts[0], Integer.parseInt(consts[1]));
								        }
									}
								}
							}
						}
					}
				} 
				// Same parsing, filling the technique level map.
				if(data.startsWith("techniqueLV;")) {
					 
					//Retrieve latest data
					InfoHandler.techniqueLV.clear(); {
						String avail = data.split("techniqueLV;")[1];
						if(!avail.equals("") && !avail.equals(null)) {
							for(String st : avail.split(":")) {
								if(st != null) {
									String[] consts = st.split(",");
									if(consts != null && consts[1] != null && consts[1] != "") {
								        if (InfoHandler.techniqueLV.containsKey(consts[0])) {
								        	InfoHandler.techniqueLV.replace(consts[0], Integer.parseInt(consts[1]));
								        } else {
								        	InfoHandler.techniqueLV.put(consts[0], Integer.parseInt(consts[1]));
								        }
									}
								}
							}
						}
					}
				} 
				// Same parsing, filling the technique XP map.
				if(data.startsWith("techniqueXP;") && data.split("techniqueXP;").length > 0) {
					//Retrieve latest data
					InfoHandler.techniqueEXP.clear(); {
						String avail = data.split("techniqueXP;")[1];
						if(!avail.equals("") && !avail.equals(null)) {
							for(String st : avail.split(":")) {
								if(st != null) {
									String[] consts = st.split(",");
									if(consts != null && consts[1] != null && consts[1] != "") {
								        if (InfoHandler.techniqueEXP.containsKey(consts[0])) {
								        	InfoHandler.techniqueEXP.replace(consts[0], Integer.parseInt(consts[1]));
								        } else {
								        	InfoHandler.techniqueEXP.put(consts[0], Integer.parseInt(consts[1]));
								        }
								        // Backfills a 0 technique entry for each name that has XP,
								        // just as is done for forms.
								        if(!InfoHandler.technique.containsKey(consts[0])) InfoHandler.technique.put(consts[0], 0);
									}
								}
							}
						}
					}
				}
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		
		// A message built from a string alone leaves id at 0, which none of the ids below match.
		if(message.u == 0 && message.f == 0) {
			if(id == 76) {
				ChallengerSelection2.unlocked = false;
				ChallengerSelection2.canTransform = false;
				//reset the screen
				ChallengerSelection2.transformPage = false;
			}
			if(id == 77) {
				Minecraft.func_71410_x().field_71439_g.func_71053_j();
				Minecraft.func_71410_x().func_147108_a(new ChallengerSelection());
			}
			if(id == 78) {
				Minecraft.func_71410_x().field_71439_g.func_71053_j();
				Minecraft.func_71410_x().func_147108_a(new ChallengerSelection2());
			}
			if(id == 79) {
				Minecraft.func_71410_x().field_71439_g.func_71053_j();
				ChallengerSelection2.page = 0;
			}
			// Every id from 151 to 175 opens the same screen, JRMCoreGuiScreen(31).
			if(id > 150 && id <= 175) {
				Minecraft.func_71410_x().field_71439_g.func_71053_j();
				Minecraft.func_71410_x().func_147108_a(new JRMCoreGuiScreen(31));
			}
			if(id == 1001) {
				Minecraft.func_71410_x().field_71439_g.func_71053_j();
				Minecraft.func_71410_x().func_147108_a(new JRMCoreGuiScreen(50));
			}
			// The page name and contents are set after getHelpFromString, so these override
			// whatever it loaded for "majin".
			if(id == 6969) {
				Minecraft.func_71410_x().field_71439_g.func_71053_j();
				//open the help menu
				Minecraft.func_71410_x().func_147108_a(new HelpMenu());
				//override the help to show the majin compensation
				HelpMenu.getHelpFromString("majin");
				HelpMenu.pageName = "Majin and Demon compensation";
				HelpMenu.pageContents = 
				"Thank you for your patience as a user who Pre-Ordered Majin (or Demon)"
				+"- You will receive level 3 in each of the primary forms for Majin, you will only get level 3 after unlocking the form. This can be done each time you make a Majin Character."
				+"- You will get a cosmetic shirt that can be toggled in the client settings."
				+"- You will receive compensation upon login, which you should have already receieved (One Soul Bound Reincarnation Token and x3 50% TP Boosters)."
				+"- Additionally the Demon Race is not cancelled and will still be added at some point in the future, like this compensation Majin and Demon Holders will both receieve the comp from that release."
				;
			}
		}
		// Example: "TPBooster:150%" gives 150 - 100 = 50 and the key "+50%". Any value at or below
		// 100, e.g. "80%", gives "+0%". The map is cleared first, so it holds only this one entry,
		// mapped to the message time.
		if (message.data.contains("TPBooster:")) {
			String input = message.data.split("TPBooster:")[1];
			Storage.tpinf.clear();
			Storage.tpinf.put("+"+
					((int)Double.parseDouble(input.replace("%", "")) - 100 > 0
					? (int)Double.parseDouble(input.replace("%", "")) - 100 : 0)
					+ "%"
					, message.time);
			return null;
		}
		if(message.data != null) {
			// Stores the text after the prefix. Any exception while doing so is ignored, and the
			// method returns either way.
			if (message.data.contains("TPHolder:")) {
				try {
					String input = message.data.split("TPHolder:")[1];
					Storage.tpboostinfo = input;
				} catch (Exception e) {
				} return null;
			}
		}
		return null;
	}

	/**
	 * The wire payload holds a string, three ints and a long. Each constructor sets only some of
	 * them, and the rest keep their defaults of "" or 0.
	 */
	public static class msg implements IMessage {
		private String data = "";
		private int id;
		private int u;
		private int f;
		private long time;

		public msg() {}

		public msg(String data) {
			this.data = data;
		}

		public msg(int data) {
			this.id = data;
		}

		public msg(int id, int u, int f, String data) {
			this.data = data;
			this.id = id;
			this.u = u;
			this.f = f;
		}

		public msg(String data, Long time) {
			this.data = data;
			this.time = time;
		}
		/**
		 * Must read the fields in exactly the order toBytes writes them: string, id, u, f, then
		 * time. Reordering one side alone would misread every field after the change.
		 */
		public void fromBytes(ByteBuf buf) {
			this.data = ByteBufUtils.readUTF8String(buf);
			this.id = buf.readInt();
			this.u = buf.readInt();
			this.f = buf.readInt();
			this.time = buf.readLong();
		}

		public void toBytes(ByteBuf buf) {
			ByteBufUtils.writeUTF8String(buf, this.data);
			buf.writeInt(this.id);
			buf.writeInt(this.u);
			buf.writeInt(this.f);
			buf.writeLong(this.time);
		}
	}
}
