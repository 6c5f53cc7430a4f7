/*
 * Models a fired energy projectile. The long constructor picks a spawn point beside the source,
 * aims it at the target or along the source's facing, and sets its motion. Each tick then moves it
 * by that motion. On the server side the tick also traces one tick ahead for blocks and entities
 * and hands any hit to EnergyUtilities, while the client side passes the tick to KiMoveRender. The
 * entity removes itself after howLong ticks or 400 ticks, whichever comes first, and its settings
 * are saved to NBT and sent to clients as spawn data in the same field order.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.common.registry.IThrowableEntity;

import io.netty.buffer.ByteBuf;

import java.util.LinkedHashMap;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.CalcHelper;
import net.RalbeNo.ApolloCrux.Client.Render.KiMoveRender;
import net.RalbeNo.ApolloCrux.Server.Utilities.Combat.EnergyUtilities;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Serves as projectile, spawn-data carrier and entity selector at once; the selector test returns
 * false for every entity and getThrower returns null.
 */
public class Entity_KiAttack extends Entity implements IThrowableEntity, IEntityAdditionalSpawnData, IEntitySelector, IProjectile {

	/**
	 * source must be non-null for the long constructor, which reads its world, position and
	 * rotation; target may be null, in which case the shot follows the source's own facing.
	 */
	public EntityLivingBase source = null, target = null;
	/**
	 * Read by the tick: once it holds any entry, a type 1 attack skips tracing and calls energyHit
	 * with a null entity on each server tick.
	 */
	public LinkedHashMap<EntityLivingBase, Integer> hitCounts = new LinkedHashMap();

	/**
	 * Set only from type in the constructor and used to build the fire and fly sound names; type 0
	 * or any value other than 1 to 5 gives kiBlast, and the field is not among the saved or sent
	 * values.
	 */
	public String typeString = "";
	public int
		type = 0,
		color = 0,
		color2 = -1,
		color3 = -1,
		energyHit = -1;
	public float
		damage = 0,
		size = 0,
		explosionSize = 0,
		speed = 0,
		energyCost = 0,
		charge = 0;

	public boolean wasParried = false;
	public boolean isExploding = false;
	public boolean debrisParticles = true;
	public boolean spawnParticles = true;

	public double startX, startY, startZ;
	public float startYaw, startPitch;

	public int timeTicked = 0, howLong = 0, ticksInBlock = 0;
	public long hitTime;
	public double distance = 0;
	public int shockWaveCount = 0;
	public double expansion = 0, shockWave = 0, fadeOut = 0;

	public Entity_KiAttack(World world) { super(world); }
	public Entity_KiAttack(EntityLivingBase source, EntityLivingBase target, int type, int color, int color2, int color3, float damage, float size, float explosionSize, float speed, float energyCost, int energyHit, float charge) {
		this(source, target, type, color, color2, color3, damage, size, explosionSize, speed, energyCost, energyHit, charge,0,0,0);
	}

