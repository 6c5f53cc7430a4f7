/*
 * Caches Forge .obj model loads by the location's string form, so each location is read at most
 * once and every later caller gets the same IModelCustom back.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Model;

import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Client.Main;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

/**
 * Loads .obj models through Forge's model loader, once per location. A model that cannot be read
 * is reported and gives null, so the class holding it still loads.
 */
public class ModelLoader {

	static final HashMap<String, IModelCustom> models = new HashMap<String, IModelCustom>();

	public static IModelCustom loadModel(ResourceLocation location) {
		String key = location.toString();
		if (models.containsKey(key)) return models.get(key);
		IModelCustom model = null;
		try {
			model = AdvancedModelLoader.loadModel(location);
		} catch (Exception e) {
			if (Main.logger != null) Main.logger.error("Could not load model " + key + ": " + e);
			else System.out.println("Could not load model " + key + ": " + e);
		}
		// A failed load is cached as null too, so its error is reported once and later calls
		// return null without another attempt.
		models.put(key, model);
		return model;
	}
}
