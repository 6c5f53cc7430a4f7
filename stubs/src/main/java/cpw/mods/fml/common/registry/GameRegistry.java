// Stand-in for FML 1.7.10 cpw.mods.fml.common.registry.GameRegistry: items, blocks and tile entities the mods register, by "modid:name".
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    /** Registered items and blocks by "modid:name", in registration order; tile entity classes by id. */
    public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    public static final Map<String, Class<?>> tileEntities = new LinkedHashMap<String, Class<?>>();

    public static class UniqueIdentifier {
        public final String modId;
        public final String name;

        public UniqueIdentifier(String modId, String name) {
            this.modId = modId;
            this.name = name;
        }

        @Override
        public String toString() {
            return modId + ":" + name;
        }
    }

    private static String key(String name) {
        ModContainer mod = Loader.instance().activeModContainer();
        return (mod == null ? "minecraft" : mod.getModId()) + ":" + name;
    }

    public static void registerItem(Item item, String name) {
        String key = key(name);
        if (items.containsKey(key)) throw new IllegalArgumentException("Duplicate item name " + key);
        items.put(key, item);
        Item.field_150901_e.func_148756_a(4096 + items.size(), key, item);
    }

    public static Block registerBlock(Block block, String name) {
        String key = key(name);
        if (blocks.containsKey(key)) throw new IllegalArgumentException("Duplicate block name " + key);
        blocks.put(key, block);
        // the block and its item form share one id below 4096, as vanilla blocks do
        int id = 255 + blocks.size();
        Block.field_149771_c.func_148756_a(id, key, block);
        Item.field_150901_e.func_148756_a(id, key, new ItemBlock(block));
        return block;
    }

    /** The mod passes no item class: the block then has no item of its own. */
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name) {
        // itemclass is ignored: FML builds and registers an item of that class, while here the
        // block always gets a plain ItemBlock.
        return registerBlock(block, name);
    }

    public static void registerTileEntity(Class<?> tileEntityClass, String id) {
        if (tileEntities.containsKey(id)) throw new IllegalArgumentException("Duplicate tile entity id " + id);
        tileEntities.put(id, tileEntityClass);
        TileEntity.func_145826_a(tileEntityClass.asSubclass(TileEntity.class), id);
    }

    public static UniqueIdentifier findUniqueIdentifierFor(Item item) {
        // Only items from registerItem are found; block items and vanilla items give null here,
        // while FML finds any registered item.
        for (Map.Entry<String, Item> e : items.entrySet()) {
            if (e.getValue() == item) {
                int i = e.getKey().indexOf(':');
                return new UniqueIdentifier(e.getKey().substring(0, i), e.getKey().substring(i + 1));
            }
        }
        return null;
    }

    public static ItemStack findItemStack(String modId, String name, int stackSize) {
        Item item = items.get(modId + ":" + name);
        return item == null ? null : new ItemStack(item, stackSize, 0);
    }
}