	public Entity_KiAttack(EntityLivingBase source, EntityLivingBase target, int type, int color, int color2, int color3, float damage, float size, float explosionSize, float speed, float energyCost, int energyHit, float charge,double offsetX,double offsetY,double offsetZ) {
		super(source.field_70170_p);

		this.source = source;
		this.target = target;

		this.type = type;
		this.typeString = type == 1 ? "kiWave" : type == 2 ? "kiBigBlast" : type == 3 ? "kiDisk" : type == 4 ? "kiLaser" : type == 5 ? "kiSpiral" : "kiBlast";
		this.color = color;
		this.color2 = color2;
		this.color3 = color3;
		this.energyHit = energyHit;

		this.damage = damage;
		this.size = size;
		this.explosionSize = explosionSize;
		this.speed = speed;
		this.energyCost = energyCost;
		this.charge = charge;

		// wasParried is still false here, so this is 100 * (15 / speed) in float arithmetic: speed
		// 15 gives 100 ticks, speed 30 gives 50, and speed 3 gives 500, which the 400-tick cap in
		// the tick method cuts short.
		this.howLong = (int) ((this.wasParried ? 30 : 100) * (15 / this.speed));

		// Example for the offset: type 3 always uses -15; type 0 uses -25 with energyHit 4, 25
		// with energyHit 3, and 0 with energyHit -1 or 9; every other type uses 0.
		if(!this.wasParried && !this.isExploding) {
			// Yaw offset of the spawn point around the source; even and odd energyHit values use opposite sides
			int pitchOffset = type == 0 || type == 3 ? type == 3 ? -15 : energyHit == 0 || energyHit == 2 || energyHit == 4 || energyHit == 6 || energyHit == 8 ? -25 : (energyHit == 1 || energyHit == 3 || energyHit == 5 || energyHit == 7 ? 25 : 0) : 0;
			// cos and sin of this angle form a horizontal unit vector, so the spawn point sits one
			// block from the source's position in that direction before the caller's offsets are
			// added.
			double radian = Math.toRadians(source.field_70759_as + 90 + pitchOffset);
			double rotateX = Math.cos(radian);
			double rotateZ = Math.sin(radian);
			double sourceX = source.field_70165_t + rotateX + offsetX;
			// The spawn height is a per-type fraction of the source's field_70131_O: 0.4 for type
			// 1, 2.25 for type 2, 1.4 for type 3 and 0.65 otherwise.
			double sourceY = source.field_70163_u + (source.field_70131_O * (type == 1 ? .4 : type == 2 ? 2.25 : type == 3 ? 1.4 : .65)) + offsetY;
			double sourceZ = source.field_70161_v + rotateZ + offsetZ;


			this.startX = sourceX;
			this.startY = sourceY;
			this.startZ = sourceZ;
			// startYaw and startPitch are taken from the source before any aiming, so they keep
			// the source's facing even when a target overrides yaw and pitch.
			float yaw = this.startYaw = source.field_70177_z, pitch = this.startPitch = source.field_70125_A;
			// With a target, the heading is recomputed from the spawn point to the middle of the
			// target's height, and the pitch from CalcHelper.getRotationHeading is negated before
			// use.
			if(target != null) {
				Vec3 sourceVec = Vec3.func_72443_a(sourceX, sourceY, sourceZ);
				Vec3 targetVec = Vec3.func_72443_a(target.field_70165_t, target.field_70163_u + (target.field_70131_O * 0.5), target.field_70161_v);
				float[] rotationHeading = CalcHelper.getRotationHeading(sourceVec, targetVec);
				float rotationYaw = rotationHeading[0], rotationPitch = rotationHeading[1];
				yaw = rotationYaw;
				pitch = -rotationPitch;
			}

			this.func_70012_b(sourceX, sourceY, sourceZ, yaw, pitch);
			// Turns yaw and pitch in degrees into a unit direction: yaw 0 and pitch 0 give (0, 0,
			// 1), and yaw 90 and pitch 0 give about (-1, 0, 0).
			this.field_70159_w = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
			this.field_70181_x = -Math.sin(Math.toRadians(pitch));
			this.field_70179_y = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));

