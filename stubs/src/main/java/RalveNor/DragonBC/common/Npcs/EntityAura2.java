// Stand-in for the add-on's RalveNor.DragonBC.common.Npcs.EntityAura2: an aura around its owner (colours and textures of up to three layers, state, release, speed, age, fade).
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityAura2 extends Entity {
    public boolean fadeOut;
    public double ageWhenStartFade;
    String mot = "USE ENTITY", tex = "aura", texL2 = "", texL3 = "", texSurr;
    int col, colL2 = -1, colL3 = -1, colorSurr = -1, rot, cRel;
    float state, state2, spd = 65F, alp = 1F, age;
    boolean inner;

    public EntityAura2(World world) {
        super(world);
    }

    /** An aura of an owner (by name; null for a non-player) in a colour, at a state and release. */
    public EntityAura2(World world, String owner, int color, float state, float state2, int release) {
        super(world);
        if (owner != null) this.mot = owner;
        this.col = color;
        this.state = state;
        this.state2 = state2;
        this.cRel = release;
    }

    public String func_70005_c_() { return mot; }
    public String getmot() { return mot; }
    public float getAge() { return age; }
    public float getAlp() { return alp; }
    public float getCRel() { return cRel; }
    public int getCol() { return col; }
    public int getColL2() { return colL2; }
    public int getColL3() { return colL3; }
    public int getColorSurr() { return colorSurr; }
    public boolean getInner() { return inner; }
    public int getRot() { return rot; }
    public float getSpd() { return spd; }
    public float getState() { return state; }
    public float getState2() { return state2; }
    public String getTex() { return tex; }
    public String getTexL2() { return texL2; }
    public String getTexL3() { return texL3; }
    public String getTexSurr() { return texSurr; }
}
