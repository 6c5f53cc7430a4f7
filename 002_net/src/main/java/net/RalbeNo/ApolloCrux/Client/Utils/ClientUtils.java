/*
 * Static client helpers shared by the GUI, event and render code. It merges and deduplicates
 * action-log messages in GuiRender's index-parallel lists. It builds and draws the right-aligned
 * info display and formats time, version and ping strings. It loads cursor and window-icon images,
 * including animation frames. FPS and ping are sampled into static fields and short histories,
 * with ping measured on MultiThread instances. It turns area, quest and challenger codes into
 * on-screen text and classifies where the player is from the server name, world name and
 * coordinates.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import RalveNor.JRMCore.JRMCoreGuiScreen;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Events.MultiThread;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.CreationMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.EscapeMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Strings;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigButtons;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiPlayerInfo;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.BufferUtils;
import org.lwjgl.input.Cursor;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * Every member is static, so the counters, timestamps and flags below are shared by all callers,
 * including the MultiThread instances started by updatePing and pingAllServers.
 */
public class ClientUtils {
	
	//Shortcuts
	public static final Minecraft mc = Minecraft.func_71410_x();
	
	//Time
		public static long getTimeSince( long time ) {
			// All three getTimeSince overloads delegate unchanged to the matching BridgeUtils
			// overload.
			return BridgeUtils.getTimeSince( time );
		}
		
		public static int getTimeSince( int seconds ) {
			return BridgeUtils.getTimeSince( seconds );
		}
		
		public static int getTimeSince( long time, int factor ) {
			return BridgeUtils.getTimeSince( time, factor );
		}
	
	//Action Log
		public static void addALogMessage( String message, boolean translate ) {
			// With translate set, the message is treated as a key and passed through Translate.get
			// before the usual merge and dedupe.
			addALogMessage( translate ? Translate.get( message ) : message );
		}
		/**
		 * Scans existing entries until one can be combined with or equals the new message, removes
		 * that entry, then appends the new one. A repeated or summed message therefore moves to
		 * the newest position instead of adding a second line. GuiRender.aLogMessages and
		 * GuiRender.aLogTime must stay the same length, since they are edited by the same index.
		 */
		public static void addALogMessage( String message ) {
			// Converted before any comparison so the new text matches stored entries, which were
			// also converted when they were added.
			message = Methods.enumConvert( message );
			
			boolean debug = false;
			
			boolean replaced = false;
			boolean combined = false;
			// The loop breaks after the first match, so at most one old entry is removed per call.
			for ( int i=0; i < GuiRender.aLogMessages.size(); i++ ) {
				String loopMessage = GuiRender.aLogMessages.get( i );
				
				//Combination
				String[][] combine = new String[][] {
					{ "TP", "You have gained ", " TP" },
					{ "Z-Soul", "has gained ", " exp!" },
					{ "Kaioken", "has gained ", " exp!" }
				};
				
				// A phrase applies only when all three fragments appear in both the new and the
				// stored message; otherwise the next phrase is tried.
				for ( String[] phrase : combine ) {
					if ( !message.contains( phrase[ 0 ] ) || !message.contains( phrase[ 1 ] ) || !message.contains( phrase[ 2 ] ) ||
						!loopMessage.contains( phrase[ 0 ] ) || !loopMessage.contains( phrase[ 1 ] ) || !loopMessage.contains( phrase[ 2 ] ) ) { continue; }
					
					//Check for same name
					boolean extraPass = true;
					if ( phrase[ 0 ].equals( "Z-Soul" ) ) {
						// For Z-Soul messages, the text before "has gained " must be identical in
						// both, so gains for different forms are not summed together.
						String formName = loopMessage.split( phrase[ 1 ] )[ 0 ];
						String formNameNew = message.split( phrase[ 1 ] )[ 0 ];
						
						if ( debug ) { System.out.println( "Name: " + formName + " vs. " + formNameNew ); }
						extraPass = (formName.equals( formNameNew ) ? true : false);
					}
					if ( !extraPass ) { continue; }
					
					//Update combined message
					combined = true;
					
					//Find original values and add new ones for a new message
					String loopMessageNoFormat = EnumChatFormatting.func_110646_a( loopMessage ).replaceAll( ",", "" );
					String messageNoFormat = EnumChatFormatting.func_110646_a( message ).replaceAll( ",", "" );
					// Takes the text between phrase[1] and phrase[2]. For "You have gained 1200
					// TP" that is "1200".
					int contentsInt = Integer.parseInt( loopMessageNoFormat.split( phrase[ 1 ] )[ 1 ].split( phrase[ 2 ] )[ 0 ] );
					int newInt = Integer.parseInt( messageNoFormat.split( phrase[ 1 ] )[ 1 ].split( phrase[ 2 ] )[ 0 ] );
					int newContentsInt = contentsInt + newInt;
					
					// For TP only the bare number is replaced, while for exp messages the " exp!"
					// suffix is part of both the search and the replacement text. Example: stored
					// 1,200 TP plus new 300 TP gives 1500, so Methods.numSep(300) in the new
					// message becomes Methods.numSep(1500).
					boolean ignoreEnd = phrase[ 2 ].contains( "TP" );
					String contents = Methods.numSep( newInt ) + (!ignoreEnd ? phrase[ 2 ] : "");
					String newContents = Methods.numSep( newContentsInt ) + (!ignoreEnd ? phrase[ 2 ] : "");
					
					if ( debug ) { System.out.println( "existing: " + loopMessage ); }
					if ( debug ) { System.out.println( "before: " + message ); }
					if ( debug ) { System.out.println( "- replacing: \"" + contents + "\" with \"" + newContents + "\"" ); }
					// replaceFirst works on the still-formatted message and treats contents as a
					// regular expression, so the formatted number must appear there literally.
					message = message.replaceFirst( contents, newContents );
					if ( debug ) { System.out.println( "after: " + message ); }
					// Only the first matching phrase is applied to a message.
					break;
				}
				
				//Replacement
				if ( !combined ) {
					//If same message
					if ( message.equals(loopMessage) ) {
						replaced = true;
					    // A message seen once counts as 1, so the first duplicate stores 2. Counts
					    // are keyed by the full message text.
					    int repeatCount = GuiRender.aLogRepeats.getOrDefault( message, 1 );
					    GuiRender.aLogRepeats.put( message, repeatCount + 1 );
					}
				}
				
			    // The stored entry is removed from both lists at the same index before breaking,
			    // which keeps message and timestamp aligned.
			    if ( replaced || combined ) {
					//Remove old message
					GuiRender.aLogMessages.remove( i );
					GuiRender.aLogTime.remove( i );
					break;
				}
			}
			
			//Add to aLogMessages.
			GuiRender.aLogMessages.add( message );
			GuiRender.aLogTime.add( System.currentTimeMillis() );
			
			//Trim list
			if ( GuiRender.aLogMessages.size() > ApolloConfig.actionLogMessageCount ) {
				GuiRender.aLogMessages.remove( 0 );
				GuiRender.aLogTime.remove( 0 );
			}
			
			//Console log messages
			if ( !replaced && !message.startsWith( "Example Message #" ) ) {
				Main.logger.info( "Action-Log message added: " + message );
			}
		}
		
