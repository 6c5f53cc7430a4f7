// Stand-in for Minecraft 1.7.10 net.minecraft.util.ResourceLocation: a "domain:path" resource name.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        // A one-letter domain such as "a:b" keeps domain "a" here, while Minecraft's constructor
        // takes the domain only when the colon is past index 1 and otherwise uses "minecraft".
        this.domain = i > 0 ? location.substring(0, i).toLowerCase() : "minecraft";
        this.path = i >= 0 ? location.substring(i + 1) : location;
    }

    public ResourceLocation(String domain, String path) {
        this.domain = domain.toLowerCase();
        this.path = path;
    }

    public String func_110623_a() {
        return path;
    }

    public String func_110624_b() {
        return domain;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && ((ResourceLocation) o).domain.equals(domain) && ((ResourceLocation) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * domain.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
