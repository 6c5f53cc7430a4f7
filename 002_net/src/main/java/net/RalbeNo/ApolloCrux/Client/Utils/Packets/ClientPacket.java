/*
 * Decodes the text messages the server sends to the client and applies each one to client state.
 * That state covers combat effects on bodies, HUD fields in GuiRender, opened screens, and crate,
 * trade, mail, chest, quest and challenger data. The single entry point onMessage tests the data
 * string against a series of prefixes and exact values. Most matches handle the message and
 * return, while some fall through to later tests and finally to checks on the numeric id. Values
 * are split on ":", ",", ";" or "~" depending on the kind, and the results go into static fields
 * of the receiving classes. Every path returns null.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Packets;

import RalveNor.JRMCore.JRMCoreGuiScreen;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.util.Date;
import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Inventory.GuiCustomChest;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePacket;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.GUI.BlackSmith;
import net.RalbeNo.ApolloCrux.Client.GUI.ChallengerSelection;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.ChallengerStage;
import net.RalbeNo.ApolloCrux.Client.GUI.CrateScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.HelpMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetCharacter;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetContext;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetInstance;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiCustomDisconnected;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.GUI.MiniGames.CardMatching;
import net.RalbeNo.ApolloCrux.Client.GUI.MiniGames.DanceDanceRitual;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.GUI.TradeScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatParticles;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.CrateUtilClient;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.LaunchInfo;
import net.RalbeNo.ApolloCrux.Client.Utils.MovieUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Storage;
import net.minecraft.entity.player.EntityPlayer;

import noppes.npcs.client.ClientOverrides;

public class ClientPacket {
    
    /**
     * Handles one message: data is the text payload and id is a number that selects further
     * actions once the text tests are done. Tests run top to bottom, so a string matching an
     * earlier prefix that returns never reaches later ones. Branches without a return (such as
     * "divine", "BridgePacket:", "announce:", "questLog:", the challenger, training, server and
     * mastery kinds) let the same string still be tested below, including against the id ranges.
     * message and ctx are not read here.
     */
    public static IMessage onMessage(BridgePacket.msg message, MessageContext ctx, String data, int id) {     
        try
        {
            // Read once at the start; used by the entityID and hairCode branches and for the
            // func_71053_j calls made before the id-driven screens are opened.
            EntityPlayer player = Main.mc.field_71439_g;
            Body body;
            
            // Many kinds below take the text after the first colon with split(":")[1], so only the
            // text up to any second colon is passed on.
            if (data.startsWith("passives:")) {
                InfoHandler.passivesPacket(data.split(":")[1]);
                return null;
            }
            // Parsed as an int and stored directly; a non-numeric value throws
            // NumberFormatException, which neither catch in this method handles.
            if (data.startsWith("aiLevel:")) {
                int aiLevel = Integer.parseInt(data.split(":")[1]);
                ClientOverrides.aiLevel = aiLevel;
                return null;
            }
            // kiAttack and knockback always act on the local player's body, unlike the
            // comma-separated combat kinds below, which find their target from the fields.
            if (data.startsWith("kiAttack:")) {
                body = Body.getBody(Main.mc.field_71439_g);
                body.combatKiUtils.kiAttackPacket(data.split(":")[1]);
                return null;
            }
            // The parsed move number is passed with a fixed second argument of 0.
            if (data.startsWith("kiMoveCreate:")) {
                int move = Integer.parseInt(data.split(":")[1]);
                KiFormulator.createKiMove(move, 0);
                return null;
            }
            if (data.startsWith("kiMove:")) {
                KiFormulator.receiveKiMovesData(data.split(":")[1]);
                return null;
            }
            if (data.startsWith("knockback:")) {
                body = Body.getBody(Main.mc.field_71439_g);
                body.combatUtils.combatMovement.knockbackPacket(data.split(":")[1]);
                return null;
            }
            // The comma-separated fields go to CombatUtils.getTargetBodyFromPacket to find the
            // affected body; a null result means no matching body, and the message is dropped
            // without effect.
            if (data.startsWith("knockOut:")) {
                String[] dataArray = data.split(":")[1].split(",");
                body = CombatUtils.getTargetBodyFromPacket(dataArray);
                if (body != null) body.combatUtils.combatKnockOut.knockOutPacket(dataArray);
                return null;
            }
            if (data.startsWith("lockOnBreak")) {
                CombatUtils.lockOnBreak();
                return null;
            }
            if (data.startsWith("anim:")) {
                String[] dataArray = data.split(":")[1].split(",");
                body = CombatUtils.getTargetBodyFromPacket(dataArray);
                if (body != null) body.animationUtils.animationPacket(dataArray);
                return null;
            } 
            if (data.startsWith("iFrame:")) {
                String[] dataArray = data.split(":")[1].split(",");
                body = CombatUtils.getTargetBodyFromPacket(dataArray);
                if (body != null) body.combatUtils.combatIFrame.iFramePacket(dataArray);
                return null;
            }
            if (data.startsWith("stunned:")) {
                String[] dataArray = data.split(":")[1].split(",");
                body = CombatUtils.getTargetBodyFromPacket(dataArray);
                if (body != null) body.combatUtils.combatStun.stunPacket(dataArray);
                return null;
            }
            if (data.startsWith("block:")) {
                String[] dataArray = data.split(":")[1].split(",");
                body = CombatUtils.getTargetBodyFromPacket(dataArray);
                if (body != null) body.combatUtils.combatBlock.blockPacket(dataArray);
                return null;
            }
            // "fail" is a reserved value that acts on the local player; any other value is treated
            // as a body identifier for Body.getBody, and the effect is skipped when no body is
            // found.
            if (data.startsWith("zVanish:")) {
                String value = data.split(":")[1];
                if (value.equals("fail")) {
                    body = Body.getBody(Main.mc.field_71439_g);
                    body.combatUtils.combatVanish.zVanishFail();
                    return null;
                }
                body = Body.getBody(value);
                if (body != null) body.combatUtils.combatVanish.zVanishEffect();
                return null;
            }
            // Impact fields are separated by semicolons rather than commas, and the same array is
            // used both to find the body and as the particle data.
            if (data.startsWith("impact:")) {
                String[] dataArray = data.split(":")[1].split(";");
                body = CombatUtils.getTargetBodyFromPacket(dataArray);
                if (body != null) CombatParticles.clientImpactParticle(body.entity, dataArray);
                return null;
            }
            // The first ";" field holds "source~target", each looked up by identifier; the damage
            // goes through the local player's body only when both lookups succeed, e.g.
            // "damageDealt:a~b;..." with b unknown does nothing.
            if (data.startsWith("damageDealt:")) {
                String[] dataArray = data.split(":")[1].split(";");
                Body bodySource = Body.getBody(dataArray[0].split("~")[0]);
                Body bodyTarget = Body.getBody(dataArray[0].split("~")[1]);
                if (bodySource != null && bodyTarget != null) {
                    body = Body.getBody(Main.mc.field_71439_g);
                    body.combatUtils.clientDamageDealt(bodySource.entity, bodyTarget.entity, dataArray);
                }
                return null;
            }
            // The second argument to playSound is always false for sounds sent this way.
            if (data.startsWith("sound:")) {
                String sound = data.split(":")[1];
                SoundUtils.playSound(sound, false);
                return null;
            }
            
            // Splitting on the whole prefix instead of on ":" keeps any colons inside the value;
            // the cinematic, ALog, mail, crate, trade and other kinds below use the same form.
            if (data.startsWith("cSlotBasicInfo:")) {
                String value = data.split("cSlotBasicInfo:")[1];
                SetCharacter.receiveBasicInfo(value);
                return null;
            }
            
            // The store link, message and open request feed the SetContext screen; the message is
            // passed with false as its second argument.
            if (data.startsWith("storeUrl:")) {
                String url = data.split(":")[1];
                SetContext.storeUrl = url;
                return null;
            }
            
            if (data.startsWith("contextMessage:")) {
                String contextMessage = data.split(":")[1];
                SetContext.setMessage(contextMessage, false);
                return null;
            }
            if (data.startsWith("contextOpen:")) {
                String type = data.split(":")[1];
                SetContext.openGui(type);
                return null;
            }
            // The layout is "contextData:type:list[:favourites[:open]]"; without a list field the
            // index lookup throws and is caught by the outer handler.
            if (data.startsWith("contextData:")) {
                String type = data.split(":")[1];
                String contextList = data.split(":")[2];
                // Three fields give no favourites and open=false. A fourth field is the favourite
                // list. The open flag is read only when there are five fields.
                String favoriteList = data.split(":").length >= 4 ? data.split(":")[3] : "";
                boolean open = data.split(":").length == 5 ? data.split(":")[4].equals("1") : false;
                SetContext.receiveList(type, contextList, favoriteList, open);
                return null;
            }
            

            if (data.startsWith("cinematic:"))
            {
                String value = data.split("cinematic:")[1];
                MovieUtils.cinematicParse(value);
                return null;
            }
            
            // "helpMenu:key" calls func_71053_j and loads the page for that key; bare "helpMenu",
            // or any other text after it, opens a fresh HelpMenu.
            if (data.startsWith("helpMenu"))
            {
                if (data.startsWith("helpMenu:")) {
                    String value = data.split(":")[1];
                    Main.mc.field_71439_g.func_71053_j();
                    HelpMenu.getHelpFromKey(value);
                    return null;
                }
                Main.mc.func_147108_a(new HelpMenu());
                return null;
            }
            
            if (data.startsWith("serverMenu"))
            {
                Main.mc.func_147108_a(new SetInstance());
                return null;
            }
            
            // The usefulCommands flag is assigned after the new HelpMenu has been passed to
            // func_147108_a.
            if (data.startsWith("commandMenu"))
            {
                Main.mc.func_147108_a(new HelpMenu());
                HelpMenu.usefulCommands = true;
                return null;
            }
            
            if (data.startsWith("serverTeleport:"))
            {
                String value = data.split("serverTeleport:")[1];
                SetInstance.teleportToServer(value);
                return null;
            }
                        
            // A "Translate." marker is removed and reported as a flag instead, e.g.
            // "ALog:Translate.key.x" gives "key.x" with translate true.
            if (data.startsWith("ALog:"))
            {
                String value = data.split("ALog:")[1];
                boolean translate = value.startsWith("Translate.");
                if (translate) value = value.replace("Translate.", ""); 
                ClientUtils.addALogMessage(value, translate);
                return null;
            }
            
            // Any positive number turns the flag on and zero or a negative number turns it off;
            // enderItems follows the same rule.
            if (data.startsWith("globalChestTab2:"))
            {
                int globalChestTab2 = Integer.parseInt(data.split("globalChestTab2:")[1]);
                GuiCustomChest.tab2Items = globalChestTab2 > 0;
                return null;
            }
            if (data.startsWith("enderItems:"))
            {
                int enderItems = Integer.parseInt(data.split("enderItems:")[1]);
                GuiCustomChest.enderChestItems = enderItems > 0;
                return null;
            }
            // "none" in any case clears the message; messageTime is updated in both cases.
            if (data.startsWith("globalChestMessage:"))
            {
                String result = data.split("globalChestMessage:")[1];
                GuiCustomChest.message = result.equalsIgnoreCase("none") ? null : result;
                GuiCustomChest.messageTime = System.currentTimeMillis();
                return null;
            }
                       
            // Gives the local player the entity id sent by the server through func_145769_d and
            // logs it to standard output.
            if (data.startsWith("entityID:"))
            {
                int entityID = Integer.parseInt(data.split("entityID:")[1]);
                player.func_145769_d(entityID);
                System.out.println("set client EntityID: "+entityID);
                return null;
            }
            
            // "N/A" in any case clears the spectate target; any other text is stored as is.
            if (data.startsWith("spectate:"))
            {
                String target = data.split(":")[1];
                CameraUtils.spectateTarget = target.equalsIgnoreCase("N/A") ? null : target;
                return null;
            }
            
            // Exact matches only: "ccRestart" just cleans up, while "characterSwitch" first calls
            // OnScreen.setAllText(true).
            if (data.equals("ccRestart"))
            {
                CharacterUtils.allCleanUp();
                return null;
            }
            
            if (data.startsWith("charName:"))
            {
                // The whole string, prefix included, is passed to the receiver.
                CharacterUtils.receiveCharacterName(data);
                return null;
            }
            
            if (data.equals("characterSwitch"))
            {
                OnScreen.setAllText(true);
                CharacterUtils.allCleanUp();
                return null;
            }
            
            if (data.equals("mailBox"))
            {
                Main.mc.func_147108_a(new JRMCoreGuiScreen(57));
                return null;
            }
            // Clears both mail maps together, subjects and messages.
            if (data.equals("mailClear"))
            {
                InfoHandler.mailBoxSubjects.clear();
                InfoHandler.mailBoxMessages.clear();
                return null;
            }
            // Format "mailMessage:id~text", e.g. "mailMessage:4~Hi" stores "Hi" under 4, replacing
            // an earlier entry with the same id.
            if (data.startsWith("mailMessage:"))
            {
                int messageID = Integer.parseInt(data.split("mailMessage:")[1].split("~")[0]);  
                String messageContents = data.split("mailMessage:")[1].split("~")[1];
                InfoHandler.mailBoxMessages.put(messageID, messageContents);
                return null;
            }
            // A subject also empties the message map, so messages stored before any later subject
            // are lost; message lines must arrive after the subjects they belong with.
            if (data.startsWith("mailSubject:"))
            {
                int messageID = Integer.parseInt(data.split("mailSubject:")[1].split("~")[0]);   
                String messageSubject = data.split("mailSubject:")[1].split("~")[1];
                InfoHandler.mailBoxSubjects.put(messageID, messageSubject);
                InfoHandler.mailBoxMessages.clear();
                return null;
            }
            
            // Each cooldown value is parsed as an int and passed with true as the second argument.
            if (data.startsWith("transformCooldown:"))
            {
                QuickSelection.setTransformationCooldown(Integer.parseInt(data.split("transformCooldown:")[1]), true);
                return null;
            }
            
            if (data.startsWith("kaiokenCooldown:"))
            {
                QuickSelection.setKaiokenCooldown(Integer.parseInt(data.split("kaiokenCooldown:")[1]), true);
                return null;
            }
            
            
            if (data.startsWith("fusionCooldown:"))
            {
                QuickSelection.setFusionCooldown(Integer.parseInt(data.split("fusionCooldown:")[1]), true);
                return null;
            }
            
            
            // Only "true" in any case sets the warning; a false value also clears tpCapStay. The
            // crate screen is opened in both cases.
            if (data.startsWith("crateTPCap:"))
            {
                boolean toggle = data.split("crateTPCap:")[1].equalsIgnoreCase("true");
                CrateScreen.tpCapWarning = toggle;
                if (!toggle) CrateScreen.tpCapStay = false;
                CrateScreen.openGui();
                return null;
            }
            
            // The full string is handed to startAnimation, which does its own parsing.
            if (data.startsWith("crateOpening:"))
            {
                CrateUtilClient.startAnimation(data);
                return null;
            }
            
            // Nine "~" fields in a fixed order: reopen flag, keys, type, zone, x, y, z, crate
            // data, amount. Boolean.parseBoolean yields false for any text other than "true" in
            // any case. The static fields are written before crateOpen is called, and a missing
            // later field throws after earlier fields were already replaced.
            if (data.startsWith("crateData:"))
            {                
                String dataArray = data.split("crateData:")[1];
                boolean isReOpen = Boolean.parseBoolean(dataArray.split("~")[0]);
                CrateUtilClient.crateKeys = Integer.parseInt(dataArray.split("~")[1]);
                CrateUtilClient.crateType = Integer.parseInt(dataArray.split("~")[2]);
                CrateUtilClient.crateZone = Integer.parseInt(dataArray.split("~")[3]);
                CrateUtilClient.cratePosX = Double.parseDouble(dataArray.split("~")[4]);
                CrateUtilClient.cratePosY = Double.parseDouble(dataArray.split("~")[5]);
                CrateUtilClient.cratePosZ = Double.parseDouble(dataArray.split("~")[6]);
                String crateData = dataArray.split("~")[7];
                CrateUtilClient.tpAmount = Integer.parseInt(dataArray.split("~")[8]);
                CrateScreen.crateOpen(isReOpen, CrateUtilClient.crateType, CrateUtilClient.crateZone, crateData);
                return null;
            }
           
            if (data.startsWith("crateReward:"))
            {
                CrateScreen.crateReward(data.split("crateReward:")[1]);
                return null;
            }            
            if (data.startsWith("crateItems:"))
            {
                CrateScreen.crateReceivedItems(data.split("crateItems:")[1]);
                return null;
            }
            
            if (data.startsWith("crateMessage:"))
            {
                CrateScreen.setMessage(data.split("crateMessage:")[1], false);
                return null;
            }
            
            // Opens the blacksmith screen with false; "blackSmith:" does not start with
            // "blackSmithMenu", so the two tests never overlap.
            if (data.startsWith("blackSmithMenu"))
            {
                BlackSmith.openGui(false);
                return null;
            }
            // Replies to the screen's own "blackSmith:" requests, as "type,value".
            if (data.startsWith("blackSmith:"))
            {
                BlackSmith.blackSmithPacket(data.split("blackSmith:")[1]);
                return null;
            }
            
            if (data.startsWith("tradeMenu:"))
            {
                TradeScreen.openTradeMenu(data.split("tradeMenu:")[1]);
                return null;
            }
            if (data.startsWith("tradeCurrency:"))
            {
                TradeScreen.updateTradeCurrency(data.split("tradeCurrency:")[1]);
                return null;
            }
            if (data.startsWith("tradeMessage:"))
            {
                TradeScreen.setMessage(data.split("tradeMessage:")[1], false);
                return null;
            }
            
            // startsWith is used, so any text after these names still opens the mini-game screen.
            if (data.startsWith("cardsMenu"))
            {
                Main.mc.func_147108_a(new CardMatching());
                return null;
            }
            if (data.startsWith("ddrMenu"))
            {
                Main.mc.func_147108_a(new DanceDanceRitual());
                return null;
            }
            
            if (data.startsWith("ccOpen:"))
            {
                // The value names the change token in use ("persona", "face" or "name"), which
                // also picks the page; any other value opens the creator for a new character.
                String value = data.split(":")[1];
                // For example "ccOpen:face" gives faceChange true, the other two flags false and
                // page 2; "ccOpen:new" clears all three flags and gives page 0. All four values
                // are set before the screen is created.
                CharacterCreation.personaChange = value.equals("persona");
                CharacterCreation.faceChange = value.equals("face");
                CharacterCreation.nameChange = value.equals("name");
                CharacterCreation.page = value.equals("persona") ? 1 : value.equals("face") ? 2 : value.equals("name") ? 4 : 0;
                Main.mc.func_147108_a(new CharacterCreation());
                return null;
            }
           
            
            //Text HUD stuff
            if (data.startsWith("systemAlert:")) {
                // The arrival time is recorded together with the alert text.
                String systemAlert = data.split("systemAlert:")[1];
                GuiRender.alertTime = System.currentTimeMillis();
                GuiRender.alertText = systemAlert;
                return null;
            }

            if (data.startsWith("unlock:")) {
                if (data.split("unlock:")[1].contains("remove")) {
                    GuiRender.unlockType = null;
                }
                // Any ";sent" is removed before storing, e.g. "unlock:x;sent" stores "x".
                GuiRender.unlockType = data.split("unlock:")[1].replace(";sent", "");
                return null;
            }
            
            if (data.startsWith("surveyData:"))
            {
                // The empty payload needs its own branch: split drops the trailing empty string,
                // so splitting "surveyData:" yields one element and index 1 would throw.
                if (data.equals("surveyData:"))
                {
                    JRMCoreGuiScreen.surveyData = "";
                    return null;
                }
                JRMCoreGuiScreen.surveyData = data.split("surveyData:")[1];
                return null;
            }
            
            
            
            // No return follows, so the string is still tested against the kinds below; nothing in
            // this method sets Storage.divine back to false.
            if (data.startsWith("divine")) {
                Storage.divine = true;
            }
            
            // Recognised and ignored.
            if (data.startsWith("KiCooldown")) {
                return null;
            }
            
            // The length check covers "hairCode:" with nothing after it, which stores an empty
            // code in both the editor field and the player's ExtendedPlayer.
            if (data.startsWith("hairCode:")) {
                String hairCode = data.split("hairCode:").length > 1 ? data.split("hairCode:")[1] : "";
                HairEditor.hairCode = hairCode;
                ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);
                extendedPlayer.setHairCode(hairCode);
                return null;
            }
            
            
            // "BridgePacket:tag;0.5" sets tag to 0.5f; the value comes from the second ";" field
            // of the whole string.
            if (data.startsWith("BridgePacket:"))
            {
                String nbtTag = data.split("BridgePacket:")[1].split(";")[0];
                float value = Float.parseFloat(data.split(";")[1]);
                Variables.setValue(nbtTag, value);
               
            }
            
            
            // Format "announce:first;second", with "none" meaning empty; the second text becomes
            // popUpText and the first popUpText2. popUpTime lies 6000 ms times popUpSpeed ahead,
            // e.g. a speed of 1.5 gives now plus 9000 ms.
            if (data.startsWith("announce:"))
            {
                String value = data.split(":")[1];
                String text1 = value.split(";")[0].equals("none") ? "" : value.split(";")[0];
                String text2 = value.split(";")[1].equals("none") ? "" : value.split(";")[1];
                GuiRender.popUpTime = System.currentTimeMillis() + (long)((float)6000 * ApolloConfig.popUpSpeed);
                GuiRender.popUpText = text2;
                GuiRender.popUpText2 = text1;
                // A second text containing the loading phrase hides the pop-up and starts a 5000
                // ms loading display instead.
                if (text2.contains("Character Data loading")) {
                    GuiRender.popUpText = null;
                    GuiRender.popUpText2 = null;
                    OnScreen.loadingStartTime = System.currentTimeMillis();
                    OnScreen.loadingDuration = 5000;
                }
            }

            // Format "questLog:id;name;text"; with fewer than three fields the message is ignored.
            if (data.startsWith("questLog:")) {
                String value = data.split(":")[1];
                if (value.split(";").length >= 3) {
                    int questId = Integer.parseInt(value.split(";")[0]);
                    String questName = value.split(";")[1];
                    String questText = value.split(";")[2];
                    
                    // Text of the form "positionDataX~Z~range~extra" marks a spawning quest and
                    // stores the point, range and extra data; questText keeps its old value in
                    // this case.
                    if (questText.startsWith("positionData")) {
                        String value2 = questText.split("positionData")[1];
                        GuiRender.npcX = Double.parseDouble(value2.split("~")[0]);
                        GuiRender.npcZ = Double.parseDouble(value2.split("~")[1]);
                        GuiRender.spawnRange = Integer.parseInt(value2.split("~")[2]);
                        GuiRender.otherData = value2.split("~")[3];
                        GuiRender.questSpawning = true;
                    }
                    else {
                        // One fixed phrase in the text is replaced before the text is stored.
                        if (questText.contains("Dragon Ball")) questText = questText.replace("Dragon Ball", "Dragon Block");
                        GuiRender.questText = questText;
                        GuiRender.questSpawning = false;
                    }
                    
                    // The name's code picks the type, tested in the order SQ, MQ, GT, PQ. The
                    // split pattern is a regex where ".." matches any two characters, e.g. "SQ-03
                    // Find" becomes "Find". contains is used, so a name holding "SQ" anywhere is
                    // typed SQ.
                    if (questName.contains("SQ")) {
                        GuiRender.questType = "SQ";
                        questName = questName.split("SQ-.. ")[1];
                    } else if (questName.contains("MQ")) {
                        GuiRender.questType = "MQ";
                        questName = questName.split("MQ-.. ")[1];
                    } else if (questName.contains("GT")) {
                        GuiRender.questType = "GT";
                        questName = questName.split("GT-.. ")[1];
                    } else if (questName.contains("PQ")) {
                        GuiRender.questType = "PQ";
                        questName = questName.split("PQ-.. ")[1];
                        
                        // The number between "Saga " and "~" picks the prefix: up to 6 the first,
                        // 7 to 15 the second, 16 to 22 the third, above that none. For example
                        // "PQ-01 Saga 8~Meet" gives 8, the second prefix plus "8~Meet", and the
                        // "~" later becomes ":".
                        int questNum = Integer.parseInt(questName.split("Saga ")[1].split("~")[0]);
                        questName = 
                                (questNum <= 6 ? "Saiyan Saga PQ-" 
                                : (questNum <= 15 ? "Namek Saga PQ-" 
                                : (questNum <= 22 ? "Android Saga PQ-" 
                                : ""))) 
                                + questName.split("Saga ")[1];
                    } else {
                        GuiRender.questType = "None";
                    }
                    // A typed quest never keeps a spawn range of 0, so a range left at 0 becomes
                    // 1.
                    if (!GuiRender.questType.equals("None") && GuiRender.spawnRange == 0) {
                        GuiRender.spawnRange = 1;
                    }
                    GuiRender.questId = questId;
                    GuiRender.questName = questName.replace("~", ":");
                    // A name of "Removed" or a text of "to-be-removed." also overwrites questText
                    // and sets the spawn range back to 0, overriding the rule above.
                    if (questName.equalsIgnoreCase("Removed") || questText.equalsIgnoreCase("to-be-removed.")) {
                        GuiRender.questId = questId;
                        GuiRender.questName = questName.replace("~", ":");
                        GuiRender.questText = questText;
                        GuiRender.spawnRange = 0;
                    }
                }
            }

            // Five ";" fields: name, count, time, status and respawn time. newTime records the
            // arrival time in whole seconds since the epoch.
            if (data.startsWith("challengers:")) {
                String value = data.split(":")[1];
                if (value.split(";").length >= 5) {
                    String chalName = value.split(";")[0];
                    String chalCount = value.split(";")[1];
                    int chalTime = Integer.parseInt(value.split(";")[2]);
                    String chalStatus = value.split(";")[3];
                    int respawnTime = Integer.parseInt(value.split(";")[4]);
                    
                    GuiRender.chalActive = true;
                    GuiRender.chalName = chalName;
                    GuiRender.chalCount = chalCount;
                    GuiRender.newTime = (int) (new Date().getTime() / 1000);
                    GuiRender.chalTime = chalTime;
                    GuiRender.chalStatus = chalStatus;
                    GuiRender.respawnTime = respawnTime;
                }
            }
            // "cEnemy:" and "cSelect:" both pass their value to setData; "cEnemyLocked:" does not
            // match "cEnemy:" because its seventh character is not a colon.
            if (data.startsWith("cEnemy:")) {
                String value = data.split("cEnemy:")[1];
                ChallengerSelection.setData(value);
            }
            // The three flags are cleared and questUnlock is set before a new ChallengerSelection
            // is opened.
            if (data.startsWith("cEnemyLocked:")) {
                ChallengerSelection.unlocked = false;
                ChallengerSelection.canTransform = false;
                ChallengerSelection.transformPage = false;
                ChallengerSelection.questUnlock = ChallengerSelection.getQuestUnlock(data.split("cEnemyLocked:")[1]);
                Main.mc.func_147108_a(new ChallengerSelection());
            }
            if (data.startsWith("cSelect:")) {
                String value = data.split("cSelect:")[1];
                ChallengerSelection.setData(value);
            }
            // A bare "cData:" keeps the old limits. A value with commas must hold six integers:
            // kill limit, kill total, respawn, respawn total, time and time total. The screen is
            // recreated only when Main.mc.field_71462_r already holds a ChallengerSelection.
            if (data.startsWith("cData:")) {
                if (!data.equals("cData:")) {
                    String value = data.split("cData:")[1];
                    if (value.contains(",")) {
                        String[] dataArray = value.split(",");
                        ChallengerSelection.killLimit = Integer.parseInt(dataArray[0]);
                        ChallengerSelection.killLimitTotal = Integer.parseInt(dataArray[1]);
                        ChallengerSelection.respawnTime = Integer.parseInt(dataArray[2]);
                        ChallengerSelection.respawnTimeTotal = Integer.parseInt(dataArray[3]);
                        ChallengerSelection.timeLimit = Integer.parseInt(dataArray[4]);
                        ChallengerSelection.timeLimitTotal = Integer.parseInt(dataArray[5]);
                    }
                }

                if (Main.mc.field_71462_r instanceof ChallengerSelection) {
                    Main.mc.func_147108_a(new ChallengerSelection());
                }
            }
            // contains is used, so the marker can appear anywhere in the string; only the value 1
            // sets the flag, and nothing here clears it.
            if (data.contains("hardwareReturn:")) {
                int value = Integer.parseInt(data.split("hardwareReturn:")[1]);
                if (value == 1) {
                    LaunchInfo.hardwareDisallow = true;
                }
                return null;
            }
            
            // Everything after the marker is passed as the message for the disconnect screen.
            if (data.contains("whitelistKick:")) {
                String kickMessage = data.split("whitelistKick:")[1];
                GuiCustomDisconnected.openDisconnectScreen(true, kickMessage);
                return null;
            }
            
            // Four ";" fields (type, text, status, training type) fill the texts. Separately, a
            // "positionData" marker anywhere in the value supplies "x~z~range" up to the next ";";
            // otherwise specialSpawning is cleared.
            if (data.startsWith("specialTraining:")) {
                String value = data.split(":")[1];

                if (value.split(";").length >= 4) {
                    String type = value.split(";")[0];
                    String text = value.split(";")[1];
                    String status = value.split(";")[2];
                    String trainingType = value.split(";")[3];
                    GuiRender.specialType = type;
                    GuiRender.specialText = text;
                    GuiRender.specialStatus = status;
                    GuiRender.trainingType = trainingType;
                }

                if (value.contains("positionData")) {
                    String value2 = value.split("positionData")[1].split(";")[0];
                    GuiRender.npcX2 = Double.parseDouble(value2.split("~")[0]);
                    GuiRender.npcZ2 = Double.parseDouble(value2.split("~")[1]);
                    GuiRender.spawnRange2 = Integer.parseInt(value2.split("~")[2]);
                    GuiRender.specialSpawning = true;
                }
                else GuiRender.specialSpawning = false;
            }
            if (data.startsWith("dailyMissions:")) {
                String value = data.split(":")[1];
                GuiRender.dailyMissions = value;
                // The count is the number of ";" entries, e.g. "a;b;c" gives 3; trailing empty
                // entries are not counted by split.
                GuiRender.dailyMissionsCount = value.split(";").length;
            }
            if (data.startsWith("party:")) {
                String value = data.split(":")[1];
                // Three "~" fields fill memberData in order; with fewer fields the missing one
                // throws after the earlier slots were already updated.
                GuiRender.memberData[0] = value.split("~")[0];
                GuiRender.memberData[1] = value.split("~")[1];
                GuiRender.memberData[2] = value.split("~")[2];
            }
            if (data.startsWith("serverData:")) {
                String value = data.split(":")[1];
                String serverName = value.split(";")[0];
                String characterData = value.split(";")[1];
                
                // Body.bodyCleanUp runs when the stored name still contains "N/A" or differs from
                // the new one; it runs before the new name is stored, so the comparison sees the
                // old name.
                if (GuiRender.serverName.contains("N/A") || !GuiRender.serverName.equals(serverName)) Body.bodyCleanUp();
                
                
                GuiRender.serverName = serverName;
                GuiRender.characterData = characterData;
                
                // The text after "#" is the slot, e.g. "abc#2" gives slot 2.
                if (characterData.contains("#")) GuiRender.characterSlot = Integer.parseInt(characterData.split("#")[1]);
            }
            
            
            if (data.startsWith("serverExtraData:")) {
                String value = data.split(":")[1];
                // Three comma fields in order: deaths, kills and world name.
                String deaths = value.split(",")[0];
                String kills = value.split(",")[1];
                String world = value.split(",")[2];
                
                GuiRender.deaths = Integer.parseInt(deaths);
                GuiRender.kills = Integer.parseInt(kills);
                GuiRender.worldName = world;
            }

            // This inner catch only covers ArrayIndexOutOfBoundsException from the mastery kinds,
            // so a malformed entry stops filling its map and keeps entries already stored; the
            // method then continues.
            try
            {
                if (data.startsWith("mastery;")) {
                    // A payload ending in ";", such as "mastery;" alone, becomes null and leaves
                    // the map cleared. Each prefix ends in ";", so "masteryLV;" does not also
                    // match "mastery;".
                    String packetData = data.endsWith(";") ? null : data.split("mastery;")[1];
                    masteryDataHandler(InfoHandler.formMastery, packetData);
                }
                if (data.startsWith("masteryLV;")) {
                    String packetData = data.endsWith(";") ? null : data.split("masteryLV;")[1];
                    masteryDataHandler(InfoHandler.formMasteryLV, packetData);
                }
                if (data.startsWith("masteryXP;")) {
                    String packetData = data.endsWith(";") ? null : data.split("masteryXP;")[1];
                    masteryDataHandler(InfoHandler.formMasteryEXP, packetData);
                }

                if (data.startsWith("masteryRein;")) {
                    String packetData = data.endsWith(";") ? null : data.split("masteryRein;")[1];
                    masteryReinHandler(InfoHandler.formMasteryRein, packetData);
                }
                
                if (data.startsWith("technique;")) {
                    String packetData = data.endsWith(";") ? null : data.split("technique;")[1];
                    masteryDataHandler(InfoHandler.technique, packetData);
                }
                if (data.startsWith("techniqueLV;")) {
                    String packetData = data.endsWith(";") ? null : data.split("techniqueLV;")[1];
                    masteryDataHandler(InfoHandler.techniqueLV, packetData);
                }
                if (data.startsWith("techniqueXP;")) {
                    String packetData = data.endsWith(";") ? null : data.split("techniqueXP;")[1];
                    masteryDataHandler(InfoHandler.techniqueEXP, packetData);
                }
                
                if (data.startsWith("racialStates;")) {
                    String packetData = data.endsWith(";") ? null : data.split("racialStates;")[1];
                    masteryDataHandler(InfoHandler.racialState, packetData);
                }
                if (data.startsWith("racialStatesLV;")) {
                    String packetData = data.endsWith(";") ? null : data.split("racialStatesLV;")[1];
                    masteryDataHandler(InfoHandler.racialStateLV, packetData);
                }
                if (data.startsWith("racialStatesXP;")) {
                    String packetData = data.endsWith(";") ? null : data.split("racialStatesXP;")[1];
                    masteryDataHandler(InfoHandler.racialStateEXP, packetData);
                }
                
            } catch (java.lang.ArrayIndexOutOfBoundsException e) {}

            // An id from 9999 to dataSetCount+10000 selects a data set by id-10000, e.g. 10003
            // gives index 3; 9999 is inside the range and gives -1.
            if (id >= 9999 && id <= InfoHandler.dataSetCount+10000) {
                InfoHandler.handleData(id-10000, data);
            }
            // Ids 77, 78 and 79 each call func_71053_j, and 77 and 78 then open a challenger
            // screen.
            if (id == 77) {
                player.func_71053_j();
                Main.mc.func_147108_a(new ChallengerStage());
            }
            if (id == 78) {
                player.func_71053_j();
                Main.mc.func_147108_a(new ChallengerSelection());
            }
            if (id == 79) {
                player.func_71053_j();
            }
            
            // Every id from 151 to 175 opens the same JRMCoreGuiScreen(31).
            if (id > 150 && id <= 175) {
                player.func_71053_j();
                Main.mc.func_147108_a(new JRMCoreGuiScreen(31));
            }

            
            // Five bands of twenty ids: the band picks the index and the offset is the value, so
            // each value is 1 to 20. For example id 213 gives index 0 and value 13, id 245 gives
            // index 2 and value 5, and id 220 gives index 0 and value 20.
            if (id > 200 && id <= 300) {
                if (id > 200  && id <= 220) QuickSelection.recoveryCooldownSec.set(0,  id - (200));
                if (id > 220  && id <= 240) QuickSelection.recoveryCooldownSec.set(1, id - (220));
                if (id > 240  && id <= 260) QuickSelection.recoveryCooldownSec.set(2, id - (240));
                if (id > 260  && id <= 280) QuickSelection.recoveryCooldownSec.set(3, id - (260));
                if (id > 280  && id <= 300) QuickSelection.recoveryCooldownSec.set(4, id - (280));
            }
            
            
            // Stored in whole seconds, not milliseconds.
            if (id == 777) OnScreen.combatTime = System.currentTimeMillis() / 1000; //activate Combat
            
            
            if (id == 999) {
                player.func_71053_j();
                Main.mc.func_147108_a(new HairEditor());
            }
            
            
            if (id == 1001) {
                player.func_71053_j();
                Main.mc.func_147108_a(new JRMCoreGuiScreen(50));
            }
            // Ids 1002 and 6969 open HelpMenu and then assign a fixed title and text; for 6969
            // this assignment comes after getHelpFromKey.
            if (id == 1002) {
                player.func_71053_j();
                Main.mc.func_147108_a(new HelpMenu());
                HelpMenu.pageTitle = "1.2.7 Update";
                HelpMenu.pageContents = "Hey, with the release of this Update we've given you a Reincarnate Token and a Respec Token!"
                                    + "- This Update brings many big changes, here's a Brief List";
            }
            
            if (id == 6969) {
                player.func_71053_j();
                Main.mc.func_147108_a(new HelpMenu());
                HelpMenu.getHelpFromKey("majin");
                HelpMenu.pageTitle = "Majin and Demon compensation";
                HelpMenu.pageContents = "Thank you for your patience as a user who Pre-Ordered Majin (or Demon)"
                                    + "- You will receive level 3 in each of the primary forms for Majin, you will only get level 3 after unlocking the form. This can be done each time you make a Majin Character."
                                    + "- You will get a cosmetic shirt that can be toggled through \"/cosmetics toggle majinShirt\""
                                    + "- You will receive compensation upon login, which you should have already received (One Soul Bound Reincarnation Token and x3 50% TP Boosters)."
                                    + "- Additionally the Demon Race is not cancelled and will still be added at some point in the future, like this compensation Majin and Demon Holders will both receive the comp from that release.";
            }
            
            // Format "tpBooster:name,timer", e.g. "tpBooster:x,120" gives active "x" and timer
            // 120. "tpBoosters:" does not contain "tpBooster:" because an "s" comes before its
            // colon.
            if (data.contains("tpBooster:")) {
                String input = data.split("tpBooster:")[1];
                Storage.tpBoosterActive = input.split(",")[0].toString();
                Storage.tpBoosterTimer = Integer.parseInt(input.split(",")[1]);
                return null;
            }
            
            if (data.contains("tpBoosters:")) {
                Storage.tpBoosters = data.split("tpBoosters:")[1].toString();
                return null;
            }
            
        }
        catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace(System.out);
        }
        
        return null;
    }
    
    /**
     * Replaces the map's contents with pairs from "key,value:key,value", e.g. "a,3:b,1" gives
     * {a=3, b=1}. The map is cleared first, so null or empty input leaves it empty. Entries with
     * an empty value are skipped. An entry without a comma throws ArrayIndexOutOfBoundsException
     * after earlier entries were stored. A repeated key keeps its last value.
     */
    static void masteryDataHandler(HashMap<String, Integer> dataSet, String packetData){
        dataSet.clear();
        if (packetData == null || packetData.isEmpty() || packetData.equals(null)) return;
        
        for (String entry :  packetData.split(":"))
        {
            if (entry == null) continue;
            String[] contents = entry.split(",");
            if (contents == null || contents[1] == null || contents[1].isEmpty()) continue;


            if (dataSet.containsKey(contents[0])) dataSet.replace(contents[0], Integer.parseInt(contents[1]));
            else dataSet.put(contents[0], Integer.parseInt(contents[1]));
        } 
    }
    
    
    /**
     * Works like masteryDataHandler with three numbers per entry, stored as a Double array keyed
     * by the first number's text, e.g. "1,2.5,3" stores [1.0, 2.5, 3.0] under "1". Entries with
     * any of the three fields empty are skipped, and fewer than three fields throws.
     */
    static void masteryReinHandler(HashMap<String, Double[]> dataSet, String packetData) {
        dataSet.clear();
        if (packetData == null || packetData.isEmpty() || packetData.equals(null)) return;
        
        for (String entry :  packetData.split(":"))
        {
            if (entry == null) continue;
            String[] contents = entry.split(",");
            if (contents == null || contents[0].isEmpty() || contents[1].isEmpty() || contents[2].isEmpty()) continue;
            Double[] array = {Double.parseDouble(contents[0]), Double.parseDouble(contents[1]), Double.parseDouble(contents[2])};
            
            if (dataSet.containsKey(contents[0])) dataSet.replace(contents[0], array);
            else dataSet.put(contents[0], array);
        } 
    }
    
}