	//Client Chat Messages
		public static void addClientChatMessage( final String message ) {
			// Wraps the raw string, formatting codes included, in a ChatComponentText and hands it
			// to the client's chat GUI.
			Main.mc.field_71456_v.func_146158_b().func_146227_a( new ChatComponentText( message ) );
		}
		
		
	//Debug Messages
		public static void addDebugMessage( String debugMessage, int limit ) {
			// Once the list is at or above limit, the oldest line is dropped before adding. A list
			// already longer than limit shrinks by only one per call.
			if ( GuiRender.onScreenDebug.size() >= limit ) {
				GuiRender.onScreenDebug.remove( 0 );
			}
			
			GuiRender.onScreenDebug.add( debugMessage );
		}
		public static void setDebugMessage( int spot, String debugMessage ) {
			// When the list holds no more than spot + 1 lines the text is appended. Otherwise it
			// replaces the first line. Example: spot 2 with 3 lines appends, and with 4 lines
			// overwrites index 0.
			if ( GuiRender.onScreenDebug.size() <= spot + 1 ) {
				GuiRender.onScreenDebug.add( debugMessage );
				
			} else {
				GuiRender.onScreenDebug.set( 0, debugMessage );
			}
		}
		
		
	//GUI Info Display
		public static void drawInfoDisplay( FontRenderer fr, String type ) {
			// Nothing is drawn when the display is disabled, or when called with "inMenu" while
			// menu display is turned off.
			if ( !ApolloConfig.showInfoDisplay || (!ApolloConfig.showInfoInMenu && type.equals("inMenu")) ) { return; }
			
			// inInfoDisplayConfig is true only on the stat screen with cs_mode 1, cs_page 9 and
			// cs_sub4 set. It lets that config page preview the menu-only lines.
			boolean inStatMenu = mc.field_71462_r instanceof JRMCoreGuiScreen;
			boolean inInterfaceConfig = inStatMenu && ConfigButtons.cs_mode == 1;
			boolean inInfoDisplayConfig = inInterfaceConfig && ConfigButtons.cs_page == 9 && ConfigButtons.cs_sub4;
			
			//Store display and in order
			List < String > infoDisplay = new ArrayList <>();
			
			//Color
			String color = type.equals("inMenu") && mc.field_71462_r instanceof EscapeMenu ? EnumChatFormatting.YELLOW + "" : EnumChatFormatting.GRAY + "";
			
			//Events
			String tpText = "";
			String expText = "";
			// The event label is shown only when UrlWalker reports something other than "No
			// Event".
			String currentEvent = UrlWalker.getEventName( false );
			if ( !currentEvent.equals( "No Event" ) ) {
				tpText = color + "Event: " + EnumChatFormatting.LIGHT_PURPLE + currentEvent;
			}
			
			// A failed event load replaces any event label with an error line.
			if ( net.RalbeNo.ApolloCrux.Bridge.Main.eventFailedToLoad ) {
				tpText = EnumChatFormatting.RED + Translate.get( "General.Error" ) + ": " + EnumChatFormatting.GRAY + "Event Data Failed to Load";
			}
			
			//Boosters
			if ( ApolloConfig.showInfoDisplayBooster ) {
				//Event
				if ( net.RalbeNo.ApolloCrux.Bridge.Main.tpMulti > 1 ) {
					// The percent string from convertDecimalToPercent is cut at "%", parsed and
					// rounded. A result of exactly 5 is labelled "Weekend", anything else "Event".
					int tpMulti = (int)(Math.round( Double.parseDouble(BridgeUtils.convertDecimalToPercent( (float)net.RalbeNo.ApolloCrux.Bridge.Main.tpMulti ).split("%")[ 0 ]) ));
					tpText += color + (!tpText.isEmpty() ? " | " : "") + (tpMulti == 5 ? "Weekend" : "Event") + " TP Booster " + EnumChatFormatting.LIGHT_PURPLE + tpMulti + "%" + color;
				}
				
				//Personal
				double boosterMulti = !Storage.tpBoosterActive.isEmpty() ? Double.parseDouble( Storage.tpBoosterActive ) : 0;
				int boosterTimer = Storage.tpBoosterTimer != 0 ? Storage.tpBoosterTimer : 0;
				// boosterMulti is 0 when no personal booster string is stored. The booster segment
				// appears only while the timer is positive and is joined to earlier text with " |
				// ".
				if ( boosterTimer > 0 ) {
					String addition = color + (!tpText.isEmpty() ? " | " : "") + "Booster Active: " + EnumChatFormatting.LIGHT_PURPLE + BridgeUtils.convertDecimalToPercent( (float)boosterMulti ) + color + " for " + BridgeUtils.timerBuilder( boosterTimer );
					if ( !tpText.isEmpty() ) {
						tpText += addition;
					} else {
						tpText = addition;
					}
				}
				
				//Divine Rank
				if ( Storage.divine && net.RalbeNo.ApolloCrux.Bridge.Main.tpMulti == 1 && boosterMulti == 0 ) {
					// The divine boost is listed only when the event TP multiplier is exactly 1
					// and no personal booster value is stored.
					String addition = color + (!tpText.isEmpty() ? " | " : "") + "Divine Rank Boost: " + EnumChatFormatting.LIGHT_PURPLE + "5%" + color;
					if ( !tpText.isEmpty() ) {
						tpText += addition;
					} else {
						tpText = addition;
					}
				}
				
				//EXP - Events
				if ( net.RalbeNo.ApolloCrux.Bridge.Main.expMulti > 1 ) {
					int expMulti = (int)(Math.round( Double.parseDouble(BridgeUtils.convertDecimalToPercent( (float)net.RalbeNo.ApolloCrux.Bridge.Main.expMulti ).split("%")[ 0 ]) ));
					expText += color + "Event EXP Booster " + EnumChatFormatting.LIGHT_PURPLE + expMulti + "%";
				}
			}
			
			//Time on Modpack
			String timePlayed = "";
			// Shown only in menus or the config preview, and only once Main.loginTime has been set
			// to a non-zero value.
			if ( ApolloConfig.showInfoDisplayTimeOn && (type.equals("inMenu") || inInfoDisplayConfig) ) {
				if ( Main.loginTime != 0 ) {
					timePlayed = color + "Time on Modpack " + getTimeOnModpack();
				}
			}
			
			//Upper Text
			if ( ApolloConfig.showInfoDisplayTopLine ) {
				// The character data appears in brackets unless it contains "#-1" or "#0". It is
				// green when it contains "Loaded Slot #" and red otherwise, followed by the server
				// name and the UTC date and time.
				String upperText = color + "Dragon Block Apollo | " + 
					(!GuiRender.characterData.contains( "#-1" ) && !GuiRender.characterData.contains( "#0" ) ?
					(GuiRender.characterData.contains( "Loaded Slot #" ) ? EnumChatFormatting.GREEN : EnumChatFormatting.RED) + "(" + GuiRender.characterData + ")" + color + " - " : "") +
					GuiRender.serverName + " - " + getTime( true );
				infoDisplay.add( upperText );
			}
		
			//Version info
			if ( ApolloConfig.showInfoDisplayGameVersion ) {
				String versionText = color + buildVersionString(Main.version, Main.build) + (Main.devBuild ? " | Alpha Development Build" : "");
				infoDisplay.add( versionText );
			}
			
			//TP, EXP
			if ( !tpText.isEmpty() || !expText.isEmpty() ) {
				// TP and EXP segments share one line, separated by " | " only when both are
				// present.
				String text = (!tpText.isEmpty() ? tpText : "") + (!expText.isEmpty() ? (!tpText.isEmpty() ? " | " : "") + expText : "");
				infoDisplay.add( text );
			}
			
			//FPS, Ping
			if ( ApolloConfig.showFpsDisplay || ApolloConfig.showPingDisplay ) {
				// Methods.numSep formats the FPS value.
				String fpsText = "FPS: " + Methods.numSep( Main.FPS );
				String pingText = "Ping: " + colorPing( Main.ping ) + color + "ms";
				
				//Average FPS
				if ( ApolloConfig.showFpsDisplay ) {
					if ( ApolloConfig.showAverageFps ) {
						if ( !Main.fpsHistory.isEmpty() ) {
							// Integer mean of the stored samples, skipping nulls but dividing by
							// the full size. Example: 60, 58 and 62 sum to 180, giving an average
							// of 60.
							int sum = 0;
							for ( int i=0; i < Main.fpsHistory.size(); i++ ) {
								if ( Main.fpsHistory.size() >= i + 1 && Main.fpsHistory.get( i ) != null ) {
									sum = sum + Main.fpsHistory.get( i );
								}
							}
							String averageFpsText = " Avg: " + Methods.numSep( sum / Main.fpsHistory.size() );
							
							fpsText += averageFpsText;
						}
					}
				}
				
				//Average Ping
				if ( ApolloConfig.showPingDisplay ) {
					// The average ping is appended only while pingWork is true, meaning the last
					// direct ping finished in under 2000 ms.
					if ( pingWork ) {
						if ( ApolloConfig.showAveragePing ) {
							if ( !Main.pingHistory.isEmpty() ) {
								int sum = 0;
								for ( int i=0; i < Main.pingHistory.size(); i++ ) {
									if ( Main.pingHistory.size() >= i + 1 && Main.pingHistory.get( i ) != null ) {
										sum = sum + Main.pingHistory.get( i );
									}
								}
								String averagePingText = " Avg: " + colorPing( sum / Main.pingHistory.size()) + color + "ms";
								
								pingText += averagePingText;
							}
						}
					}
				}
				
				//Don't show ping text
				pingText = "";
				
				//Full text
				String text = color + (ApolloConfig.showFpsDisplay && ApolloConfig.showPingDisplay && pingWork ? fpsText :
					(!ApolloConfig.showFpsDisplay && ApolloConfig.showPingDisplay && pingWork ? pingText : fpsText));
				
				// pingText has been emptied just above, so the ping-only case yields a line
				// holding only the colour code. Every other combination shows fpsText.
				infoDisplay.add( text );
			}
			
			//Kills/Deaths
			if ( ApolloConfig.showInfoDisplayKillCount && GuiRender.deaths != -1 && GuiRender.kills != -1 && (type.equals("inMenu") || inInfoDisplayConfig) ) {
				//Kill / Death Ratio
				float kdRatio;
				// With zero deaths the ratio equals the kill count, which avoids dividing by zero.
				// Otherwise kills / deaths is passed to BridgeUtils.round with 100f.
				if ( GuiRender.deaths == 0 ) { kdRatio = GuiRender.kills; }
				else { kdRatio = BridgeUtils.round( 100f, ((float)GuiRender.kills / (float)GuiRender.deaths) ); }
				
				String text = color + "Kills: " + Methods.numSep( GuiRender.kills ) + " | Deaths: " + Methods.numSep( GuiRender.deaths ) + " | KD: " + kdRatio;
				infoDisplay.add( text );
			}
			
			//Add timePlayed after other info
			if ( !timePlayed.isEmpty() ) {
				// The time-on-modpack line always comes last, after a " - " spacer line.
				infoDisplay.add( color + " - ");
				infoDisplay.add( timePlayed );
			}
			
			//Opacity, Scale values
			float infoDisplayScale =  ConfigHandler.getConfigOption( ApolloConfig.infoDisplayScale, ApolloConfig.guiScale );
			// The per-display scale and opacity are resolved through ConfigHandler.getConfigOption
			// together with the global guiScale and guiOpacity.
			float infoDisplayOpacity = ConfigHandler.getConfigOption( ApolloConfig.infoDisplayOpacity, ApolloConfig.guiOpacity );
			
			//Scale
			float displayScale = OnScreen.getScreenScale( mc, false, 0f );
			
			float displayScaleUp = (float) Math.pow( displayScale, -1 );
			// The final scale combines a fixed 0.6 factor, the on-screen scale and the configured
			// info-display scale.
			float scale = 0.6F * (displayScale) *
				infoDisplayScale;
			
			//////////////////////////////////////////////////////////////////////
			float scaleUp = (float) Math.pow( scale, -1 );
			ScaledResolution scaledResolution = new ScaledResolution( mc, mc.field_71443_c, mc.field_71440_d );
			
			// The scaled screen width is multiplied by 1 / scale to express the right edge in the
			// coordinates used after glScalef. Example: width 480 at scale 0.6 gives 800, so posX
			// is 795 before the offset. Each line is then drawn at posX minus its own width, so
			// all lines end at the same right edge.
			int posX = (int) (scaledResolution.func_78326_a() * scaleUp) - 5 +
				ApolloConfig.infoDisplayOffsetX;
			
			int posY = 5 +
				ApolloConfig.infoDisplayOffsetY;
			
			// Push and pop keep the scale and colour set here from affecting later rendering.
			GL11.glPushMatrix();
			
			GL11.glScalef( scale, scale, 1F );
			
			GL11.glColor4f( 1F, 1F, 1F, infoDisplayOpacity );
			
			//Display info
			for ( int line=0; line < infoDisplay.size(); line++ ) {
				String text = infoDisplay.get( line );
				// Lines are spaced 11 scaled units apart, starting at posY.
				RenderUtils.drawTextBackdrop( mc, text, posX - fr.func_78256_a( text ), (posY + (11 * line)), 0, ApolloConfig.guiOpacity, -2 );
			}
			
			GL11.glPopMatrix();
		}
		
