/*
 * Geometry helpers for aiming and hit detection. getRotationHeading turns the offset between two
 * positions into yaw and pitch in degrees. The short calculateIntercept traces along the source's
 * enlarged motion and hands that result to the long form, which picks the nearest living entity in
 * a box and returns an entity only for a non-source entity hit.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public class CalcHelper
{
	// Rotation Stuff
	public static float[] getRotationHeading(final Entity source, final Entity target)
	{
		Vec3 sourceVec = Vec3.func_72443_a(source.field_70165_t, source.field_70163_u, source.field_70161_v);
		Vec3 targetVec = Vec3.func_72443_a(target.field_70165_t, target.field_70163_u, target.field_70161_v);

		return getRotationHeading(sourceVec, targetVec);
	}

	public static float[] getRotationHeading(final Vec3 source, final Vec3 target)
	{
		float yaw = 0;
		float pitch = 0;

		if(target != null && source != null)
		{
			final double dX = target.field_72450_a - source.field_72450_a;
			final double dY = target.field_72448_b - source.field_72448_b;
			final double dZ = target.field_72449_c - source.field_72449_c;

			final float rotationYaw = (float)Math.atan2(dZ, dX);
			final float rotationPitch = (float)Math.atan2(dY, Math.sqrt(dX * dX + dZ * dZ));

			// 57.2958 turns radians into degrees; the 90 shift makes a target straight along +Z
			// give yaw 0, and pitch is positive when the target is above; a null input leaves both
			// at 0.
			yaw = rotationYaw * 57.2958f - 90.0f;
			pitch = rotationPitch * 57.2958f;
		}

		return new float[]{yaw, pitch};
	}

	public static Entity calculateIntercept(Entity source, double graceHorz, double graceVert)
	{
		double motionFactor = 12;
		double motionMin = 1.75D;

		// Each component keeps its sign but is pushed to at least 1.75 in size, then scaled by 12:
		// 0.5 becomes 21, 3 becomes 36, and 0 takes the negative branch to -21.
		double motionX = ((source.field_70159_w > 0) ? Math.max(motionMin, source.field_70159_w) : Math.min(-motionMin, source.field_70159_w)) * motionFactor;
		double motionY = ((source.field_70181_x > 0) ? Math.max(motionMin, source.field_70181_x) : Math.min(-motionMin, source.field_70181_x)) * motionFactor;
		double motionZ = ((source.field_70179_y > 0) ? Math.max(motionMin, source.field_70179_y) : Math.min(-motionMin, source.field_70179_y)) * motionFactor;

		Vec3 sourceVec = Vec3.func_72443_a(source.field_70165_t, source.field_70163_u, source.field_70161_v);
		Vec3 motionVec = Vec3.func_72443_a(source.field_70165_t + motionX, source.field_70163_u + motionY, source.field_70161_v + motionZ);

		MovingObjectPosition movingObjectPosition = source.field_70170_p.func_147447_a(sourceVec, motionVec, false, true, false);

		return calculateIntercept(source, null, movingObjectPosition, graceHorz, graceVert);
	}

	public static Entity calculateIntercept(Entity source, Entity_KiAttack kiAttack, MovingObjectPosition movingObjectPosition, double graceHorz, double graceVert)
	{
		if (source == null)
		{
			return null;
		}

		Entity newEntity = null;

		double sqDsHit = 0;
		boolean isKiAttack = kiAttack != null;
		// The scan box is the bounding entity's box stretched by its motion through func_72321_a,
		// then grown by 0.5 for a ki attack or 5 otherwise through func_72314_b.
		double boundingSize = isKiAttack ? 0.5D : 5D;

		Entity boundingEntity = isKiAttack ? kiAttack : source;

		@SuppressWarnings("rawtypes")
		List entityList = source.field_70170_p.func_72839_b(boundingEntity, boundingEntity.field_70121_D.func_72321_a(boundingEntity.field_70159_w, boundingEntity.field_70181_x, boundingEntity.field_70179_y).func_72314_b(boundingSize, boundingSize, boundingSize));

		for (Object object : entityList)
		{
			Entity collidedEntity = (Entity) object;

			if (collidedEntity instanceof EntityLivingBase)
			{
				// The source itself qualifies only once the ki attack has ticked at least 5 times.
				if (collidedEntity.func_70067_L() && (collidedEntity != source || kiAttack.timeTicked >= 5))
				{
					double sqDs = source.func_70068_e(collidedEntity);

					// An sqDsHit of 0 means nothing is chosen yet, so the first candidate is taken
					// and later ones replace it only when strictly nearer.
					if (sqDs < sqDsHit || sqDsHit == 0)
					{
						newEntity = collidedEntity;

						sqDsHit = sqDs;
					}
				}
			}
		}

		if (newEntity != null)
		{
			movingObjectPosition = new MovingObjectPosition(newEntity);
		}

		// A hit on the source, whether from the scan or the passed-in result, is discarded.
		if (movingObjectPosition != null && movingObjectPosition.field_72308_g != null && movingObjectPosition.field_72308_g == source)
		{
			movingObjectPosition = null;
		}


		if (movingObjectPosition != null && movingObjectPosition.field_72308_g != null && movingObjectPosition.field_72313_a.equals(MovingObjectPosition.MovingObjectType.ENTITY))
		{
			return movingObjectPosition.field_72308_g;
		}

		return null;
	}
}
