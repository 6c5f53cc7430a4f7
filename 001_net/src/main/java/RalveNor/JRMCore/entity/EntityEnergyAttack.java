/*
 * Drives a ki attack entity from spawn to removal. A constructor sets its type, damage, size,
 * speed, spawn point and heading from the shooter. The server-side tick then ray-casts along the
 * motion, finds hit entities and overlapping ones, resolves clashes with other EntityEnergyAttack
 * instances, runs the type 0 wave loop that drains the shooting player's "energy" int, and ends
 * the attack through func_70106_y (the call the debug prints label setDead). Shrinking is shared
 * with clients through data watcher slot 20, and the spawn data is written and read in one fixed
 * field order. Explosions go through sendExplosion and the static newExpl, which also sends a
 * packet to nearby players on the server side.
 */
package RalveNor.JRMCore.entity;

import RalveNor.DragonBC.common.Npcs.EntityDBC;
import RalveNor.JRMCore.Ds;
import RalveNor.JRMCore.JRMCoreH;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.common.registry.IThrowableEntity;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.Ability;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Server.Utilities.Gameplay.EnemyAI;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Most branches key off the type byte: canPierce covers 2, 3 and 4, canExplode covers 1, 5 and 6,
 * types 7 and 8 stay where they spawn, and type 0 depends on the shooting player's kiFiring byte
 * and the wave counters.
 */
public class EntityEnergyAttack extends EntityEnAttacks implements IThrowableEntity, IEntityAdditionalSpawnData, IEntitySelector, IProjectile {
	// Debug flag
	boolean deadDebug = false;
	// Block the attack is stuck in
	private int xTile = -1;
	/**
	 * Stays -1 until an entity-hit attempt fails and the catch branch records a block, yet the
	 * tick reads the block at these coordinates every time.
	 */
	private int yTile = -1;
	private int zTile = -1;
	/**
	 * Together with inData this identifies the recorded block; if the block or its metadata there
	 * later differs, the ground state is reset.
	 */
	private Block inTile;
	private int inData = 0;
	private boolean inGround = false;
	/**
	 * Counts ticks spent on the same block; the attack is removed when it reaches 1.
	 */
	private int ticksInGround;
	/**
	 * Public so a clash can write it on the other attack; a clash between types 0 and 4 sets it to
	 * -300, which delays the despawn checks against maxTicks and 140.
	 */
	public int ticksInAir = 0;
	/**
	 * Damage actually dealt on a hit; set through getDamage, lowered by absorb clashes, recomputed
	 * on each wave, and the only combat value kept in NBT.
	 */
	private double damage;
	/**
	 * Only tested for being above 0.
	 */
	private int knockbackStrength;
    private float explevel;
	private String ExplSound = "jinryuudragonbc:DBC.expl";
	// Ki Attack info
	public float strtX, strtY, strtZ;
	/**
	 * Stays 0 unless a type 0 attack fired by a player hits an entity, when it takes the attack's
	 * position at that tick.
	 */
	public float trgtX = 0, trgtY = 0, trgtZ = 0;
	public float strtYaw, strtPitch;
	public byte 	type;
	/**
	 * The second constructor caps it at 127; the tick divides by it to get maxTicks.
	 */
	public byte	speed;
	/**
	 * Sent to clients and checked against 0 in the type 0 despawn test; hits use damage instead.
	 */
	private int	dam;
	/**
	 * Multiplies damage in getDamage and caps size in getSize; the first constructor fixes it at
	 * 124, which the clash code scales to 40% damage.
	 */
	private byte perc;
	/**
	 * Explosions happen only where this is 1 and canExplode holds for the type.
	 */
	private short	effect;
	private int	color;
    private int color2;
    private float alpha = 1;
    /**
     * A value of 2 adds 40 to the speed sum in the second constructor.
     */
    private byte density = (byte) 100;
    private short sincantation, sfire, smove;
	/**
	 * Sent to clients as a comma-joined string and rebuilt by readSpawnData.
	 */
	private byte[]sts;
	private byte 	technum;
	private byte 	align;
	private float size;
    // Wave
    private int waveCount = 10;
    private byte wave = 0;
    // Pierce
    private int pierceCount = 0;
    // Target
    private Entity target;
	private int cost;
    // Base damage
    private int originDmg;
	/**
	 * Mirrors slot 20 on the server; it is only ever set to true.
	 */
	private boolean shrink = false;
	/**
	 * Release percentage used at construction, so the release factor there is 100 * 0.01 = 1.
	 */
	private byte relFired = 100;
	/**
	 * Ticks left for a shrinking type 0 attack from a player; it drops by one each tick from 50,
	 * so removal comes 50 ticks after shrink begins.
	 */
	private int cb = 50;
	/**
	 * Every attack this one has met in overlap is added once, so each pair is handled at most one
	 * time from this side.
	 */
	private List<Entity> kiClashedList = new ArrayList<Entity>();
    // PvP check
	private String firstPlayer;
	// Ability that fired this attack, if any
	public Ability ability = null;
	/**
	 * Set from whether an Ability was given and sent in the spawn data, while the Ability object
	 * itself is not sent.
	 */
	public boolean isAbility = false;
	
	public float strtX() { return strtX; }
	public float strtY() { return strtY; }
	public float strtZ() { return strtZ; }
	public float trgtX() { return trgtX; }
	public float trgtY() { return trgtY; }
	public float trgtZ() { return trgtZ; }
	/** Used to check whether kiAttack is meant to shrink **/
	public int getShrink() { return func_70096_w().func_75679_c(20); }
	public byte getType() { return type; }
	public int getCol() { return color; }
    public int getCol2() { return color2; }
    public float getAlpha() { return alpha; }
	public byte getSpe() { return speed; }
	public int getDam() { return dam; }
    public byte getDen() { return density; }
    public byte getPerc() { return perc; }
	public int getPierce() { return pierceCount; }
	public int getAirTicks() { return ticksInAir; }
	/**
	 * Returns the stored array itself, so changes through it alter this attack's data.
	 */
	public byte[] getSts() { return sts; }
	public byte getTechNum() { return technum; }
	public String getFirstPlayer() { return firstPlayer; }
	public void setFirstPlayer(String firstPlayer_) { firstPlayer = firstPlayer_; }
	public void setAirTicks(int i_) { ticksInAir = i_; }
	public Ability getAbility() { return ability; }

	/**
	 * size is still 0 here, so the box is 0 by 0 until readSpawnData sets size and the tick
	 * applies it once field_70173_aa is 1.
	 */
	public EntityEnergyAttack(World int_world) {
		super(int_world);
		this.func_70105_a(this.size, this.size);
	}

