/*
 * Aura with up to two extra layers plus flags for the renderer; it adds no tick logic of its own.
 * Both constructors go through EntityAura, the shorter one with rot 0. The base colour is also
 * copied into the layer-2 and surround colours.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.world.World;

/**
 * Layered aura. Layer 2 exists once its texture name is longer than two characters and layer 3
 * once its colour is 0 or more; both start absent. rot 77 marks a ki beam's fire and 78 a ki
 * blade, any other positive value a flying player whose aura tilts with them. The flags record
 * debris, dust, ascending, turbo and the god state (bol6: 0 god, 1 aGod, -1 neither) at spawn.
 */
public class EntityAura2 extends EntityAura {

	public boolean fadeOut = false;
	public int ageWhenStartFade = 0;

	private String texL2 = "", texL3 = "";
	private int colL2, colL3 = -1, colorSurr, rendPass = 1, bol6 = -1;
	private boolean inner = false, bol, bol2, bol3, bol4;

	public EntityAura2(World world, String name, int color, float size, float size2, int release, int rot) {
		super(world, name, color, size, size2, release, rot);
		// Layer 2 therefore starts in the base colour, so setting its texture alone turns it on.
		// colorSurr has no setter and keeps this value.
		this.colL2 = this.colorSurr = color;
	}

	public EntityAura2(World world, String name, int color, float size, float size2, int release) {
		this(world, name, color, size, size2, release, 0);
	}

	public void setRendPass(int rendPass) { this.rendPass = rendPass; }
	public String getTexL2() { return texL2; }
	public void setTexL2(String texL2) { this.texL2 = texL2; }
	public String getTexL3() { return texL3; }
	public void setTexL3(String texL3) { this.texL3 = texL3; }
	public int getColL2() { return colL2; }
	public void setColL2(int colL2) { this.colL2 = colL2; }
	public int getColL3() { return colL3; }
	public void setColL3(int colL3) { this.colL3 = colL3; }
	public int getColorSurr() { return colorSurr; }
	public boolean getInner() { return inner; }
	public void setInner(boolean inner) { this.inner = inner; }
	public void setBol(boolean bol) { this.bol = bol; }
	public void setBol2(boolean bol2) { this.bol2 = bol2; }
	public void setBol3(boolean bol3) { this.bol3 = bol3; }
	public void setBol4(boolean bol4) { this.bol4 = bol4; }
	public void setBol6(int bol6) { this.bol6 = bol6; }
}