	//Date Info
		public static String getTime( boolean showDate ) {
			// Always formatted in UTC. With showDate the pattern is "MMM d, yyyy - HH:mm:ss",
			// otherwise only "HH:mm:ss", and " UTC" is appended.
			DateFormat dateFormat = new SimpleDateFormat( (showDate ? "MMM d, yyyy - " : "") + "HH:mm:ss");
			dateFormat.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
			
			Date date = new Date();
			String time = dateFormat.format( date );
			
			return time + " UTC";
		}
		
		
	//Version Info
		public static String buildVersionString() {
			return buildVersionString( Main.version, Main.build ) + (Main.devBuild ? " | Alpha Development Build" : "");
		}
		
		public static String buildVersionString( String ver, int build ) {
			// Only version "1.2.7" with build 54 gets a "b" suffix, giving "ver. 1.2.7b build
			// #54". Build 53 of the same version gives "ver. 1.2.7 build #53".
			boolean isB = (ver.equals( "1.2.7" ) && build == 54 ? true : false);
			return ( "ver. " + ver + (isB ? "b" : "") + " build #" + build );
		}
		
		public static void getVersionInfo( String modName ) {
			updateBuild( modName );
			updateVersion( modName );
		}
		
		public static void updateVersion( String modName ) {
			String version = FileWalker.getModInfo( modName, "version" );
			
			// Only the name "ApolloBridge" writes to the bridge's Main; any other mod name writes
			// to the client Main.
			if ( modName.equals( "ApolloBridge" ) ) {
				net.RalbeNo.ApolloCrux.Bridge.Main.version = version;
				
			} else {
				Main.version = version;
			}
		}
		public static void updateBuild( String modName ) {
			int build = 0;
			String buildString = FileWalker.getModInfo( modName, "build" );
			// A missing or non-numeric build value leaves the build at 0 instead of throwing.
			if ( Methods.isNumeric( buildString ) ) { build = Integer.parseInt( buildString ); }
			if ( modName.equals( "ApolloBridge" ) ) {
				net.RalbeNo.ApolloCrux.Bridge.Main.build = build;
				
			} else {
				Main.build = build;
			}
		}
		