			// Rescales the direction to a length of speed * 0.05 blocks per tick, so speed 15
			// gives 0.75.
			this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, speed * 0.05F, 1.0F);

			// ticksInBlock and isExploding are still at their defaults here, so each shot built
			// this way plays its fire sound.
			if(!this.isExploding && this.ticksInBlock == 0) BridgeUtils.playSoundToAll(this, "dbapollo:ki.fire_" + this.typeString);
		}
	}

	@Override
	public void func_70071_h_() {
		// The counter rises before the lifetime check, so with howLong 100 the entity is removed
		// on its 101st tick and skips super and movement on that tick.
		this.timeTicked++;

		if(this.timeTicked > this.howLong || this.timeTicked > 400) { this.func_70106_y(); return; }
		super.func_70071_h_();

		// Type 3 gets a wide, flat box (size 2 gives 8 by 0.8); every other type gets 0.75 * size
		// on both axes (size 2 gives 1.5). The box is applied only on tick 1, but width and height
		// are reused below for hit grace.
		float width = this.size * (this.type == 3 ? 4 : .75F), height = this.size * (this.type == 3 ? .4F : .75F);
		if(this.timeTicked == 1) this.func_70105_a(width, height);

		// Hit detection and sounds run only where field_72995_K is false; the other side only
		// hands the entity to KiMoveRender.kiTick.
		if(!this.field_70170_p.field_72995_K) {
			if (this.source == null) this.func_70106_y();

			if(this.type == 1 && !this.hitCounts.isEmpty()) EnergyUtilities.energyHit(this, null);
			else {
				Vec3 sourceVec = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                // The ray runs from the current position to where this tick's motion will carry
                // it, so a hit is found before the move at the end of the tick.
                Vec3 motionVec = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
				MovingObjectPosition movingObjectPosition = this.field_70170_p.func_147447_a(sourceVec, motionVec, false, true, false);

                boolean hitBlock = movingObjectPosition != null && movingObjectPosition.field_72313_a.equals(MovingObjectPosition.MovingObjectType.BLOCK);
				// Block handling also repeats while ticksInBlock is above 0, and hitBlock tells
				// EnergyUtilities whether this tick's ray actually met a block.
				if(hitBlock || this.ticksInBlock > 0) EnergyUtilities.energyHitBlock(this, hitBlock, false);

				// Grace widens the entity search around the ray: width 1.5 gives 1.05
				// horizontally, and the vertical grace equals the full height.
				double graceHorz = width * 0.7D, graceVert = height * 1.0F;
                Entity entityHit = CalcHelper.calculateIntercept(this.source, this, movingObjectPosition, graceHorz, graceVert);
				// The found entity is cast to EntityLivingBase; a parried or exploding attack
				// starts no new entity hit.
				if(!this.wasParried && !this.isExploding && entityHit != null) { EnergyUtilities.energyHit(this, (EntityLivingBase) entityHit); }
				// The fly sound repeats at ticks 15, 30, 45 and so on, while the attack is not
				// exploding.
				if(!this.isExploding && this.timeTicked % 15 == 0) BridgeUtils.playSoundToAll(this, "dbapollo:ki.fly_" + this.typeString);
			}
		} else KiMoveRender.kiTick(this);

		float partialTicks = 1.0F;
		// Position advances by one full tick of motion on both sides, after the server's trace;
		// func_70107_b then sets the position and bounding box from the new coordinates.
		this.field_70165_t += this.field_70159_w * partialTicks;
		this.field_70163_u += this.field_70181_x * partialTicks;
		this.field_70161_v += this.field_70179_y * partialTicks;

		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	/**
	 * Scales the current motion by i without touching rotation: 0.5 halves the speed, and a
	 * negative value reverses the direction.
	 */
	public void setSpeed(double i) {
		this.field_70159_w *= i;
		this.field_70181_x *= i;
		this.field_70179_y *= i;
	}

	@Override
	public void func_70186_c(double motionX, double motionY, double motionZ, float speed, float inaccuracy) {
		float sqRt = MathHelper.func_76133_a(motionX * motionX + motionY * motionY + motionZ * motionZ);
		motionX /= sqRt;
		motionY /= sqRt;
		motionZ /= sqRt;
		motionX *= speed;
		motionY *= speed;
		motionZ *= speed;
		this.field_70159_w = motionX;
		this.field_70181_x = motionY;
		this.field_70179_y = motionZ;
		float yaw = (float) Math.atan2(motionX, motionZ);
		this.field_70126_B = yaw;
		this.field_70177_z = yaw;
		float sqRt2 = MathHelper.func_76133_a(motionX * motionX + motionZ * motionZ);
		float pitch = (float) Math.atan2(motionY, sqRt2);
		this.field_70127_C = pitch;
		this.field_70125_A = pitch;
	}

	@Override
	public boolean func_82704_a(Entity entity) { return false; }

	@Override
	public Entity getThrower() { return null; }

    @Override
    public void setThrower(Entity entity) { }

    @Override
    public float func_70053_R() { return 0; }

    public boolean isInRangeToRenderVec3D(Vec3 par1Vec3) { return true; }

    /**
     * 65536 equals 256 * 256.
     */
    public double getMaxRenderDistanceSquared() { return 65536.0D; }

	@Override
    public boolean func_70112_a(double par1) { return true; }

	@Override
	protected void func_70088_a() { }

	@Override
	public void func_70037_a(NBTTagCompound nbtDatatag) {
		// Source and target are stored as numeric ids and looked up in the current world; an id
		// that finds no entity, or a non-living one, leaves the field null. damage, energyCost and
		// the tick counters are not among the keys, so they keep the values they had before
		// loading.
		Entity loadedSource = this.field_70170_p.func_73045_a(nbtDatatag.func_74762_e("source"));
		Entity loadedTarget = this.field_70170_p.func_73045_a(nbtDatatag.func_74762_e("target"));
		this.source = loadedSource instanceof EntityLivingBase ? (EntityLivingBase) loadedSource : null;
		this.target = loadedTarget instanceof EntityLivingBase ? (EntityLivingBase) loadedTarget : null;

		this.type = nbtDatatag.func_74762_e("type");
		this.color = nbtDatatag.func_74762_e("color");
		this.color2 = nbtDatatag.func_74762_e("color2");
		this.color3 = nbtDatatag.func_74762_e("color3");
		this.size = nbtDatatag.func_74760_g("size");
		this.explosionSize = nbtDatatag.func_74760_g("explosionSize");
		this.speed = nbtDatatag.func_74760_g("speed");

		this.energyHit = nbtDatatag.func_74762_e("energyHit");

		this.charge = nbtDatatag.func_74760_g("charge");
		this.wasParried = nbtDatatag.func_74767_n("wasParried");
		this.isExploding = nbtDatatag.func_74767_n("isExploding");
		this.debrisParticles = nbtDatatag.func_74767_n("debrisParticles");
		this.spawnParticles = nbtDatatag.func_74767_n("spawnParticles");

		this.howLong = nbtDatatag.func_74762_e("howLong");

		this.startX = nbtDatatag.func_74769_h("startX");
		this.startY = nbtDatatag.func_74769_h("startY");
		this.startZ = nbtDatatag.func_74769_h("startZ");

		this.startYaw = nbtDatatag.func_74760_g("startYaw");
		this.startPitch = nbtDatatag.func_74760_g("startPitch");
	}

	@Override
	public void func_70014_b(NBTTagCompound nbtDatatag) {
		// A null source or target is written as id 0.
		nbtDatatag.func_74768_a("source", this.source != null ? this.source.func_145782_y() : 0);
		nbtDatatag.func_74768_a("target", this.target != null ? this.target.func_145782_y() : 0);

		nbtDatatag.func_74768_a("type", this.type);
		nbtDatatag.func_74768_a("color", this.color);
		nbtDatatag.func_74768_a("color2", this.color2);
		nbtDatatag.func_74768_a("color3", this.color3);
		nbtDatatag.func_74776_a("size", this.size);
		nbtDatatag.func_74776_a("explosionSize", this.explosionSize);
		nbtDatatag.func_74776_a("speed", this.speed);

		nbtDatatag.func_74768_a("energyHit", this.energyHit);

		nbtDatatag.func_74776_a("charge", this.charge);
		nbtDatatag.func_74757_a("wasParried", this.wasParried);
		nbtDatatag.func_74757_a("isExploding", this.isExploding);
		nbtDatatag.func_74757_a("debrisParticles", this.debrisParticles);
		nbtDatatag.func_74757_a("spawnParticles", this.spawnParticles);

		nbtDatatag.func_74768_a("howLong",this.howLong);

		nbtDatatag.func_74780_a("startX", this.startX);
		nbtDatatag.func_74780_a("startY", this.startY);
		nbtDatatag.func_74780_a("startZ", this.startZ);

		nbtDatatag.func_74776_a("startYaw", this.startYaw);
		nbtDatatag.func_74776_a("startPitch", this.startPitch);
	}

	@Override
	public void writeSpawnData(ByteBuf data) {
		// The order of writes must match readSpawnData exactly, because the buffer carries no
		// keys; a new field has to be added at the same position in both methods.
		data.writeInt(this.source != null ? this.source.func_145782_y() : 0);
		data.writeInt(this.target != null ? this.target.func_145782_y() : 0);

		data.writeInt(this.type);
		data.writeInt(this.color);
		data.writeInt(this.color2);
		data.writeInt(this.color3);
		data.writeFloat(this.size);
		data.writeFloat(this.explosionSize);
		data.writeFloat(this.speed);

		data.writeInt(this.energyHit);

		data.writeFloat(this.charge);
		data.writeBoolean(this.wasParried);
		data.writeBoolean(this.isExploding);
		data.writeBoolean(this.debrisParticles);
		data.writeBoolean(this.spawnParticles);

		data.writeInt(this.howLong);

		data.writeDouble(this.startX);
		data.writeDouble(this.startY);
		data.writeDouble(this.startZ);

		data.writeFloat(this.startYaw);
		data.writeFloat(this.startPitch);
	}

	@Override
	public void readSpawnData(ByteBuf data) {
		int first = data.readInt();
        int second = data.readInt();
		// Id 0 leaves the field unchanged; any other id is looked up in the client world and cast
		// straight to EntityLivingBase.
		this.source = first == 0 ? this.source : (EntityLivingBase) this.field_70170_p.func_73045_a(first);
		this.target = second == 0 ? this.target : (EntityLivingBase) this.field_70170_p.func_73045_a(second);

		this.type = data.readInt();
		this.color = data.readInt();
		this.color2 = data.readInt();
		this.color3 = data.readInt();
		this.size = data.readFloat();
		this.explosionSize = data.readFloat();
		this.speed = data.readFloat();

		this.energyHit = data.readInt();

		this.charge = data.readFloat();
		this.wasParried = data.readBoolean();
		this.isExploding = data.readBoolean();
		this.debrisParticles = data.readBoolean();
		this.spawnParticles = data.readBoolean();

		this.howLong = data.readInt();

		this.startX = data.readDouble();
		this.startY = data.readDouble();
		this.startZ = data.readDouble();

		this.startYaw = data.readFloat();
		this.startPitch = data.readFloat();
	}
}
