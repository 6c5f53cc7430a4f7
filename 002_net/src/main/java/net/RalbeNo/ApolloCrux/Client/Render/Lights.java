/*
 * Keeps entity-attached block lights for each world. Each map holds at most one container per
 * entity. Callers register lights with addLight and call lightsTick regularly. Each tick drops the
 * maps of other worlds, refreshes block light where a tracked entity has changed block, and
 * removes lights whose entity is gone or whose level is 0. getLightValue answers block light
 * queries with the larger of the block's own value and the strongest tracked light in that exact
 * block. Because containers start at (0,0,0), the first tick after a light is added counts as a
 * move.
 */
package net.RalbeNo.ApolloCrux.Client.Render;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.RalbeNo.ApolloCrux.Client.Main;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Lights {
    /**
     * Turns on the console prints in this class.
     */
    static boolean debug = false;

    /**
     * Cache for getLightValue, refetched only when the queried world differs or nothing is cached;
     * lastList is the live map, so later changes to it show up.
     */
    private static IBlockAccess lastWorld;
    private static ConcurrentHashMap<Entity, Lights.LightContainer> lastList;
    private static ConcurrentHashMap<IBlockAccess, ConcurrentHashMap<Entity, Lights.LightContainer>> worldLightsMap = new ConcurrentHashMap<>(); //we use a hashmap to associate a world with a list of lights related to that location


    /**
     * The world is taken from the entity once, at construction, and getWorld returns that value
     * even if the entity changes world.
     */
    public static class EntityLightAdapter implements Lights.LightSource {
        Entity entity;
        IBlockAccess world;
        int lightLevel;

        public EntityLightAdapter(Entity entity, int lightLevel) {
            this.entity = entity;
            this.world = entity.field_70170_p;
            this.lightLevel = lightLevel;
        }

        @Override
        public Entity getEntity() {
            return entity;
        }

        @Override
        public IBlockAccess getWorld() {
            return world;
        }

        @Override
        public int getLightLevel() {
            return lightLevel;
        }

        public void setLightLevel(int lightLevel) {
            int prevLightLevel = this.lightLevel;
            // Only an actual change replaces the container. The replacement starts at (0,0,0), so
            // the next tick treats the light as moved and refreshes lighting.
            if (lightLevel != prevLightLevel) {
                this.lightLevel = lightLevel;
                if (Lights.debug) {
                    System.out.println("setLightLevel: " + lightLevel);
                }
                Lights.updateLight(this);
            }
        }
    }

    public static void addLight(Entity entity, int lightLevel) {
        Lights.addLight(new Lights.EntityLightAdapter(entity, lightLevel)); //convert the entity entry to a lightSource
    }

    /**
     * Duplicates are ignored by entity, not by source, and any exception is printed rather than
     * thrown.
     */
    public static void addLight(Lights.LightSource light) {
        try {
            Entity entity = light.getEntity();
            IBlockAccess world = light.getWorld();
            ConcurrentHashMap<Entity, Lights.LightContainer> lightList = Lights.worldLightsMap
                    .get(world); //we try to get the current WorldLights Map

            Lights.LightContainer newLight = new Lights.LightContainer(light);

            if (lightList != null) {
                boolean containsLight = Lights.containsLight(lightList, newLight);
                if (!containsLight) {
                    lightList.put(entity, newLight);

                    if (Lights.debug) {
                        System.out.println("added light lv. " + light.getLightLevel() + " (total: " + lightList.size() + ")");
                    }

                }
            } else { //if there is no light list associated to this world
                lightList = new ConcurrentHashMap<>();
                lightList.put(entity, newLight);
                if (Lights.debug) {
                    System.out.println("Created List and added light lv. " + light.getLightLevel() + " added at: " + newLight.posX + " " + newLight.posY + " " + newLight.posZ + " (total: " + lightList.size() + ")");
                }
            }
            // The world's map is stored again even when it already existed, which is harmless
            // because it is the same map.
            Lights.worldLightsMap.put(world, lightList);
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }

    /**
     * Expects a map for this world to exist already, since it is used without a null check; it
     * replaces the entity's container without calling containsLight.
     */
    public static void updateLight(Lights.LightSource light) {
        IBlockAccess world = light.getWorld();
        ConcurrentHashMap<Entity, Lights.LightContainer> lightList = Lights.worldLightsMap
                .get(world);
        Lights.LightContainer lightContainer = new Lights.LightContainer(light);
        lightList.put(light.getEntity(), lightContainer);
    }

    public static void removeLight(Lights.LightSource light) {
        if (light == null || light.getEntity() == null) {
            return;
        }
        // The world comes from the entity's current world, not from light.getWorld().
        World world = light.getEntity().field_70170_p;

        if (world != null) {

            Lights.LightContainer iterContainer = null;
            ConcurrentHashMap<Entity, Lights.LightContainer> lightList = Lights.worldLightsMap
                    .get(world);
            if (lightList != null) {
                Iterator<Map.Entry<Entity, Lights.LightContainer>> iterator = lightList.entrySet()
                        .iterator();
                while (iterator.hasNext()) {
                    iterContainer = iterator.next().getValue();
                    // Matches by the source's equals; only the first match is removed.
                    if (iterContainer.lightSource.equals(light)) {
                        iterator.remove();
                        break;
                    }
                }
                // Lighting is refreshed at the position of the last container examined, which is
                // the removed one when a match was found.
                if (iterContainer != null) {
                    world.func_147463_c(EnumSkyBlock.Block, iterContainer.posX,
                            iterContainer.posY, iterContainer.posZ);
                }
            }
        }


    }

    /**
     * Linear scan comparing entities with equals, so a second source for the same entity counts as
     * present.
     */
    static boolean containsLight(ConcurrentHashMap<Entity, LightContainer> lightList, LightContainer newLight) {
        for (Map.Entry<Entity, Lights.LightContainer> entityLightContainerEntry : lightList.entrySet()) {
            Lights.LightContainer light = entityLightContainerEntry.getValue();
            if (light.lightSource.getEntity().equals(newLight.lightSource.getEntity())) {
                return true;
            }
        }
        return false;
    }

    public static void lightsTick() {
        World world = Main.mc.field_71441_e;
        // Keeps only the entry for the current world, so lights of other worlds are discarded.
        Lights.worldLightsMap.keySet().retainAll(Collections.singleton(world)); //drop lists of worlds that are no longer current
        ConcurrentHashMap<Entity, Lights.LightContainer> lightList = Lights.worldLightsMap
                .get(world); //we try to get the current WorldLights Map

        if (lightList != null) {
            Iterator<Map.Entry<Entity, Lights.LightContainer>> iterator = lightList.entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                Lights.LightContainer light = iterator.next().getValue();
                // A removed light is unregistered before its old block is relit, so the refresh no
                // longer sees it.
                if (light.onUpdate()) {
                    iterator.remove();
                    world.func_147463_c(EnumSkyBlock.Block, light.posX, light.posY, light.posZ);
                    if (Lights.debug) {
                        System.out.println(
                                "Removing Light at: " + light.posX + " " + light.posY + " " + light.posZ);
                    }
                }
            }
        }
    }

    public static class LightContainer {
        private final Lights.LightSource lightSource;

        /**
         * Last block coordinates seen for the entity; prevX/Y/Z hold the ones before that. All
         * start at 0.
         */
        private int posX;
        private int posY;
        private int posZ;
        private int prevX;
        private int prevY;
        private int prevZ;

        public LightContainer(Lights.LightSource light) {
            this.lightSource = light;
            this.prevZ = 0;
            this.prevY = 0;
            this.prevX = 0;

            this.posZ = 0;
            this.posY = 0;
            this.posX = 0;
        }

        public boolean onUpdate() {
            Entity entity = lightSource.getEntity();
            // A dead entity ends the light without a move refresh; lightsTick then relights its
            // last block.
            if (!entity.func_70089_S()) {
                return true;
            }

            // Both the new and the old block are relit, so light appears at one and clears from
            // the other.
            if (hasEntityMoved(entity)) {
                entity.field_70170_p.func_147463_c(EnumSkyBlock.Block, posX, posY, posZ);
                entity.field_70170_p.func_147463_c(EnumSkyBlock.Block, prevX, prevY, prevZ);
                if (Lights.debug) {
                    System.out.println("Moved Light at: " + posX + " " + posY + " " + posZ);
                }
            }
            // The level is checked after the move refresh, so a light that drops to 0 still gets
            // its move handled on that tick.
            if (lightSource.getLightLevel() == 0) {
                return true;
            }
            return false;
        }

        /**
         * Block coordinates come from func_76128_c. For example, x = 10.7 and x = 10.2 give the
         * same column, so moving within a block triggers no relight.
         */
        private boolean hasEntityMoved(Entity entity) {
            int newX = MathHelper.func_76128_c(entity.field_70165_t);
            int newY = MathHelper.func_76128_c(entity.field_70163_u);
            int newZ = MathHelper.func_76128_c(entity.field_70161_v);

            if (newX == posX && newY == posY && newZ == posZ) {
                return false;
            }

            prevX = posX;
            prevY = posY;
            prevZ = posZ;
            posX = newX;
            posY = newY;
            posZ = newZ;
            return true;
        }

        @Override
        public boolean equals(Object object) {
            if (object instanceof Lights.LightContainer) {
                Lights.LightContainer other = (Lights.LightContainer) object;
                // Equality is identity of the source object.
                return other.lightSource == lightSource;
            }

            return false;
        }
    }

    public static int getLightValue(IBlockAccess world, Block block, int posX, int posY, int posZ) {

        // The block's own value, combined below with the tracked lights.
        int vanillaValue = block.getLightValue(world, posX, posY, posZ);

        //we take the light list of this world from worldLightsMap
        if (!world.equals(
                Lights.lastWorld) || Lights.lastList == null) { //we update the cached list only if the world has changed or nothing is cached
            Lights.lastWorld = world;
            Lights.lastList = Lights.worldLightsMap.get(world);
        }

        int dynamicValue = 0;
        if (Lights.lastList != null && !Lights.lastList.isEmpty()) { //if this list exists (there are lights associated to this world) we go though all of them to check if they match this location

            for (Map.Entry<Entity, Lights.LightContainer> entityLightContainerEntry : Lights.lastList
                    .entrySet()) {
                Lights.LightContainer light = entityLightContainerEntry.getValue();
                // Only lights in exactly this block count; light spreading to neighbours comes
                // from the world's own relighting.
                if (light.posX == posX && light.posY == posY && light.posZ == posZ) {
                    // For example, lights of 10 and 14 in this block give 14, and with a vanilla
                    // value of 7 the method returns 14.
                    dynamicValue = Lights.maxLight(dynamicValue, light.lightSource.getLightLevel()); //gets the maximum between the current dynamic value and the new light found
                }
            }

        }

        return Lights.maxLight(vanillaValue, dynamicValue);
    }

    public static int maxLight(int lightLevel, int lightLevel2) {

        // With coloredLights false, the result is simply the larger of the two levels.
        boolean coloredLights = false;
        if (coloredLights) {
            if (((0x100000 | lightLevel2) - lightLevel & 0x84210) > 0) {
                return lightLevel;
            }
            return lightLevel2;
        } else {
            return Math.max(lightLevel, lightLevel2);
        }
    }

    /**
     * Source of an entity light; each container holds one source and reads its level on every
     * query.
     */
    public interface LightSource {
        Entity getEntity();

        IBlockAccess getWorld();

        int getLightLevel();
    }

}