		public static String getTimeOnModpack() {
			//Update time
			int curTime = (int)(System.currentTimeMillis() / 1000);
			
			// The time elapsed since Main.loginTime, formatted by BridgeUtils.timerBuilder.
			return BridgeUtils.timerBuilder( BridgeUtils.getTimeSince( Main.loginTime ) );
		}
	
	
	//Cursors
		public static void setCursor( int cursorId ) {
			setCursor( cursorId, 0 );
		}
		/**
		 * A cursorId equal to cursorStyleCount restores Main.cursor. Any other id loads
		 * "/assets/dbapollo/textures/gui/onScreen/cursor/<id>[_<frame>].png", where frame 0 adds
		 * no suffix. Any failure, including a missing texture, is caught silently and leaves the
		 * current cursor in place.
		 */
		public static void setCursor( int cursorId, int animFrame ) {
			boolean debug = false;
			
			try {
				// If the LWJGL exception class cannot be loaded, Class.forName throws and the
				// method exits through the empty catch without touching the cursor.
				Class.forName( "org.lwjgl.LWJGLException" );
				if ( cursorId == ApolloConfig.cursorStyleCount ) {
					Mouse.setNativeCursor( Main.cursor );
					
				} else {
					
					String animTex = (animFrame != 0 ? "_" + animFrame : "");
					String texPath = "/assets/dbapollo/textures/gui/onScreen/cursor/" + cursorId + animTex;
					// The image is read as a vertical strip of square w×w frames.
					BufferedImage image = ImageIO.read( Main.class.getResource( texPath + ".png" ) );
					
					//cursor
					if ( debug ) { System.out.println( "cursor: " + cursorId + " | " + texPath ); }
					
					// image packed
					int w = image.getWidth();
					int h = image.getHeight();
					// The frame count is height / width, rounded down. Leftover rows are ignored,
					// and an image shorter than it is wide gives 0 frames, whose Cursor
					// construction failure is swallowed by the catch.
					int numImg = h / w;
					int[] pixels = new int[ w * h ];
					image.getRGB( 0, 0, w, h, pixels, 0, w );
					IntBuffer buffer = BufferUtils.createIntBuffer( w * h );
					IntBuffer delayBuffer = BufferUtils.createIntBuffer( numImg * 2 );
					for ( int i = 0; i < numImg; i++ ) {
						delayBuffer.put( 1 ); // delay ms
						for ( int y = i * w; y < (i + 1) * w; y++ ) {
							for ( int x = 0; x < w; x++ ) {
								// Rows are reversed within each frame to match the bottom-up row
								// order LWJGL cursors use. Example with w = 32: frame 0 writes
								// rows 31 down to 0, and frame 1 writes rows 63 down to 32.
								buffer.put( pixels[ (((i + 1) * w - 1) - y + i * w) * w + x ] );
							}
						}
					}
					buffer.flip();
					
					// set cursor
					int x = (cursorId == -1 ? 28 : w / 2);
					// The hotspot is the frame centre, with y counted from the bottom as LWJGL
					// expects. Cursor id -1 uses fixed coordinates instead.
					int y = (cursorId == -1 ? 108 : (w - 1) - (w / 2));
					
					// A 1 ms delay per frame is passed only for multi-frame images; a single frame
					// gets no delay buffer.
					Mouse.setNativeCursor( new Cursor( w, w, x, y, numImg, buffer, (numImg != 1 ? delayBuffer : null) ) );
				}
				
			} catch ( Exception e ) {}
		}
		
		
	//Window Icon
		public static boolean hasIconAnimated = false;
		public static void setIcon( int animFrame ) {
			try {
				String iconType = (Main.devBuild ? "dev_" : "main_");
				// The "main_" prefix is used for every build, replacing the value chosen on the
				// line above.
				iconType = "main_";
				String animTex = (animFrame != 0 ? "_" + animFrame : "");
				
				//Files
				InputStream icon16 = Main.class.getResourceAsStream( "/assets/dbapollo/textures/icons/" + iconType + "16" + animTex + ".png" );
				InputStream icon32 = Main.class.getResourceAsStream( "/assets/dbapollo/textures/icons/" + iconType + "32" + animTex + ".png" );
				InputStream icon128 = Main.class.getResourceAsStream( "/assets/dbapollo/textures/icons/" + iconType + "128" + animTex + ".png" );
				
				//Set Icons
				ByteBuffer[] iconArray = new ByteBuffer[] {
					Main.InputOutputBuffer( icon16 ),
					Main.InputOutputBuffer( icon32 ),
					Main.InputOutputBuffer( icon128 )
				};
				
				//Set to display
				Display.setIcon( iconArray );
				
			} catch ( Exception e ) {
				e.printStackTrace( System.out );
			}
		}
		
		
	//Animation
		public static boolean isAnimating = false;
		public static String animType = null;
		
