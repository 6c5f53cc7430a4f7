/*
 * Keeps named float values in one static map; reads go through a read-only view created on the
 * first setValue, so before any set every lookup reports absent and getValue returns 0.
 */
package net.RalbeNo.ApolloCrux.Bridge;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Variables {
	public static Map<String, Float> dataByName = null;
	public static final Map<String, Float> data = new HashMap<String, Float>();
	
	public static void setValue(String nbtTag, float nbtVal){
			data.put(nbtTag, nbtVal);
		dataByName = Collections.unmodifiableMap(data);
	}
	
	public static Float getValue(String nbtTag){
		if(dataByName != null && hasValue(nbtTag)){
			return dataByName.get(nbtTag).floatValue();
		}
		return 0f;
	}
	
	public static boolean hasValue(String nbtTag){
		if(dataByName != null){
			return dataByName.containsKey(nbtTag);
		}
		return false;
	}
	
}
