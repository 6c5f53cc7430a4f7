/*
 * Effect entity that only carries values for rendering and follows its owner. Each tick it ages
 * and dies once its age passes spd. Otherwise it looks its owner up by name, fixes its offset from
 * them on the first such tick, and then re-pins itself there with the owner's yaw and pitch. Its
 * entity init and both NBT methods are empty, so nothing is synced or stored.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Client-side aura shell. With a player name it starts on that player and then keeps the offset
 * it has from them on its first tick (a layer may be shifted after it is made), turning with them;
 * without one it stays where it was put and counts as an NPC aura ("USE ENTITY"). It is never
 * saved. It ends once its age passes its speed, the same rule the aura renderer applies.
 */
public class EntityAura extends Entity {

	protected final String mot;
	/**
	 * Example with the default spd of 20: age reaches 21 on the 21st tick, 21 > 20, and the entity
	 * is removed before it moves.
	 */
	protected int col, age = 0, rot;
	protected float size, size2, cRel, alp = 1.0F, spd = 20;
	protected String tex = "aura";
	private double[] offset;

	public EntityAura(World world, String name, int color, float size, float size2, int release, int rot) {
		super(world);
		// getOwner tests for this exact literal, so the two strings must stay identical.
		this.mot = name != null ? name : "USE ENTITY";
		this.col = color;
		this.size = size;
		this.size2 = size2;
		this.cRel = release;
		this.rot = rot;
		EntityPlayer owner = getOwner();
		if (owner != null)
			this.func_70012_b(owner.field_70165_t, owner.field_70163_u, owner.field_70161_v, owner.field_70177_z, owner.field_70125_A);
	}

	EntityPlayer getOwner() {
		// The name is looked up in this entity's world on every call. An owner who logs out or is
		// in another world gives null, and the aura then stops following but keeps ageing.
		return this.mot.equals("USE ENTITY") ? null : this.field_70170_p.func_72924_a(this.mot);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (++this.age > this.spd) {
			this.func_70106_y();
			return;
		}
		EntityPlayer owner = getOwner();
		if (owner == null) return;
		// The offset is taken from the position on the first tick that finds an owner, not at
		// construction. A shift made in between is therefore kept for the aura's whole life.
		if (this.offset == null)
			this.offset = new double[] {this.field_70165_t - owner.field_70165_t, this.field_70163_u - owner.field_70163_u, this.field_70161_v - owner.field_70161_v};
		this.func_70012_b(owner.field_70165_t + this.offset[0], owner.field_70163_u + this.offset[1], owner.field_70161_v + this.offset[2], owner.field_70177_z, owner.field_70125_A);
	}

	@Override
	protected void func_70088_a() { }

	@Override
	public void func_70037_a(NBTTagCompound nbt) { }

	@Override
	public void func_70014_b(NBTTagCompound nbt) { }

	public String getmot() { return mot; }
	public int getAge() { return age; }
	public int getRot() { return rot; }
	public float getCRel() { return cRel; }
	public int getCol() { return col; }
	public void setCol(int col) { this.col = col; }
	public float getAlp() { return alp; }
	public void setAlp(float alp) { this.alp = alp; }
	public float getSpd() { return spd; }
	public void setSpd(int spd) { this.spd = spd; }
	public float getSize() { return size; }
	public void setSize(float size) { this.size = size; }
	public float getSize2() { return size2; }
	public void setSize2(float size2) { this.size2 = size2; }
	public String getTex() { return tex; }
	public void setTex(String tex) { this.tex = tex; }
}