		static int animFrame = 0;
		static int animFrameLimit = 3;
		
		static int animTime = 0;
		static int animTimeLimit = 5;
		/**
		 * One shared frame and time counter serves every animation type, and animType records only
		 * the latest type. Expected to be called repeatedly. Cursor example with 3 frames and a
		 * limit of 5: frame 1 on the first call, frame 2 on call 6, frame 3 on call 11, and a
		 * reset on call 16, which sets cursor frame 0 again.
		 */
		public static void doAnimation( String type ) {
			// A cursor animation may only start while a mouse button event is in the pressed
			// state; other types may always start.
			boolean canStart = (!type.equalsIgnoreCase( "cursor" ) || Mouse.getEventButtonState());
			
			// Cursor style 0 has 5 frames and other cursor styles 3; non-cursor animations use 5
			// frames and a 15-call frame time.
			animFrameLimit = (type.equalsIgnoreCase( "cursor" ) ? (ApolloConfig.cursorStyle == 0 ? 5 : 3) : 5);
			animTimeLimit = (type.equalsIgnoreCase( "cursor" ) ? 5 : 15);
			
			//Start, or continue animating
			if ( (canStart && !isAnimating) || (isAnimating && animFrame > 0) ) {
				//Start animation
				isAnimating = true;
				animType = type;
				
				//Frame timer
				animTime ++;
				// When animFrame is 0 the first frame is entered on the same call, without waiting
				// for the timer.
				if ( animTime >= animTimeLimit || animFrame == 0 ) {
					animTime = 0;
					
					//Advance
					animFrame ++;
				}
				
				//Reset
				if ( animFrame > animFrameLimit ) {
					// Passing the last frame ends the animation. The cursor call below then
					// receives frame 0, the unsuffixed base texture.
					animFrame = 0;
					isAnimating = false;
				}
				
				//Change style
				if ( type.equalsIgnoreCase( "cursor" ) ) {
					// Only cursor animations change anything visible here.
					setCursor( ApolloConfig.cursorStyle, animFrame );
				}
			}
		}


	//FPS
		static long lastFpsTime = 0;
		/**
		 * Skips when the client debug string is empty. Otherwise it reads the leading number
		 * before " fps,". Any parse failure is ignored and leaves Main.FPS unchanged.
		 */
		public static void updateFPS() {

			//Skip if there is no debug info
			if ( Main.mc.field_71426_K.isEmpty() ) {
				
				return;
			}

			//updateFPS
			try {
				// At most one sample per second is added to fpsHistory, and only while average FPS
				// display is enabled.
				Main.FPS = Integer.parseInt( Main.mc.field_71426_K.split( " fps," )[ 0 ] );
				
				//Average FPS
				if ( ApolloConfig.showAverageFps ) {

					//Continue
					if ( BridgeUtils.getTimeSince( lastFpsTime ) >= 1000 ) {
						//Reset timer
						lastFpsTime = System.currentTimeMillis();
						
						//Add FPS
						Main.fpsHistory.add( Main.FPS );
						
						//Trim history if needed
						if ( Main.fpsHistory.size() >= 7 ) {
							// Trimming happens after the add whenever the size reaches 7, so the
							// history holds at most 6 samples.
							Main.fpsHistory.remove( 0 );
						}

					}
				}

			} catch ( Exception e ) {}
		}

