// Stand-in for Minecraft 1.7.10 net.minecraft.entity.EntityTracker: the server world's mod entities (those registered with EntityRegistry) copied into the joined client's world, moved with them (and their health kept) each tick and removed when they die.
package net.minecraft.entity;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTracker {
    /** Each tracked server entity and its copy in the client world. */
    private final Map<Entity, Entity> copies = new IdentityHashMap<Entity, Entity>();

    /**
     * A mod entity was added to the server world: the client (if one has joined) gets the same class under the same
     * id, at its place and with its spawn data and motion.
     */
    public void func_72786_a(Entity entity) {
        EntityRegistry.EntityRegistration registration = EntityRegistry.entities.get(entity.getClass());
        EntityPlayer client = NetworkRegistry.clientPlayer;
        // Unregistered entities are never copied, and a repeat is ignored; Minecraft also tracks
        // its own kinds of entity and throws IllegalStateException for a repeat.
        if (registration == null || client == null || copies.containsKey(entity)) return;
        Entity copy;
        try {
            copy = entity.getClass().getConstructor(World.class).newInstance(client.field_70170_p);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + entity.getClass().getName() + " in the client world", e);
        }
        copies.put(entity, copy);
        copy.func_145769_d(entity.func_145782_y());
        copy.func_70080_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
        if (entity instanceof IEntityAdditionalSpawnData) {
            ByteBuf data = Unpooled.buffer();
            ((IEntityAdditionalSpawnData) entity).writeSpawnData(data);
            ((IEntityAdditionalSpawnData) copy).readSpawnData(data);
        }
        if (registration.sendsVelocityUpdates) copy.func_70016_h(entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);
        client.field_70170_p.func_72838_d(copy);
    }

    /**
     * After the server world's tick: each copy takes its server entity's place (its turn only when the entity turned
     * this tick), motion and health; the copies of dead ones die.
     */
    public void func_72788_a() {
        for (Iterator<Map.Entry<Entity, Entity>> it = copies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Entity, Entity> tracked = it.next();
            Entity entity = tracked.getKey(), copy = tracked.getValue();
            if (entity.field_70128_L) {
                copy.func_70106_y();
                it.remove();
                continue;
            }
            boolean turned = entity.field_70177_z != entity.field_70126_B || entity.field_70125_A != entity.field_70127_C;
            // Position and turn are copied exactly on every tick; Minecraft sends them at the
            // registration's update frequency, only within tracking range, rounded to 1/32 of a
            // block.
            copy.func_70056_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, turned ? entity.field_70177_z : copy.field_70177_z, turned ? entity.field_70125_A : copy.field_70125_A, 3);
            if (EntityRegistry.entities.get(entity.getClass()).sendsVelocityUpdates) copy.func_70016_h(entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);
            if (entity instanceof EntityLivingBase) ((EntityLivingBase) copy).func_70606_j(((EntityLivingBase) entity).func_110143_aJ());
        }
    }
}
