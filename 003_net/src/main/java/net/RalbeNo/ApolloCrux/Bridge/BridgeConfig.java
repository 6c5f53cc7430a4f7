/*
 * Loads an enabled flag and X and Y offsets for each of three config categories, questLog,
 * partyDis and enemyDis, from a Forge Configuration into static fields, then saves the file so
 * entries missing from it are written with their defaults. The fields keep their initial values
 * until init runs.
 */
package net.RalbeNo.ApolloCrux.Bridge;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class BridgeConfig {

	public static boolean questLogEnabled = true;

	public static int questLogX = 83;
	public static int questLogY = 12;
	
	public static boolean partyDisEnabled = true;
	
	public static int partyDisX = 40;
	public static int partyDisY = 110;

	public static boolean enemyDisEnabled = true;
	
	public static int enemyDisX = 40;
	public static int enemyDisY = 110;

	
	public static void init(Configuration config) {
		// Load config
				config.load();
				// Get the values from the proper property and set the apropriate data to them.
				Property testConfig = config.get("questLog", "questLogEnabled", true);
				questLogEnabled = testConfig.getBoolean();
				testConfig = config.get("questLog", "X-Offset", 83);
				questLogX = testConfig.getInt();
				testConfig = config.get("questLog", "Y-Offset", 12);
				questLogY = testConfig.getInt();
				
				testConfig = config.get("partyDis", "partyDisEnabled", true);
				partyDisEnabled = testConfig.getBoolean();
				testConfig = config.get("partyDis", "X-Offset", 40);
				partyDisX = testConfig.getInt();
				testConfig = config.get("partyDis", "Y-Offset", 110);
				partyDisY = testConfig.getInt();
				
				testConfig = config.get("enemyDis", "enemyDisEnabled", true);
				enemyDisEnabled = testConfig.getBoolean();
				// The file defaults here are 0, so without saved values the enemy offsets become
				// 0, replacing their initial 40 and 110.
				testConfig = config.get("enemyDis", "X-Offset", 0);
				enemyDisX = testConfig.getInt();
				testConfig = config.get("enemyDis", "Y-Offset", 0);
				enemyDisY = testConfig.getInt();
				
				// Save config
				config.save();
				
			}

			public static void update(Configuration config)
			{
				// Writes the file only when something changed in memory since loading.
				if(config.hasChanged())
				{
					config.save();
				}
			}

}