	//Ping
		static long lastPingTime = 0;
		public static void updatePing() {

			// Starts a "ping" thread every 1 s while direct pings work and every 2 s otherwise,
			// and only while the window is visible and focused.
			if ( BridgeUtils.getTimeSince(lastPingTime) >= ( pingWork ? 1000:2000 ) && Display.isVisible() && Display.isActive() ) {
				MultiThread thread = new MultiThread( "ping" );
				thread.start();
			}
		}
		public static void updatePingThread() {

			// Without working direct pings, the latency comes from the player-list entry whose
			// team-formatted name contains the local player's name. Once pingServerIP has measured
			// a host in under 2000 ms, pingWork is true and the server host is pinged directly
			// instead.
			if ( !pingWork ) {
				List <GuiPlayerInfo> players = Main.mc.field_71439_g.field_71174_a.field_147303_b;
				//Parse list and detect self
				for ( GuiPlayerInfo player : players ) {
					ScorePlayerTeam team = Main.mc.field_71441_e.func_96441_U().func_96509_i( player.field_78831_a );
					
					String displayName = ScorePlayerTeam.func_96667_a( team, player.field_78831_a );	
					// Matching uses contains, so the first entry whose display name includes the
					// local name is taken.
					boolean isPlayerClient = displayName.contains( Main.mc.field_71439_g.func_70005_c_() );
					//Client found
					if ( isPlayerClient ) {
						//Add ping
						lastPingTime = System.currentTimeMillis();
						Main.ping = player.field_78829_b;
						break;
					}
				}
				
			} else {
				ServerData serverData = Main.mc.func_147104_D();
				String serverIP = serverData.field_78845_b;
				// Any port suffix is removed, so "host:25565" becomes "host".
				if ( serverIP.contains( ":" ) ) {
					serverIP = serverIP.split( ":" )[ 0 ];
				}
				
				lastPingTime = System.currentTimeMillis();
				// Main.ping receives -1 when pingServerIP fails or ping display is disabled.
				Main.ping = (int)pingServerIP( serverIP );
			}
			
			//Average Ping
			if ( ApolloConfig.showAveragePing ) {
				//Add ping to history
				Main.pingHistory.add( Main.ping );
				
				//Trim history if needed
				if ( Main.pingHistory.size() >= 7 ) {
					// Same trimming as the FPS history: at most 6 samples are kept.
					Main.pingHistory.remove( 0 );
				}
			}
		}
		
	//Ping Servers
		static long lastServerPingTime = 0;
		/**
		 * Indexed in parallel with InfoHandler.servers. pingAllServersThread fills it with 0
		 * placeholders on its first run and then overwrites each slot.
		 */
		public static List < Long > serverPings = new ArrayList <>();
		public static void pingAllServers() {
			if ( BridgeUtils.getTimeSince( lastServerPingTime ) >= 5000 && Display.isVisible() && Display.isActive() ) {
				MultiThread thread = new MultiThread( "pingServers" );
				thread.start();
			}
		}
		public static void pingAllServersThread() {
			//Reset time
			lastServerPingTime = System.currentTimeMillis();
			
			//Add placeholders
			if ( serverPings.isEmpty() ) {
				// Placeholders are added only while the list is empty, so its size is fixed by the
				// first run.
				for ( int i=0; i < InfoHandler.servers.size(); i++ ) {
					serverPings.add( (long)0 );
				}
			}
			
			//Ping all servers
			for ( int i=0; i < InfoHandler.servers.size(); i++ ) {
				// Element 2 of each server entry is cast to String and used as the address.
				String serverIP = (String) InfoHandler.servers.get( i )[ 2 ];
				
				//Change server IP if needed
				if ( serverIP.contains( ":" ) ) {
					serverIP = serverIP.split( ":" )[ 0 ];
				}
				
				long serverPing = pingServerIP( serverIP );
				
				//Set
				serverPings.set( i, serverPing );
			}
		}
		
		//Ping method
		public static boolean pingWork = false;
		/**
		 * Returns -1 when ping display is off or the host lookup or probe throws IOException. The
		 * wall-clock time around isReachable(2000) is returned whatever the probe's result, so an
		 * unreachable host reports about 2000 ms. The same measurement sets the shared pingWork
		 * flag: under 2000 ms sets it true, and 2000 ms or more clears it and logs once. Example:
		 * a 45 ms probe returns 45 and sets pingWork.
		 */
		public static long pingServerIP( String serverIP ) {
			if ( !ApolloConfig.showPingDisplay ) { return -1; }
			
			long startTime = System.currentTimeMillis();
			long finishTime = 0;
			try {
				InetAddress address = InetAddress.getByName( serverIP );
				
				//Timeout after given time.
				address.isReachable( 2000 );
				// finishTime is taken right after the probe, so it includes the probe's full wait.
				finishTime = System.currentTimeMillis();
				
				long pingTime = finishTime - startTime;
				
				// Because pingWork is static, whichever host was pinged last decides it for the
				// info display and for getPing.
				if ( pingTime >= 2000  ) {
					if ( pingWork ) {
						System.out.println( "Ping was greater than target, disabling Ping as it likely doesn't work for the Client" );
						pingWork = false;
					}
					
				} else {
					pingWork = true;
				}

				return pingTime;

			} catch ( IOException e ) {
			}
			
			// Reached only after an IOException.
			return -1;
		}
		
		//Get ping for instance, if it should get/ can get one.
		public static long getPing( int instance ) {
			// Instance n reads serverPings[n + 3], so instance 0 maps to the fourth server entry.
			// -1 is returned when pingWork is false, when the instance is 6 or more, when no pings
			// are stored yet, or when servers has no entry at n + 3. Example: instance 2 reads
			// index 5 if servers holds at least 6 entries.
			long ping = -1;
			//Return placeholder if it can't work
			if ( !pingWork || instance >= 6 ) { return ping; }
			
			//Get instance ping if one exists
			if ( !serverPings.isEmpty() && (InfoHandler.servers.size() > instance+3 || instance >= 6) ) {
				ping = serverPings.get( instance+3 );
			}
			
			//Return final value
			return ping;
		}

	//Ping Color
		public static EnumChatFormatting[] pingColor = new EnumChatFormatting[] {
			EnumChatFormatting.LIGHT_PURPLE,
			EnumChatFormatting.GREEN,
			EnumChatFormatting.GOLD,
			EnumChatFormatting.RED,
			EnumChatFormatting.DARK_RED
		};
		/**
		 * Both colour tables have five entries in the same order. colorPingInt only returns 1 to
		 * 4, so index 0 is reached only when a caller passes it to colorPing directly.
		 */
		public static int[] pingColorCodes = new int[] {
			0xff55ff,
			0x55ff55,
			0xffaa00,
			0xff5555,
			0xaa0000
		};
		
