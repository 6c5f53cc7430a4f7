/*
 * Turns a hit message split into strings into particle effects around an entity.
 * clientImpactParticle reads fields 1 to 7 and passes them to impactParticle. impactParticle
 * derives flags from the hit type letters and the numbers, then emits up to three groups of
 * particles. The first group is impact frames, shown when the hitClashEffect setting is on or the
 * hit is charged. The second is one sound frame for heavy, blocked, parried or stunned hits. The
 * third is debris plus one large frame when collision is above zero. Every particle is passed to
 * ParticleCliTicH.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Particles.ParticleCliTicH;
import net.RalbeNo.ApolloCrux.Client.Particles.ParticleDebris;
import net.RalbeNo.ApolloCrux.Client.Particles.ParticleImpactFrame;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class CombatParticles {

    /**
     * The array needs at least eight entries, and index 0 is not read. Fields 3 to 5 count as true
     * only when they parse to exactly 1. A missing field or a non-numeric field throws instead of
     * being skipped.
     */
    public static void clientImpactParticle(Entity target, String[] dataArray) {
        String hitType = dataArray[1];
        int hitNumber = Integer.parseInt(dataArray[2]);
        boolean isBlocking = Integer.parseInt(dataArray[3]) == 1;
        boolean isParrying = Integer.parseInt(dataArray[4]) == 1;
        boolean isStunned = Integer.parseInt(dataArray[5]) == 1;
        int collision = Integer.parseInt(dataArray[6]);
        int hitCharge = Integer.parseInt(dataArray[7]);
        impactParticle(target, hitType, hitNumber, isBlocking, isParrying, isStunned, collision, hitCharge);
    }

    static void impactParticle(Entity entity, String hitType, int hitNumber, boolean isBlocking, boolean isParrying, boolean isStunned, int collision, int hitCharge){

        boolean isKiAttack = hitType.contains("K");
        // Stunned outranks parrying, and parrying outranks blocking. The K letter only decides
        // between codes when the hit is blocked or unguarded. For example, a blocked K hit that is
        // not stunned or parried gives 3.
        int operation = isStunned ? 9 : (isParrying ? 4 : (isBlocking ? (isKiAttack ? 3 : 2) : (isKiAttack ? 1 : 0)));
        boolean isHeavyHit = hitType.contains("H");
        // Only the exact type "H" with hit number 4 counts as a finisher, so a type such as "HK"
        // never does.
        boolean isHeavyFinisher = hitType.equals("H") && hitNumber == 4;
        boolean isDash = hitType.contains("+");
        boolean isDashing = hitType.contains("-");
        boolean isCharge = hitCharge == 1 || hitCharge == 2;
        boolean isFullCharge = hitCharge == 2;
        // The flags above were computed from the original type, so forcing "H" here only changes
        // the string handed to the particle constructors.
        if(isFullCharge)
            hitType = "H";
        if (ApolloConfig.hitClashEffect || isCharge) {
            //Impact particles
            double localWidth = isCharge ? 2 : (isStunned ? 2 : (isBlocking ? 2 : (isParrying ? 3.5 : 3))) , localHeight = isCharge ? 0.5 : (isStunned ? 1 :1.65);
            int amount = isCharge ? 1 : (isHeavyHit && !isHeavyFinisher ? 2 : (isParrying ? 4 : 1));
            // Worked example: an uncharged heavy non-finisher that is not stunned, parried or
            // blocked gives amount 2 and scale 32.
            float scale = isCharge ? (isFullCharge ? 50 : 25) : (isStunned ? 40 :(isHeavyFinisher ? 64 : (!isParrying && ! isBlocking ? 32 :24)));
            // Y below subtracts offsetY, so the negative player factors raise the spawn point.
            // Other entities use 0.6, which lowers it.
            double offsetY = entity.field_70131_O * (entity instanceof EntityPlayer ? (isCharge ? -0.5 : -0.25) : 0.6);
            double minDis = 0.25;
            for(int i =0;i< amount;i++){
                // X and z fall in the range from -width/4 up to width/4, and y is shifted by
                // -height/5 and by offsetY.
                double x=Math.random()*(localWidth/2) - localWidth/4, y=Math.random()*(localHeight/2) - localHeight/5 - offsetY, z=Math.random()*(localWidth/2) - localWidth/4;
                // These checks push x and z to a magnitude of at least minDis. With width 2, an x
                // of 0.1 becomes 0.25 and -0.1 becomes -0.25. An x of exactly 0 matches the first
                // check and becomes 0.25.
                if(x >=0 && x <= minDis){
                    x = minDis;
                }
                if(x <=0 && x >= -minDis){
                    x = -minDis;
                }
                if(z >=0 && z <= minDis){
                    z = minDis;
                }
                if(z <=0 && z >= -minDis){
                    z = -minDis;
                }
                ParticleImpactFrame particle = new ParticleImpactFrame(entity.field_70170_p, entity.field_70165_t+x, entity.field_70163_u+y,
                        entity.field_70161_v+z, entity, operation, scale, hitType);
                ParticleCliTicH.renderParticleCall(entity, particle);
            }
        }
        boolean hitSoundEffect = (isHeavyHit || isBlocking || isParrying || isStunned);
        if(hitSoundEffect){
            //Sound particles
            operation = isHeavyHit ? 13 : (isStunned ? 12 : (isParrying ? 11 : 10));
            Entity target = isHeavyHit ? Main.mc.field_71439_g : entity;
            target = entity;
            // The factor for non-players works out to -1.55 of field_70131_O.
            double x = 0, y = entity.field_70131_O * (entity instanceof EntityPlayer ? -0.35 : -0.98 -0.57), z = 0;
            float scale = 16;
            ParticleImpactFrame particle = new ParticleImpactFrame(target.field_70170_p, target.field_70165_t+x, target.field_70163_u+y,
                    target.field_70161_v+z, target, operation, scale, hitType);
            ParticleCliTicH.renderParticleCall(target, particle);
        }

        if(collision > 0){
            // Collision is shifted to a zero-based operation, so collision 2 or 4 gets the taller
            // debris height of 2.5.
            operation = collision - 1;
            int amount = 40;
            float scale = 4;
            double width = 2.5, height = operation==1 || operation==3 ? 2.5 : 0.8, offsetY =  entity.field_70131_O * (entity instanceof EntityPlayer ? 0.9 : 0.1);
            ParticleCliTicH.spawnParticles(ParticleDebris.class, entity, amount, operation, scale, width, height, offsetY);
            // Scale and operation are reused for the centred frame, which has no random offset and
            // sits at the same offsetY as the debris.
            scale = 100;
            operation = 2;
            ParticleImpactFrame particle = new ParticleImpactFrame(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u+offsetY,
                    entity.field_70161_v, entity, operation, scale, hitType);
            ParticleCliTicH.renderParticleCall(entity, particle);
        }
    }

    static void indicatorParticle(Entity entity){

    }
}