	/**
	 * Aims using the vector from attacker to shooter; damage is patt1 unscaled, perc is fixed at
	 * 124 and speed is used as given.
	 */
	public EntityEnergyAttack(EntityLivingBase shooter, EntityLivingBase attacker,
			byte type, int dam, int speed, float size, int color, byte sincantation, byte sfire, byte smove, int patt1, byte[] sts) {
		super(shooter.field_70170_p);
		this.type = type;
		this.speed = (byte) speed;
		this.dam = dam;
		// Of the exploding types only 5 gets effect 1 here, so only type 5 can explode from this
		// constructor.
		this.effect = (short) (this.type == 5 ? 1 : 0);
		this.color = color;
		this.color2 = -1;

        this.sincantation = (short) sincantation;
        this.sfire = (short) sfire;
        this.smove = (short) smove;
        this.sts = sts;
        this.originDmg = patt1;
        this.damage = patt1;

		this.size = size;
		this.shootingEntity = shooter;
		this.field_70155_l = 5.0D;
		this.perc = (byte) 124;
		this.func_70105_a(this.size, this.size);

        double x, y ,z;
        // Types other than 1, 5 and 6 sit at the shooter with zero motion, sized 3 times the
        // shooter's field_70131_O and doubled for type 8: 1.8 gives 5.4, or 10.8 for type 8.
        if (type != 1 && type != 5 && type != 6) {
			// Stationary attacks spawn around the shooter
			this.size = this.shootingEntity.field_70131_O * 3 * (this.type == 8 ? 2 : 1);
			this.func_70105_a(this.size, this.size);
            x = shooter.field_70165_t;
            y = shooter.field_70163_u + shooter.field_70131_O * 0.55F;
            z = shooter.field_70161_v;
			this.func_70012_b(x, y, z, shooter.field_70177_z, shooter.field_70125_A);
			this.field_70129_M = this.size * 0.5F;
            this.field_70159_w = 0.0D;
            this.field_70179_y = 0.0D;
            this.field_70181_x = 0.0D;
        } else {
            // Shooter minus attacker, so the yaw and pitch below come from this difference.
            double curX = shooter.field_70165_t - attacker.field_70165_t;
            double curY = shooter.field_70163_u - attacker.field_70163_u;
            double curZ = shooter.field_70161_v - attacker.field_70161_v;

            // atan2 returns radians; multiplying by 57.2958 gives degrees, and 90 is added to form
            // the firing yaw.
            float curYaw = (float) Math.atan2(curZ, curX);// fetch Yaw
            float curPitch = (float) Math.atan2(curY, Math.sqrt(curX*curX+curZ*curZ));// fetch Pitch

            float rotationYaw = curYaw * 57.2958F;
            float rotationPitch = curPitch * 57.2958F;

            float fireYaw = rotationYaw + 90;
            float firePitch = rotationPitch;

            // Whatever the two angles, this vector has length 1 because its squared parts sum to
            // cos² of pitch plus sin² of pitch, so the attack spawns one block from the shooter.
            float transX = -MathHelper.func_76126_a(rad(curYaw)) * MathHelper.func_76134_b(rad(curPitch));// X
            float transY = -MathHelper.func_76126_a(rad(curPitch));// Y
            float transZ = MathHelper.func_76134_b(rad(curYaw)) * MathHelper.func_76134_b(rad(curPitch));// Z

            // position of the ki attack by shooter origin + trig
            Vec3 vec = Vec3.func_72443_a(transX, transY, transZ);
            x = shooter.field_70165_t + vec.field_72450_a;
            y = shooter.field_70163_u + vec.field_72448_b + shooter.field_70131_O * 0.55F;
            z = shooter.field_70161_v + vec.field_72449_c;

            this.func_70012_b(x, y, z, fireYaw, firePitch);		// set positions and rotations
            this.field_70129_M = this.size * 0.5F;
            // Unit heading from the attack's own angles; func_70186_c then normalizes it and
            // scales it to speed * 0.05, so a speed of 40 gives 2.0 per tick.
            this.field_70159_w = (-MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float) Math.PI)
                    * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI)
            ); // xSpeed
            this.field_70179_y = (MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float) Math.PI)
                    * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI)
            ); // zSpeed
            this.field_70181_x = (-MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float) Math.PI)
            );		// ySpeed
            this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, this.speed * 0.05F, 1.0F);
		}
		// Recorded after either branch so the spawn point can be sent in the spawn data.
		this.strtX = (float) x;
		this.strtY = (float) y;
		this.strtZ = (float) z;
	}

	/**
	 * Derives speed, damage and size from the charge values before positioning; getDamage and
	 * getSize read this.type and this.perc, so those fields must be set before both calls.
	 */
	public EntityEnergyAttack(EntityLivingBase entity,
			byte type,
            byte speed,
			int dam,
			byte effect,
            int color, int color2,
			float alpha,
			byte density,
            byte sincantation, byte sfire, byte smove,
			byte perc,
			int patt1,
			int cost,
			byte[] sts,
			byte technum, Ability ab) {
		super(entity.field_70170_p);
		this.type = type;
		// Speed before the byte cast, with tech_statmod 0: for speed 2 and type 2, (3*10 + 10) * 1
		// = 40. The constructor below turns that into 40 * 0.05 = 2.0 per tick. Results above 127
		// are held at 127 before the byte cast.
		this.speed = (byte) Math.min(Byte.MAX_VALUE, ((speed + 1) * 10 + (type == 2 ? 10 : 0) + (density == 2 ? 40 : 0)) * (1 + JRMCoreH.tech_statmod(sts, 0)));
		this.dam = dam;
		this.perc = perc;
		this.effect = (short) effect;
		this.color = color;
        this.color2 = color2;
		this.alpha = alpha;

        this.sincantation = (short) sincantation;
        this.sfire = (short) sfire;
        this.smove = (short) smove;
		this.sts = sts;
		this.technum = technum;
		this.cost = cost;
        this.originDmg = patt1;
        // With relFired 100 and no pierces this is patt1 * perc * 0.02: patt1 200 at perc 50 gives
        // 200, and at perc 100 gives 400.
        this.damage = getDamage(patt1);

        this.size = getSize(perc);

		this.shootingEntity = entity;
		this.field_70155_l = 10.0D;
		this.func_70105_a(this.size, this.size);

        double x, y ,z;
        // Moving types spawn d8 (width + 1) along the look vector, taken from func_70079_am and
        // field_70125_A, and 0.55 of field_70131_O above the entity's position.
        if (this.type != 7 && this.type != 8) {
            double d8 = entity.field_70130_N + 1;
            float yaw = shootingEntity.func_70079_am();
            float pitch = shootingEntity.field_70125_A;

            float transX = -MathHelper.func_76126_a(rad(yaw)) * MathHelper.func_76134_b(rad(pitch));// X
            float transY = -MathHelper.func_76126_a(rad(pitch));// Y
            float transZ = MathHelper.func_76134_b(rad(yaw)) * MathHelper.func_76134_b(rad(pitch));// Z

            // position of the ki attack by shooter origin + trig
            Vec3 vec3 = Vec3.func_72443_a(transX, transY, transZ);
            x = entity.field_70165_t + vec3.field_72450_a * d8;
            y = entity.field_70163_u + vec3.field_72448_b * d8 + entity.field_70131_O * 0.55F;
            z = entity.field_70161_v + vec3.field_72449_c * d8;

            this.func_70012_b(x, y, z, entity.func_70079_am(), entity.field_70125_A);
            this.field_70129_M = this.size * 0.5F;
            this.field_70159_w = -MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI);
            this.field_70179_y = MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI);
            this.field_70181_x = -MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float) Math.PI);

            // Inaccuracy 1.0 adds the small random jitter that func_70186_c applies to each axis.
            this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, this.speed * 0.05F, 1.0F);
        } else {
			// Stationary attacks spawn around the shooter
			this.size = this.shootingEntity.field_70131_O * 3 * (this.type == 8 ? 2 : 1);
			this.func_70105_a(this.size, this.size);
            x = entity.field_70165_t;
            y = entity.field_70163_u + entity.field_70131_O * 0.55F;
            z = entity.field_70161_v;
			this.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
			this.field_70129_M = this.size * 0.5F;
            this.field_70159_w = 0.0D;
            this.field_70179_y = 0.0D;
            this.field_70181_x = 0.0D;
		}
		this.strtX = (float) x;
		this.strtY = (float) y;
		this.strtZ = (float) z;
		this.strtYaw = entity.field_70177_z;
		this.strtPitch = entity.field_70125_A;

		this.ability = ab;
		this.isAbility = ab != null;
	}

	/**
	 * Registers slot 20 with 0; getShrink and every func_75692_b(20, 1) call rely on this slot
	 * existing.
	 */
	protected void func_70088_a() {
		this.field_70180_af.func_75682_a(20, Integer.valueOf(0));
	}

	/**
	 * Similar to setArrowHeading, it points the throwable entity to
	 * a x, y, z direction.
	 */
	public void func_70186_c(double aimX, double aimY, double aimZ, float speed, float inaccuracy) {
        float f2 = MathHelper.func_76133_a(aimX * aimX + aimY * aimY + aimZ * aimZ);
        aimX /= f2;
        aimY /= f2;
        aimZ /= f2;
        aimX += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        aimY += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        aimZ += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        aimX *= speed;
        aimY *= speed;
        aimZ *= speed;
        this.field_70159_w = aimX;
        this.field_70181_x = aimY;
        this.field_70179_y = aimZ;
        float f3 = MathHelper.func_76133_a(aimX * aimX + aimZ * aimZ);
        // Yaw is atan2(x, z) in degrees; field_70126_B and field_70127_C are given the same values
        // as the current angles.
        this.field_70126_B = this.field_70177_z = (float)(Math.atan2(aimX, aimZ) * 180.0D / Math.PI);
        this.field_70127_C = this.field_70125_A = (float)(Math.atan2(aimY, f3) * 180.0D / Math.PI);
        this.ticksInGround = 0;
    }

	@SideOnly(Side.CLIENT)
	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int rotationIncrement) {
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }

	@SideOnly(Side.CLIENT)
	public void func_70016_h(double xSpeed, double ySpeed, double zSpeed) {
        this.field_70159_w = xSpeed;
        this.field_70181_x = ySpeed;
        this.field_70179_y = zSpeed;

        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F) {
            float aim = MathHelper.func_76133_a(xSpeed * xSpeed + zSpeed * zSpeed);
            this.field_70126_B = this.field_70177_z = (float)(Math.atan2(xSpeed, zSpeed) * 180.0D / Math.PI);
            this.field_70127_C = this.field_70125_A = (float)(Math.atan2(ySpeed, aim) * 180.0D / Math.PI);
            this.field_70127_C = this.field_70125_A;
            this.field_70126_B = this.field_70177_z;
            this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
            this.ticksInGround = 0;
        }
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void func_70071_h_() {

		// Only the server ends an attack with no shooter; the rest of the tick still runs.
		if (!field_70170_p.field_72995_K && shootingEntity == null) { if (deadDebug) System.out.println("this.setDead #1"); this.func_70106_y(); }

		boolean canPierce = canPierce(this.type);
		boolean canExplode = canExplode(this.type);

		// For type 0 from a player, shrinking starts once kiFiring reads 0, and cb then counts
		// down to removal.
		if( this.type == 0 && !field_70170_p.field_72995_K && shootingEntity != null && shootingEntity instanceof EntityPlayer ){
			byte kiFiring = JRMCoreH.getByte((EntityPlayer)shootingEntity, "kiFiring");
			if( kiFiring == 0 && !this.shrink ){
				this.shrink = true;
				this.func_70096_w().func_75692_b(20, 1);
			}
			if( this.shrink ){
				this.cb--;
				if( this.cb <= 0){ if( canExplode && this.effect == 1 && this.type != 7 && this.type != 8 ) sendExplosion(2); if (deadDebug) System.out.println("this.setDead #2"); this.func_70106_y(); }
			}
		}

		// Type 0 holding a target: slow both down
		if( this.type == 0 &&
				this.target != null ){
			// A lastDamageT of 0 ends the attack, but the slowdown below still runs this tick.
			if( shootingEntity instanceof EntityPlayer ){
				int lastdmg = JRMCoreH.getInt((EntityPlayer)shootingEntity, "lastDamageT");
	        	if( lastdmg == 0 ){
	                this.func_70106_y();
	            }
			}

			// Multiplying by 0.05 every tick cuts a speed of 2.0 to 0.1 and then to 0.005, for
			// both the attack and its target.
			this.field_70159_w *= 0.05000000074505806D;
			this.field_70181_x *= 0.05000000074505806D;
			this.field_70179_y *= 0.05000000074505806D;
			this.target.field_70159_w *= 0.05000000074505806D;
			this.target.field_70181_x *= 0.05000000074505806D;
			this.target.field_70179_y *= 0.05000000074505806D;
		}

		// Applies the size once field_70173_aa is 1, which covers attacks built with the world
		// constructor whose size came from readSpawnData.
		if (this.field_70173_aa == 1) {
			this.func_70105_a(this.size, this.size);
			this.field_70129_M = this.size * 0.5F;
		}
		super.func_70071_h_();

        // Derives angles from motion only while both previous angles are still 0.
        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F) {
            float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70126_B = this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
            this.field_70127_C = this.field_70125_A = (float)(Math.atan2(this.field_70181_x, f) * 180.0D / Math.PI);
        }

        // Before any block is recorded this queries the block at -1, -1, -1.
        Block block = this.field_70170_p.func_147439_a(this.xTile, this.yTile, this.zTile);

        // Marks the attack as grounded when a non-air block's box contains the attack's position.
        if (block.func_149688_o() != Material.field_151579_a) {
            block.func_149719_a(this.field_70170_p, this.xTile, this.yTile, this.zTile);
            AxisAlignedBB axisalignedbb = block.func_149668_a(this.field_70170_p, this.xTile, this.yTile, this.zTile);

            if (axisalignedbb != null && axisalignedbb.func_72318_a(Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v))) {
                this.inGround = true;
            }
        }

        // Types 7 and 8 never take this branch, so block contact never removes them here.
        if (this.inGround && this.type != 7 && this.type != 8) {
            int j = this.field_70170_p.func_72805_g(this.xTile, this.yTile, this.zTile);

            // Same block and metadata as recorded: on the first counted tick the server plays the
            // sound and may explode, and the attack ends. A changed block instead clears the
            // ground state and damps each motion axis to a random 0-20%.
            if (block == this.inTile && j == this.inData){
                ++this.ticksInGround;

                if (this.ticksInGround == 1) {
                    if (!this.field_70170_p.field_72995_K) {
                        if (canExplode && this.effect == 1 )
                            sendExplosion(1);
                        this.field_70170_p.func_72956_a(this, this.ExplSound, 1.0F, 1.0F);
                    }

                    if (deadDebug) System.out.println("this.setDead #3 Hit Blocks");
                    this.func_70106_y();
                }
            }else{
                this.inGround = false;
                this.field_70159_w *= this.field_70146_Z.nextFloat() * 0.2F;
                this.field_70181_x *= this.field_70146_Z.nextFloat() * 0.2F;
                this.field_70179_y *= this.field_70146_Z.nextFloat() * 0.2F;
                this.ticksInGround = 0;
                this.ticksInAir = 0;
            }
        }else{
            ++this.ticksInAir;
            Vec3 vec31 = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            Vec3 vec3 = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
            // Finds a block hit along this tick's motion segment; an entity found below replaces
            // it.
            MovingObjectPosition movingobjectposition = this.field_70170_p.func_147447_a(vec31, vec3, false, true, false);
            vec31 = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            vec3 = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);

			// Slower attacks live longer: speed 40 gives 25 ticks and speed 10 gives 100, but 140
			// is also a hard limit, so type 0's 200 is never reached unless ticksInAir went
			// negative.
			float maxTicks = 100.0F * (10F / speed); // slower attacks live longer
			if(this.type == 0)
				maxTicks = 200F;
        	// A type 0 attack whose color, color2, dam and density are all 0 is removed on its
        	// first server tick in air.
        	if(!this.field_70170_p.field_72995_K && (this.ticksInAir >= maxTicks || this.ticksInAir >= 140 || (this.type == 0 && this.color == 0 && this.color2 == 0 && dam == 0 && density == 0))){
				if (deadDebug) System.out.println("ticksInAir despawn "+this.ticksInAir);
				this.func_70106_y(); // server-sided ki despawning
			}

        	// t is ticksInAir rounded toward zero to a multiple of 10, so the sound plays at 10,
        	// 20, 30 and so on: 23 gives 20 and no sound, 30 matches, and 0 is never matched.
        	int t = this.ticksInAir / 10 * 10;
			if(this.ticksInAir == (t == 0 ? 10 : t) ) {
				this.field_70170_p.func_72956_a(this, "jinryuudragonbc:" + JRMCoreH.techSnds(this.type, 2, this.smove), 1.0F, 1.0F);
			}

            // Ends the segment at the block hit so entities beyond the block are not picked.
            if (movingobjectposition != null) {
                vec3 = Vec3.func_72443_a(movingobjectposition.field_72307_f.field_72450_a, movingobjectposition.field_72307_f.field_72448_b, movingobjectposition.field_72307_f.field_72449_c);
            }

			if (!field_70170_p.field_72995_K){
                Entity entity = null;

                // Searches a box stretched by the motion and grown by 0.5; only living entities
                // for which func_70067_L is true count, and the shooter counts only once
                // ticksInAir reaches 5.
                List<?> list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(0.5D, 0.5D, 0.5D));
                double nearestDistance = 0.0D;

                for (Object aList : list) {
                    Entity entity1 = (Entity) aList;
                    if (entity1 instanceof EntityLivingBase && entity1.func_70067_L() && (entity1 != this.shootingEntity || this.ticksInAir >= 5)) {
                        float f = 0.0F;
                        AxisAlignedBB axisalignedbb = entity1.field_70121_D.func_72314_b(f, f, f);
                        MovingObjectPosition movingobjectposition1 = axisalignedbb.func_72327_a(vec31, vec3);

                        if (movingobjectposition1 != null) {
                            double hitDistance = vec31.func_72438_d(movingobjectposition1.field_72307_f);

                            // Keeps the nearest entity along the segment. A nearestDistance of 0 means none has
                            // been found yet.
                            if (hitDistance < nearestDistance || nearestDistance == 0.0D) {
                                entity = entity1;
                                nearestDistance = hitDistance;
                            }
                        }
                    }
                }

                if (entity != null) {
                    movingobjectposition = new MovingObjectPosition(entity);
                }
            }
			// Any non-type 0 attack whose motion is within ±0.01 on every axis starts shrinking.
			if( this.field_70159_w <= 0.01 && this.field_70181_x <= 0.01 && this.field_70179_y <= 0.01 && this.field_70159_w >= -0.01 && this.field_70181_x >= -0.01 && this.field_70179_y >= -0.01 && !this.shrink && this.type != 0) {
				this.shrink = true;
				this.func_70096_w().func_75692_b(20, 1);
			}

			// Collisions with entities and other ki attacks
			if(!this.field_70170_p.field_72995_K) {
				double d = 1D;
				if (d < 1.0D) {
					d = 1.0D;
				}
				// Handles entities overlapping the current box. Living ones only become the hit
				// (if none yet) and the target; everything else goes to the wave, non-attack or
				// clash rules below.
				AxisAlignedBB axisalignedbb = this.field_70121_D.func_72329_c();
				List list1 = this.field_70170_p.func_72839_b(this, axisalignedbb);
				Iterator iterator = list1.iterator();
				while (iterator.hasNext()) {
					Entity kiEntity = (Entity) iterator.next();
					if(kiEntity != this.shootingEntity){
						EntityEnergyAttack kiMoveEntity = null;
						if(kiEntity instanceof EntityEnergyAttack)
							kiMoveEntity = (EntityEnergyAttack) kiEntity;
						if (kiEntity instanceof EntityLivingBase) {
							if (movingobjectposition == null) {
								movingobjectposition = new MovingObjectPosition(kiEntity);
							}
							if( target == null ){
								target = kiEntity;
							}
							continue;
						}
						// After at least one wave, overlapping any non-living entity makes a type
						// 0 attack clear kiFiring and shrink rather than end.
						if (this.type == 0 && this.wave > 0 && this.shootingEntity instanceof EntityPlayer) {
							JRMCoreH.setByte(0, (EntityPlayer)this.shootingEntity, "kiFiring");
							if (!this.shrink) {
								this.shrink = true;
								this.func_70096_w().func_75692_b(20, 1);
							}
							continue;
						}
						// Overlapping an entity that is neither living nor an EntityEnAttacks ends
						// moving types, exploding first when allowed.
						if (!(kiEntity instanceof EntityEnAttacks) && kiEntity != shootingEntity && type != 7 && type != 8) {
							if (canExplode && this.effect == 1) sendExplosion(2);
							if (deadDebug) System.out.println("this.setDead #4");
							this.func_70106_y();
							continue;
						}
						// Clashes apply only to EntityEnergyAttack instances not fired by an
						// EntityDBC, and not to types 7 or 8. The other attack is listed before
						// the shooter check, so an attack with the same shooter is also listed and
						// then skipped.
						if(kiMoveEntity != null && !((Object) kiMoveEntity.shootingEntity instanceof EntityDBC) && !this.kiClashedList.contains(kiEntity) && type != 7 && type != 8 ) {
							this.kiClashedList.add(kiEntity);
							if(kiMoveEntity.shootingEntity != shootingEntity ){
								float dam1 = (float)((EntityEnergyAttack)kiEntity).getDamage();		// damage of the other attack
								byte perc1 = ((EntityEnergyAttack)kiEntity).getPerc();				// charge of the other attack
								// A perc of 124, set by the first constructor, counts that attack
								// at 40% damage in the clash.
								if( perc1 == 124 ) { dam1 *= 0.4F; }
								boolean foo1 = ((EntityEnergyAttack)kiEntity).type == 0 || ((EntityEnergyAttack)kiEntity).type == 4;
								float dam2 = (float)damage; 										// own damage
								byte perc2 = this.perc;				                                // own charge
								if( perc2 == 124 ) { dam2 *= 0.4F; }
								boolean foo = type == 0 || type == 4;

                                // Relative margin of own damage over the other's: own 100 against
                                // 40 gives 0.6. A zero own damage makes this non-finite.
                                float result = (dam2 - dam1) / dam2; 								// clash calculation
								// Two type 0 or 4 attacks lock together: both take this attack's
								// motion scaled by result / 2.5 (0.6 gives 0.24, and a negative
								// result reverses it), and both get ticksInAir -300 to stay alive
								// longer.
								if(foo && foo1) {
									result /= 2.5f;
									this.field_70159_w *= result;
									this.field_70181_x *= result;
									this.field_70179_y *= result;
									kiMoveEntity.field_70159_w = this.field_70159_w;
									kiMoveEntity.field_70181_x = this.field_70181_x;
									kiMoveEntity.field_70179_y = this.field_70179_y;

									this.ticksInAir = -300;
									((EntityEnergyAttack)kiEntity).ticksInAir = -300;
									if(((EntityEnergyAttack)kiEntity).getAirTicks() < this.ticksInAir)
										this.ticksInAir = ((EntityEnergyAttack)kiEntity).getAirTicks();
								} else {
                                    // Own 100 against 40 gives 0.6, so this attack survives with
                                    // 60 and the other ends. Against 150 it gives -0.5, so the
                                    // other keeps 50 and this ends. Against 70 it gives 0.3, so
                                    // both end with an explosion that is not gated by canExplode.
                                    float result2 = (dam2 - dam1) / dam2; 							// absorb calculation
									if( this.type != 6 && kiMoveEntity.type != 6 ) {
										if(result2 >= 0.50D){
											this.damage = dam2 - dam1;
											kiMoveEntity.func_70106_y();
										}else if( result2 <= -0.33D ){
											((EntityEnergyAttack)kiEntity).damage = dam1 - dam2;
											this.func_70106_y();
										}else{
											sendExplosion(2);
											this.field_70170_p.func_72956_a(this, ExplSound, 1.0F, 1.0F);
											this.func_70106_y(); kiMoveEntity.func_70106_y();
										}
									} else {
                                        // If either side is type 6 there is no damage comparison:
                                        // the type 6 attack ends, and this one ends if both are
                                        // type 6.
                                        if(this.type == 6){
                                            this.func_70106_y();
                                        } else {
                                            kiMoveEntity.func_70106_y();
                                        }
                                    }
								}
							}
						}
					}
				}
			}
			// Type 7 skips all hit handling, so it never damages entities on its own.
			if (type != 7) {

				if (movingobjectposition != null) {
                    // Every hit, including block hits, plays the sound on the server unless the
                    // type is 8.
                    if (!field_70170_p.field_72995_K && type != 8) this.field_70170_p.func_72956_a(this, ExplSound, 1.0F, 1.0F);

					if (movingobjectposition.field_72308_g != null && (shootingEntity instanceof EntityPlayer || movingobjectposition.field_72308_g instanceof EntityPlayer) && this.type == 0) {

						if (shootingEntity instanceof EntityPlayer) {
							trgtX = (float) field_70165_t;
							trgtY = (float) field_70163_u;
							trgtZ = (float) field_70161_v;

							byte kiFiring = JRMCoreH.getByte((EntityPlayer) shootingEntity, "kiFiring");
							// While kiFiring is 1 and a target is held, each 10-tick step charges
							// energy, deals damage and slows both sides; between steps the
							// target's motion is set to the attack's.
							if (kiFiring == 1) {
								if (this.target != null) {
									if (waveCount == 10) {
										wave++;
										if (!field_70170_p.field_72995_K) {
											int relCur = Methods.getRelease((EntityPlayer) shootingEntity);
											int ene = JRMCoreH.getInt((EntityPlayer) shootingEntity, "energy");
											// Cost 100 at over-charge 1 and release 50 gives 100 *
											// 1 * 50 * 0.01 / 5 = 10 energy per wave.
											float zan = cost
													* BridgeUtils.getKiOverCharge(perc, type) // over-charge raises the cost
													* relCur * 0.01f // release affects cost
													/ 5F; // each wave tick drains a fifth of the cost
											// Energy that would reach 0 or below ends the attack;
											// otherwise it is deducted and damage is recomputed
											// from originDmg at the current release.
											if (ene - zan <= 0) {
												if (deadDebug) System.out.println("wave removed cost #1");
												this.func_70106_y();
											}
											if (zan < ene) {
												JRMCoreH.setInt(ene - zan, (EntityPlayer) shootingEntity, "energy");
												damage = getDamage(originDmg, relCur);
											} else {
												if (deadDebug) System.out.println("wave removed cost #2");
												this.func_70106_y();
											}
										}

										// The damage is dealt even when the energy check above
										// ended the attack, since removal does not stop the tick.
										int dmg = (int) damage;
										DamageSource damagesource2 = Ds.causeEntityEnergyAttDamage(this, shootingEntity);
										this.target.func_70097_a(damagesource2, dmg);

										this.field_70159_w *= 0.05000000074505806D;
										this.field_70181_x *= 0.05000000074505806D;
										this.field_70179_y *= 0.05000000074505806D;

										this.target.field_70159_w *= 0.05000000074505806D;
										this.target.field_70181_x *= 0.05000000074505806D;
										this.target.field_70179_y *= 0.05000000074505806D;
									}
									this.target.field_70159_w = this.field_70159_w;
									this.target.field_70181_x = this.field_70181_x;
									this.target.field_70179_y = this.field_70179_y;
								}
								waveCount--;
								if(waveCount <= 0){
									waveCount = 10;
								}
								// The fifth wave ends the attack.
								if(wave >= 5){
									if(canExplode && this.effect == 1 && type != 7 && type != 8) sendExplosion(2);
									if (deadDebug) System.out.println("this.setDead #5");
									this.func_70106_y();
								}
							}else{
								JRMCoreH.setByte(0, (EntityPlayer)this.shootingEntity, "kiFiring");
								if (!this.shrink) {
									this.shrink = true;
									this.func_70096_w().func_75692_b(20, 1);
								}
							}
						}
						if(movingobjectposition.field_72308_g instanceof  EntityLivingBase){
							target = movingobjectposition.field_72308_g;
						}else{
							JRMCoreH.setByte(0, (EntityPlayer)this.shootingEntity, "kiFiring");
							if (!this.shrink) {
								this.shrink = true;
								this.func_70096_w().func_75692_b(20, 1);
							}
						}
					}else if(!(movingobjectposition.field_72308_g != null && (shootingEntity instanceof EntityPlayer || movingobjectposition.field_72308_g instanceof EntityPlayer))) {

						// For a block hit field_72308_g is null, so the first call on it throws
						// and the catch records the block; the ground branch then ends the attack
						// on the next tick.
						try {
							MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
							int dmg = (int) this.damage;

							DamageSource damagesource = null;

							// A missing shooter, or an EntityDBC shooter hitting an EntityDBC,
							// ends the attack with no damage and returns before movement.
							if( shootingEntity == null || (Object) shootingEntity instanceof EntityDBC && (Object) movingobjectposition.field_72308_g instanceof EntityDBC ) {
								if (deadDebug) System.out.println("this.setDead #9");
								this.func_70106_y();
								return;
							}
							damagesource = Ds.causeEntityEnergyAttDamage(this, shootingEntity);

							// When this attack's func_70027_ad is true, the hit entity gets
							// func_70015_d(5).
							if (this.func_70027_ad()) {
								movingobjectposition.field_72308_g.func_70015_d(5);
							}

							// If func_70097_a returns true the attack may explode and ends. If it
							// returns false, moving types flip their motion at -0.1 (2.0 becomes
							// -0.2), turn 180 degrees and end anyway.
							if (movingobjectposition.field_72308_g.func_70097_a(damagesource, dmg)) {
								if (movingobjectposition.field_72308_g instanceof EntityLivingBase) {
									if (this.knockbackStrength > 0) {
										MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
									}
								}
								if( canExplode && this.effect == 1 && type != 7 && type != 8 ) sendExplosion(2);
								if (deadDebug) System.out.println("this.setDead #10");
								this.func_70106_y();
							} else if (type != 7 && type != 8) {
								this.field_70159_w *= -0.10000000149011612D;
								this.field_70181_x *= -0.10000000149011612D;
								this.field_70179_y *= -0.10000000149011612D;
								this.field_70177_z += 180.0F;
								this.field_70126_B += 180.0F;
								if (deadDebug) System.out.println("this.setDead #11");
								this.func_70106_y();
								this.ticksInAir = 0;
							}
						} catch (Exception e) {
							// no entity was hit: treat it as a block hit
							this.xTile = movingobjectposition.field_72311_b;
							this.yTile = movingobjectposition.field_72312_c;
							this.zTile = movingobjectposition.field_72309_d;
							this.inTile = this.field_70170_p.func_147439_a(this.xTile, this.yTile, this.zTile);
							this.inData = this.field_70170_p.func_72805_g(this.xTile, this.yTile, this.zTile);
							this.inGround = true;

							if(this.inTile.func_149688_o() != Material.field_151579_a) {
								this.inTile.func_149670_a(this.field_70170_p, this.xTile, this.yTile, this.zTile, this);
							}
						}
					} else {
						MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
						int dmg = (int) this.damage;

						// PvP check against the first player
						if (firstPlayer == null || !(movingobjectposition.field_72308_g instanceof EntityPlayer) || EnemyAI.actionCheckKiAttack((EntityPlayer) movingobjectposition.field_72308_g, firstPlayer)) {
							DamageSource damagesource = null;

							if( shootingEntity == null || (Object) shootingEntity instanceof EntityDBC && (Object) movingobjectposition.field_72308_g instanceof EntityDBC ) {
								if (deadDebug) System.out.println("this.setDead #6");
								this.func_70106_y();
								return;
							}
							damagesource = Ds.causeEntityEnergyAttDamage(this, shootingEntity);

							if (this.func_70027_ad()) {
								movingobjectposition.field_72308_g.func_70015_d(5);
							}

							if (movingobjectposition.field_72308_g.func_70097_a(damagesource, dmg)) {
								// Piercing types count the hit and stay alive; others may explode
								// and end.
								if (canPierce) {
									this.pierceCount++;
								} else {
									if (movingobjectposition.field_72308_g instanceof EntityLivingBase) {
										if (this.knockbackStrength > 0) {
											MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
										}
									}
									if( canExplode && this.effect == 1 && type != 7 && type != 8 ) sendExplosion(2);
									this.func_70106_y();
								}
								if (deadDebug) System.out.println("this.setDead #7 Hit Entity");
							} else if (!canPierce && type != 7 && type != 8 ) {
								this.field_70159_w *= -0.10000000149011612D;
								this.field_70181_x *= -0.10000000149011612D;
								this.field_70179_y *= -0.10000000149011612D;
								this.field_70177_z += 180.0F;
								this.field_70126_B += 180.0F;
								if (deadDebug) System.out.println("this.setDead #8");
								this.func_70106_y();
								this.ticksInAir = 0;
							}
						}
					}
				}else{
					// waveCount below 10 also counts as started, since it drops from 10 on the
					// first contact tick.
					if ((this.wave > 0 || this.waveCount < 10) && this.target != null && this.target.field_70128_L) { // stop firing once the target is dead
						JRMCoreH.setByte(0, (EntityPlayer)this.shootingEntity, "kiFiring");
						if (!this.shrink) {
							this.shrink = true;
							this.func_70096_w().func_75692_b(20, 1);
						}
					}
				}
			}
			// Types 7 and 8 never move themselves; the others step one full motion vector per
			// tick.
			if (this.type != 7 && this.type != 8) {
				this.field_70165_t += this.field_70159_w;
				this.field_70163_u += this.field_70181_x;
				this.field_70161_v += this.field_70179_y;
			}
			if(!this.field_70170_p.field_72995_K && this.type == 7) {
				Entity ent = null;
				AxisAlignedBB axisalignedbb1 = this.field_70121_D.func_72329_c();
				List list12 = this.field_70170_p.func_72839_b(this, axisalignedbb1);

				Iterator iterator = list12.iterator();
				while (iterator.hasNext()) {
					ent = (Entity) iterator.next();
					if( !ent.equals(shootingEntity) && canExplode && this.effect == 1 && this.type == 7 && ent instanceof EntityLivingBase) {
						// pull the entity towards the attack
						float p = .5F;
						ent.field_70159_w = (p - (ent.field_70165_t - this.field_70165_t)) * -1.0D;
						ent.field_70181_x = (p - (ent.field_70163_u - this.field_70163_u)) * -1.0D;
						ent.field_70179_y = (p - (ent.field_70161_v - this.field_70161_v)) * -1.0D;
						ent.field_70133_I = true;
					}
				}
			}

			// Moves the field_70127_C and field_70126_B values by 360 until they are within 180
			// degrees of the current angles; pitch is only corrected in one direction.
			while (this.field_70125_A - this.field_70127_C >= 180.0F){
				this.field_70127_C += 360.0F;
			}

			while (this.field_70177_z - this.field_70126_B < -180.0F){
				this.field_70126_B -= 360.0F;
			}

			while (this.field_70177_z - this.field_70126_B >= 180.0F){
				this.field_70126_B += 360.0F;
			}

			// With f1 at 1.0 and f2 at 0.0 the steps below leave motion unchanged, so the attack
			// keeps its speed and gets no downward pull.
			float f1 = 1.0F;
			float f2 = 0.0F;

			// While func_70090_H is true, four bubble particles spawn a quarter of the motion
			// behind the attack.
			if (this.func_70090_H()) {
				for (int j1 = 0; j1 < 4; ++j1) {
					float f3 = 0.25F;

					this.field_70170_p.func_72869_a("bubble", this.field_70165_t - this.field_70159_w * f3, this.field_70163_u - this.field_70181_x * f3, this.field_70161_v - this.field_70179_y * f3, this.field_70159_w, this.field_70181_x, this.field_70179_y);
				}

				f1 = 1.0F;
			}
			if (!(this.type == 7 || this.type == 8 )) {
				this.field_70159_w *= f1;
				this.field_70181_x *= f1;
				this.field_70179_y *= f1;
				this.field_70181_x -= f2;
			}
			// Applies the position changed above through func_70107_b.
			this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		}
	}

	/**
	 * Only block state and damage are saved; type, speed, size and the rest are not. The block id
	 * is cast to a byte, so the read side's & 255 can only restore ids 0-255.
	 */
	public void func_70014_b(NBTTagCompound nbttagcompound) {
		nbttagcompound.func_74777_a("xTile", (short) this.xTile);
		nbttagcompound.func_74777_a("yTile", (short) this.yTile);
		nbttagcompound.func_74777_a("zTile", (short) this.zTile);
		nbttagcompound.func_74774_a("inTile", (byte) Block.func_149682_b(this.inTile));
		nbttagcompound.func_74774_a("inData", (byte) this.inData);
		nbttagcompound.func_74774_a("inGround", (byte) (this.inGround ? 1 : 0));
		nbttagcompound.func_74780_a("damage", this.damage);
	}

	/**
	 * Damage is read only when the key exists; otherwise the value from construction stays.
	 */
	public void func_70037_a(NBTTagCompound nbttagcompound) {
		this.xTile = nbttagcompound.func_74765_d("xTile");
		this.yTile = nbttagcompound.func_74765_d("yTile");
		this.zTile = nbttagcompound.func_74765_d("zTile");
		this.inTile = Block.func_149729_e(nbttagcompound.func_74771_c("inTile") & 255);
		this.inData = nbttagcompound.func_74771_c("inData") & 255;
		this.inGround = nbttagcompound.func_74771_c("inGround") == 1;
		if (nbttagcompound.func_74764_b("damage")) {
			this.damage = nbttagcompound.func_74769_h("damage");
		}
	}

	/**
	 * Does nothing.
	 */
	public void func_70100_b_(EntityPlayer player){}

	protected boolean func_70041_e_() {
        return false;
    }

	@SideOnly(Side.CLIENT)
	public float func_70053_R() {
        return 0.0F;
    }

	public void setDamage(double d) {
		this.damage = d;
	}

	public double getDamage() {
		return this.damage;
	}

	public void setKnockbackStrength(int i) {
		this.knockbackStrength = i;
	}

	public boolean func_70075_an() {
        return false;
    }

	/**
	 * Returns false for every entity.
	 */
	public boolean func_82704_a(Entity ent) {
		return false;
	}

	/**
	 * The order here must match readSpawnData exactly. perc is written twice, and shooter and
	 * target are sent as entity ids, with 0 for none. sts [3, 0, 5] becomes "3,0,5", and a null
	 * sts sends an empty string.
	 */
	public void writeSpawnData(ByteBuf data) {
		data.writeInt(shootingEntity == null ? 0 : shootingEntity.func_145782_y());
		data.writeInt(target == null ? 0 : target.func_145782_y());
		data.writeByte(perc);
		data.writeByte(type);
		data.writeByte(speed);
		data.writeByte(perc);
		data.writeByte(effect);
		data.writeInt(color);
		data.writeInt(dam);
        data.writeByte(density);

        data.writeShort(this.sincantation);
		String se = "";
		if(this.sts!=null) {
			for(int k = 0; k < this.sts.length; ++k){
				se += ","+this.sts[k];
			}
			se = se.substring(1);
		}
		ByteBufUtils.writeUTF8String(data, se);
		data.writeByte(technum);

		data.writeShort(this.sfire);
		data.writeShort(this.smove);

		data.writeFloat(this.strtX);
		data.writeFloat(this.strtY);
		data.writeFloat(this.strtZ);
		data.writeFloat(this.size);

		data.writeFloat(this.trgtX);
		data.writeFloat(this.trgtY);
		data.writeFloat(this.trgtZ);

		data.writeByte(this.shrink ? 1 : 0);

        data.writeInt(this.color2);
        data.writeFloat(alpha);
        data.writeBoolean(isAbility);
	}

	/**
	 * An id of 0 keeps the current field instead of clearing it. A list with fewer than 3 parts,
	 * including the empty string sent for a null sts, becomes ten zeros. Damage, cost and the
	 * Ability object are not received.
	 */
	public void readSpawnData(ByteBuf data) {
		int first, second;
		shootingEntity = (first = data.readInt()) == 0 ? shootingEntity : field_70170_p.func_73045_a(first);
		second = data.readInt();
		target = second == 0 ? target : field_70170_p.func_73045_a(second);
		perc = data.readByte();
		type = data.readByte();
		speed = data.readByte();
		perc = data.readByte();
		effect = data.readByte();
		color = data.readInt();
		dam = data.readInt();
        density = data.readByte();

        sincantation = data.readShort();

		String se = ByteBufUtils.readUTF8String(data);
		String[] set = se.split(",");
		byte[] sts1;
		if(set.length<3){
			sts1 = new byte[]{0,0,0,0,0,0,0,0,0,0};
		}else {
			sts1 = new byte[set.length];
			for (int k = 0; k < set.length; ++k) {
				sts1[k] = Byte.parseByte(set[k]);
			}
		}
		this.sts = sts1;
		technum = data.readByte();

		sfire = data.readShort();
		smove = data.readShort();

		strtX = data.readFloat();
		strtY = data.readFloat();
		strtZ = data.readFloat();
		size = data.readFloat();
		
		trgtX = data.readFloat();
		trgtY = data.readFloat();
		trgtZ = data.readFloat();

		shrink = data.readByte() == 1;

        color2 = data.readInt();
        alpha = data.readFloat();
        isAbility = data.readBoolean();
	}

	/**
	 * Returns null whatever the shooter is; setThrower ignores its argument.
	 */
	public Entity getThrower() {
        return null;
    }

	public void setThrower(Entity entity) {
	}

	@SideOnly(Side.CLIENT)
	public boolean isInRangeToRenderVec3D(Vec3 p_70111_1_) {
        return true;
    }

	@SideOnly(Side.CLIENT)
	public double getMaxRenderDistanceSquared() {
        // 65536 is 256 squared.
        return 65536.0D;
    }

	/**
	 * Returns true for any distance.
	 */
	public boolean func_70112_a(double p_145770_1_){
		return true;
	}
	
	/**
	 * Degrees to radians: (DEG * PI) / 180.
	 */
	float rad(float angle) { return angle * (float)Math.PI / 180F; }

	/**
	 * Uses relFired (100), so the release factor is 1.
	 */
	double getDamage(double patt1) { 
		return getDamage(patt1, this.relFired);
	}
	/**
	 * Each percentage is scaled down: patt1 200 at release 80 and perc 60 gives 200 * 0.8 * 1.2 =
	 * 192, halved for a piercing type with at least one pierce.
	 */
	double getDamage(double patt1, int curRel) {
		return patt1 * curRel * 0.01F * perc * 0.02F * (canPierce(this.type) && this.pierceCount > 0 ? 0.5F : 1F);
	}
	/**
	 * Charge counts up to 60, so at perc 60 the size is 0.9 times both table values for the type;
	 * the type must be a valid index into both arrays.
	 */
	float getSize(int perc){
		float size = BridgeUtils.kiTypeSize[this.type] * Math.min(60, perc) * 0.015f;
		size *= BridgeUtils.kiTypeHitBoxSize[this.type];
		return size;
	}
	
	/**
	 * Scales the explosion from size: 2.5 times for type 6, 1.35 for type 1 and 1.3 otherwise, so
	 * size 2 of type 6 gives 5.
	 */
	void sendExplosion(int type) {
		float explosionSize = this.size * (this.type == 6 ? 2.5F : (this.type == 1 ? 1.35F : 1.3F));
		EntityEnergyAttack.newExpl(field_70170_p, this, field_70165_t, field_70163_u, field_70161_v, explosionSize, false, damage, shootingEntity, this.type);
	}

	/**
	 * Builds an ExplosionJRMC that does not break blocks, sets the flaming flag and runs
	 * func_77278_a and func_77279_a(true). Only on the server side it then sends each nearby
	 * player a packet with that player's Vec3 from func_77277_b.
	 */
	public static ExplosionJRMC newExpl(World worldObj, Entity sourceEntity, double posX, double posY, double posZ, float explosionSize, boolean flaming, double dam, Entity origin, byte type) {
		boolean breakBlocks = false;
		ExplosionJRMC explosionJRMC = new ExplosionJRMC(worldObj, sourceEntity, posX, posY, posZ, explosionSize, breakBlocks, dam, origin, type);
		explosionJRMC.field_77286_a = flaming;
		explosionJRMC.func_77278_a();
		explosionJRMC.func_77279_a(true);

		Side side = FMLCommonHandler.instance().getEffectiveSide();

		if (side == Side.SERVER) {
			Iterator playerIterator = worldObj.field_73010_i.iterator();
			while(playerIterator.hasNext()){
				EntityPlayer entity = (EntityPlayer) playerIterator.next();
				double sqDis = entity.func_70092_e(posX, posY, posZ);
				if (sqDis < 4096.0D) { // only players within 64 blocks get the explosion packet
					JRMCoreH.expCliPack(entity, posX, posY, posZ, explosionSize, explosionJRMC.field_77281_g, (Vec3) explosionJRMC.func_77277_b().get(entity), false, dam, origin, type);
				}
			}
		}

		return explosionJRMC;
	}
	/**
	 * Piercing types keep flying after a damaging hit instead of ending.
	 */
	public static boolean canPierce(int type) {
		return type == 2 || type == 3 || type == 4;
	}
	/**
	 * Exploding types still need effect 1 before any explosion is sent.
	 */
	public static boolean canExplode(int type) {
		return type == 1 || type == 5 || type == 6;
	}
}