		public static int colorPingInt( long ping ) {
			// Thresholds: below 80 gives 1, below 180 gives 2, below 360 gives 3, else 4. Example:
			// 120 gives 2, which is GOLD. A failed ping of -1 falls in the first band.
			return ( ping < 80 ? 1 : ( ping < 180 ? 2 : ( ping < 360 ? 3 : 4 ) ) );
		}
		public static String colorPing( long ping ) {
			int colorPingInt = colorPingInt( ping );
			return colorPing( ping, colorPingInt );
		}
		public static String colorPing( long ping, int colorPingInt ) {
			EnumChatFormatting color = pingColor[ colorPingInt ];
			// RESET is appended, which is why callers re-add their own colour after the number.
			return color + "" + Methods.numSep( (int)ping ) + EnumChatFormatting.RESET;
		}
		
		
	//Position validation
		static int positionTimer = 0;
		/**
		 * Snapshot of the player position used by positionValidate, refreshed every getTV(1)
		 * calls.
		 */
		static double lastPosX, lastPosY, lastPosZ;
		public static void positionValidate() {
			//Update last position
			positionTimer ++;
			// positionTimer counts calls; once it reaches getTV(1), the three coordinates are
			// copied and the timer restarts.
			if ( positionTimer >= SUBEvents.getTV(1).intValue() ) {
				//Reset
				positionTimer = 0;
				
				//Update position
				lastPosX = mc.field_71439_g.field_70142_S;
				lastPosY = mc.field_71439_g.field_70137_T;
				lastPosZ = mc.field_71439_g.field_70136_U;
			}
			
			//Make sure entityid matches
			if ( SUBEvents.getTV(2) != 1 ) {
				// The "entityID" request is sent once, after which test variable 2 is set to 1
				// until something else changes it.
				BridgePD.tellServer( "entityID" );
				SUBEvents.testVariables.set( 2, 1d );
			}
			
			//Get distance value for now
			double sqDistance = mc.field_71439_g.func_70092_e( lastPosX, lastPosY, lastPosZ );
			 
			//Log info
			System.out.println( "sqDistance: " + sqDistance );
			System.out.println( "Dim ID: " + mc.field_71441_e.field_73011_w.field_76574_g + " | Entity ID: " + mc.field_71439_g.func_145782_y() );

			//Attempt desync fix
			if ( sqDistance >= SUBEvents.getTV(0).intValue() ) {
				// When the squared distance stored in sqDistance reaches getTV(0), the player's
				// current coordinates are copied into the same three fields the snapshot reads.
				// Both distance and IDs are printed to stdout on every call.
				System.out.println( "sqDistance was greater then, attempting refresh" );
				mc.field_71439_g.field_70142_S = mc.field_71439_g.field_70165_t;
				mc.field_71439_g.field_70137_T = mc.field_71439_g.field_70163_u;
				mc.field_71439_g.field_70136_U = mc.field_71439_g.field_70161_v;
			}
		}
		
		
	//Area Converting
		public static void convertAreaMessage( String inputFormat, String input ) {
			// Area state is cleared before parsing, so if parsing throws, the exception is printed
			// and the area messages stay empty or only partly filled.
			try {
				
				
				//Clear
				GuiRender.areaMessages.clear();
				GuiRender.areaCount = GuiRender.areaProg = GuiRender.areaAnimation = 0;
				
				//Is it a challenger, quest?
				if ( input.startsWith( "g$" ) ) {
					// Text after "g$" is an entry code. Codes containing "chal" are challenger
					// stages; other codes are matched for "sq", "mq", "gt" and "pq" in that order,
					// so the first substring found decides the type. A code with none of these
					// leaves inputFormat as passed.
					String entryName = input.split( "g\\$" )[ 1 ];
					
					//Is it a challenger?
					if ( entryName.contains( "chal" ) ) {
						inputFormat = getChallengerStageText( entryName );
						
					//Is it a quest?
					} else {
						String questType = (entryName.contains( "sq" ) ? "sq" : (entryName.contains( "mq" ) ? "mq" : (entryName.contains( "gt" ) ? "gt" : (entryName.contains( "pq" ) ? "pq" : null))));
						if ( questType != null ) {
							inputFormat = getQuestText( questType, entryName );
						}
						
					}
					
				} else {
					//Adjust saga, splits
					if ( inputFormat.contains( "> " ) ) {
						// Only the segment after the first "> " is kept. Example: "Saga > Area"
						// becomes "Area".
						inputFormat = inputFormat.split( "> " )[ 1 ];
					}
				}
				
				//Add area messages
				GuiRender.areaMessages.add( EnumChatFormatting.YELLOW + "Entered " + EnumChatFormatting.GREEN + "New Area" );
				// Always two lines: a fixed "Entered New Area" header followed by the parsed name.
				GuiRender.areaMessages.add( inputFormat );
				System.out.println( "inputFormat: " + inputFormat );
				
				//Check world names!
				if ( inputFormat.contains( "Conton" ) ) {
					// World names are found by substring. Conton and Wild also send a stat string
					// to the server, and Wild adds an action-log notice.
					GuiRender.worldName = "Conton";
					BridgePD.tellServer( "stat:spawn" );
				}
				if ( inputFormat.contains( "Wild" ) ) {
					GuiRender.worldName = "Wild";
					BridgePD.tellServer( "stat:wild" );
					addALogMessage( EnumChatFormatting.DARK_RED + "NOTICE:" + EnumChatFormatting.YELLOW + " Raiding / Looting is not allowed under any circumstance." );
				}
				if ( inputFormat.contains( "Npc World" ) ) {
					GuiRender.worldName = "Npc World";
				}
				
			} catch ( Exception e ) {
				e.printStackTrace( System.out );
			}
		}
		
