/*
 * Gathers facts about the host machine, the Java runtime, the OpenGL driver and the launcher,
 * stores them in static fields, and reports them to the server once per run. printSystem fills the
 * fields and logs them. sendLaunchInfo then puts a hashed machine ID first and appends each entry
 * by index through getLaunchInfo. printSystem must run first, because the hash and the entries
 * read the fields it sets.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import com.sun.management.OperatingSystemMXBean;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.security.MessageDigest;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;

import org.lwjgl.Sys;
import org.lwjgl.opengl.GL11;

public class LaunchInfo {
	public static boolean firstTimePrompt = false;
	
	public static boolean hasSentLaunchInfo = false;
	
	public static boolean hardwareDisallow = false;
	
	public static String systemOS;
	public static String javaRunTime;
	public static String graphicsCard;
	public static String openGLVersion;
	public static String displayResolution;
	public static String launcher;
	
	public static int ramAllocated;
	public static int cpuCores;
	
	/**
	 * The position of each label is the index that getLaunchInfo maps to a field, and the length
	 * of this array sets how many entries sendLaunchInfo appends.
	 */
	public static String[] launchInfoEntries = new String[] {
		"System OS", "Java Version", "Ram Allocated", "CPU Cores", "Graphics Card", "OpenGL Version", "Display Resolution", "Launcher"
	};
	
	public static boolean hasOptifine = false;
	public static boolean hasFastCraft = false;
	public static boolean hasBetterFPS = false;
	public static boolean hasNeodymium = false;
	public static String shaderPack = null;
	public static boolean hasCoreTweaks = false;
	public static boolean hasAnalogJoy = false;
	
	public static void printSystem() {
		Runtime run = Runtime.getRuntime();
		Main.logger.info(" - - - - - - - ");
		Main.logger.info(" Apollo Client | User System Information:");
		
		systemOS = System.getProperty("os.name") + " (" + System.getProperty("os.arch") + ")";
		Main.logger.info(" - System OS: " + systemOS);
		
		javaRunTime = System.getProperty("java.runtime.version");
		Main.logger.info(" - Java RunTime: " + javaRunTime);
		
		cpuCores = run.availableProcessors();
		Main.logger.info(" - CPU Cores: " + cpuCores);
		
		// This is read from the current OpenGL context; a renderer string such as "ABC
		// 123/PCIe/SSE2" is cut down to "ABC 123".
		graphicsCard = GL11.glGetString(GL11.GL_RENDERER);
		if(graphicsCard.contains("/PCIe")) {
			graphicsCard = graphicsCard.split("/PCIe")[0];
		}
		Main.logger.info(" - GPU: " + graphicsCard);
		
		openGLVersion = GL11.glGetString(GL11.GL_VERSION);
		Main.logger.info(" - OpenGL Version: " + openGLVersion);
		
		Main.logger.info(" - LWJGL Version: " + Sys.getVersion());
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		displayResolution = (int) screenSize.getHeight() + "x" + (int) screenSize.getWidth();
		Main.logger.info(" - Display Resolution: " + displayResolution);
		
		// This uses decimal megabytes, so a 2147483648-byte heap becomes 2147.
		ramAllocated = (int) (run.maxMemory() / 1000000);
		long memorySize = (((OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getTotalPhysicalMemorySize() / 1000000);
		Main.logger.info(" - RAM: " + Methods.numSep(ramAllocated) + "mb / " + Methods.numSep((int)memorySize) + "mb");
		
		// Guess the launcher from the working directory path
		launcher = System.getProperty("user.dir");
		
		// The checks run in order and the first match wins; if none match, the raw
		// working-directory path is kept as the launcher value.
		if(launcher.toLowerCase().contains("technic")) {
			launcher = "Technic Launcher";
		} else if(launcher.toLowerCase().contains("multimc")) {
			launcher = "MultiMC Launcher";
		} else if(launcher.toLowerCase().contains("prismlauncher")) {
			launcher = "Prism Launcher";
		} else if(launcher.toLowerCase().contains("atlauncher")) {
			launcher = "AT Launcher";
		} else if(launcher.toLowerCase().contains("gdlauncher")) {
			launcher = "GD Launcher";
		} else if(launcher.toLowerCase().contains("ftb")) {
			launcher = "FTB Launcher";
		} else if(launcher.toLowerCase().contains("twitch") || launcher.toLowerCase().contains("curse")) {
			launcher = "CurseForge Launcher";
		} else if(launcher.toLowerCase().contains(".minecraft")) {
			launcher = "Minecraft Launcher";
		} else if(launcher.toLowerCase().contains("modrinth")) {
			launcher = "Modrinth Launcher";
		}
		Main.logger.info(" - Launcher: " + launcher);
		
		Main.logger.info(" - - - - - - - ");
	}
	
	public static void sendLaunchInfo() {
		// The flag is set before anything is built, so later calls do nothing for the rest of the
		// process.
		if(!hasSentLaunchInfo) {
			hasSentLaunchInfo = true;
			// The first-version hash includes graphicsCard, so calling this before printSystem
			// would hash the text "null" in its place.
			String hardwareID = getHardwareID(false);
			String launchInfo = hardwareID;
			for(int setting = 0; setting < launchInfoEntries.length; setting++) {
				launchInfo = Methods.addToExisting(launchInfo, getLaunchInfo(setting, false), "~ ", true);
			}
			BridgePD.tellServer("launchInfo:" + launchInfo);
		}
	}
	
	/**
	 * The setting is an index into launchInfoEntries, and any index outside 0 to 7 gives "N/A".
	 * When sending is off in the config and ignoreConfig is false, setting 2 returns "-1" and
	 * setting 4 returns "null".
	 */
	public static String getLaunchInfo(int setting, boolean ignoreConfig) {
		if(ApolloConfig.sendLaunchInfo || ignoreConfig) {
			return "" +(setting == 0 ? systemOS
					: setting == 1 ? javaRunTime
					: setting == 2 ? ramAllocated
					: setting == 3 ? cpuCores
					: setting == 4 ? graphicsCard
					: setting == 5 ? openGLVersion
					: setting == 6 ? displayResolution
					: setting == 7 ? launcher
					: "N/A" );
		}
		// Placeholder values when sending is disabled: numeric entries get "-1"
		return setting == 2 || setting == 3 ? "-1" : "null";
	}
	
	public static String getHardwareID(boolean useVersion2) {
		try {
			if(useVersion2) {
				// This runs the external command and keeps only its third output line, so it
				// returns an empty string when there are fewer than three lines.
				Process process = Runtime.getRuntime().exec(new String[] {"wmic","csproduct","get","UUID"});
				BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
				StringBuilder sb = new StringBuilder();
				String s;
				int i = 0;
				// Only the third line of the output is kept
				while((s=br.readLine()) != null) {
					i++;
					if(i == 3) {
						sb.append(s);
					}
				}
				return sb.toString();
			}
			// The tilde-joined string is hashed with MD5, and each digest byte is written as two
			// hex digits.
			String toEncrypt = System.getenv("COMPUTERNAME") + "~" + System.getProperty("user.name") + "~" + System.getenv("PROCESSOR_IDENTIFIER") + "~" + System.getenv("PROCESSOR_LEVEL") + "~" + LaunchInfo.graphicsCard;
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(toEncrypt.getBytes());
	        StringBuffer hexString = new StringBuffer();
	        byte byteData[] = md.digest();
	        for(byte aByteData : byteData) {
	        	String hex = Integer.toHexString(0xff & aByteData);
	            // Padding keeps the width fixed: byte 0x0A gives "a", which becomes "0a", while
	            // byte -1 gives "ff" after masking with 0xff.
	            if(hex.length() == 1) hexString.append('0');
	            hexString.append(hex);
	        }
	        return hexString.toString();
		}catch(Exception e) {
			e.printStackTrace();
		}
		// This is reached only after an exception, so a failed lookup or hash returns "Error"
		// instead of an ID.
		return "Error";
	}
}
