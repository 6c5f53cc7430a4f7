// Stand-in for Minecraft 1.7.10 net.minecraft.nbt.NBTBase: a tag with a type id; primitive values live in NBTPrimitive.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** A number or string tag: holds one value of the kind its id names. */
    public static class NBTPrimitive extends NBTBase {
        final byte id;
        final Object value;

        NBTPrimitive(int id, Object value) {
            this.id = (byte) id;
            this.value = value;
        }

        @Override
        public byte func_74732_a() {
            return id;
        }

        @Override
        public NBTBase func_74737_b() {
            // Gives back this same tag, unlike Minecraft, where copying a tag makes a new tag and
            // copies a byte or int array.
            return this;
        }

        @Override
        public String toString() {
            return id == 8 ? "\"" + value + "\"" : String.valueOf(value);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == id && ((NBTPrimitive) o).value.equals(value);
        }

        @Override
        public int hashCode() {
            return value.hashCode() ^ id;
        }
    }
}