		//Quests
		static String getQuestText( String questType, String questName ) {
			// Example: entry "mq2-3" loses its "mq" prefix to become "2-3", giving saga 2 and
			// quest 3. Both are 1-based indexes into the Strings arrays, so 0 or an out-of-range
			// number throws.
			String result = null;
			
			//Turn to regular quest name
			questName = questName.replace( questType, "" );
			
			//Saga/Quest numbers
			int sagaNumber = Integer.parseInt( questName.split( "-" )[ 0 ] );
			// Every occurrence of the type text is removed, not just the prefix.
			int questNumber = Integer.parseInt( questName.split( "-" )[ 1 ] );
			
			//Saga text
			String sagaText = (questType.equals( "mq" ) ? Strings.mqSagaName : (questType.equals( "gt" ) ? Strings.gtSagaName : Strings.sqSagaName))[ sagaNumber-1 ] +
				(questType.equals( "pq" ) ? EnumChatFormatting.LIGHT_PURPLE + " (PQ)" : "");
			
			//Processing Quest text
			String questText = (questType.equals( "mq" ) ? Strings.mqQuestName : (questType.equals( "gt" ) ? Strings.gtQuestName : (questType.equals( "pq" ) ? Strings.pqQuestName : Strings.sqQuestName)))[ sagaNumber-1 ][ questNumber-1 ];
			
			//Is this a multi text input thing?
			if ( questText.contains( "~" ) ) {
				//Or fall back
				 int subQuestNumber = (questName.split( "-" ).length == 3 ? Integer.parseInt( questName.split( "-" )[ 2 ] ) - 1 : 0);
				 
				 // Quest text containing "~" holds several parts. An optional third number picks a
				 // part, so "mq2-3-2" selects the second, and without it the first part is used.
				 questText = questText.split( "~" )[ subQuestNumber ];
			}
			
			//Standard text colors
			EnumChatFormatting color = EnumChatFormatting.GRAY;
			// Quest types other than "mq" and "gt", including "pq", use the sq accent colours.
			// "pq" also takes its saga name from the sq names, tagged " (PQ)".
			EnumChatFormatting accentColor = (questType.equals( "mq" ) ? Strings.mqAccentColor[ sagaNumber-1 ] : (questType.equals( "gt" ) ? Strings.gtAccentColor[ sagaNumber-1 ] : Strings.sqAccentColor[ sagaNumber-1 ]));
			
			//Create result and return
			if ( questText != null && accentColor != null ) {
				// Produces "<saga> - Quest #<n> - <text>", or null when the text or accent colour
				// is null.
				result = sagaText + color +  " - Quest " + accentColor + "#" + questNumber + color + " - " + questText;
			}
			return result;
		}
		
		//Challenger Stages
		static String getChallengerStageText( String entryName ) {
			// Returns the text after the first "~". Example: "chal~Stage One" gives "Stage One".
			return entryName.split( "~" )[ 1 ];
		}
		
		
	//World Checks
		public static boolean checkOnServer() {
			// True for any non-null server name except "liltesting", compared without case.
			return GuiRender.serverName != null && !GuiRender.serverName.equalsIgnoreCase( "liltesting" );
		}
		public static boolean checkOnTestServer() {
			// True when the lower-cased server name contains "test".
			return GuiRender.serverName != null && GuiRender.serverName.toLowerCase().contains( "test" );
		}
		/**
		 * Because && binds tighter than ||, a server name containing "Hub" is enough on its own.
		 * Otherwise the player must be within ±500 on X and Z, outside the AFK box, on a server,
		 * and in Conton. serverName is dereferenced without a null check here.
		 */
		public static boolean checkInSpawn() {
			//Use coordinates or worldName
			return 
				//Normal
				GuiRender.serverName.contains( "Hub" ) ||
				//Coordinates
				(mc.field_71439_g.field_70165_t <= 500 && mc.field_71439_g.field_70165_t >= -500 &&
				mc.field_71439_g.field_70161_v <= 500 && mc.field_71439_g.field_70161_v >= -500) && !
				
				//AFK Area
				(mc.field_71439_g.field_70165_t >= 157 && mc.field_71439_g.field_70165_t <= 181 &&
				mc.field_71439_g.field_70161_v >= 0 && mc.field_71439_g.field_70161_v <= 34 &&
				mc.field_71439_g.field_70163_u >= 79 && mc.field_71439_g.field_70163_u <= 99)
				&& checkOnServer() && GuiRender.worldName.equalsIgnoreCase( "Conton" );
		}
		public static boolean checkInHub() {
			return checkOnServer() && (GuiRender.serverName.toLowerCase().contains( "hub" ));
		}
		public static boolean checkInWild() {
			// Because && binds tighter than ||, a world name of "Wild" returns true even when
			// checkOnServer is false.
			return checkOnServer() && (GuiRender.serverName.toLowerCase().contains( "wild" )) || GuiRender.worldName.equalsIgnoreCase( "Wild" );
		}
		public static boolean checkInWildMall() {
			return false;
		}
		public static boolean checkInCrates() {
			// The crate area spans X from -17500 to -14500 and Z from 14500 to 16000, in Conton on
			// a server.
			return mc.field_71439_g.field_70165_t <= -14500 && mc.field_71439_g.field_70165_t >= -17500 &&
				mc.field_71439_g.field_70161_v <=  16000 && mc.field_71439_g.field_70161_v >= 14500 && checkOnServer() && GuiRender.worldName.equalsIgnoreCase( "Conton" );
		}
		
	//NBT Items
		static long lastClick = -1;
		/**
		 * Passes the click type to the combat utilities of the local player's Body.
		 */
		public static void checkClicked( int type ) { Body.getBody(Main.mc.field_71439_g).combatUtils.click(type); }
		
		
	//Screen Checks
		public static void validateGuiOpen( GuiScreen gui ) {
			// Given the screen now opening, which may be null, each custom screen still flagged
			// open but not being shown has its flag cleared. Leaving CharacterCreation for
			// HairEditor keeps it flagged. Closing HairEditor saves the hair code to the server.
			// Closing any screen except EscapeMenu resets the cursor to the configured style.
			boolean setCursor = false;
			
			//Escape Menu
			if ( (EscapeMenu.isOpen && !(gui instanceof EscapeMenu)) ) { EscapeMenu.isOpen = false; }
			//Creation Menu
			if ( (CreationMenu.isOpen && !(gui instanceof CreationMenu)) ) { CreationMenu.isOpen = false; setCursor = true; }
			//Character Creation
			if ( (CharacterCreation.isOpen && !(gui instanceof CharacterCreation) && !(gui instanceof HairEditor)) ) { CharacterCreation.isOpen = false; setCursor = true; }
			//Hair Editor
			if ( (HairEditor.isOpen && !(gui instanceof HairEditor)) ) { HairEditor.isOpen = false; HairEditor.saveHairCodeServer(); setCursor = true; }
			// Leaving character creation after coming from the hair editor also resets it to page
			// 0.
			if ( (CharacterCreation.fromHairEditor && !(gui instanceof CharacterCreation)) ) { CharacterCreation.fromHairEditor = false; CharacterCreation.page = 0; }
			//Ki Formulator
			if ( (KiFormulator.isOpen && !(gui instanceof KiFormulator)) ) { KiFormulator.isOpen = false; setCursor = true; }
			
			//Update cursor
			if ( setCursor ) { setCursor( ApolloConfig.cursorStyle ); }
		}
}
