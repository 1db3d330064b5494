// Stand-in for Minecraft's ResourceLocation: a namespaced id such as narutomod:bakuton.
package net.minecraft.util;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String id) {
        // Nothing is lower-cased; Minecraft's lower-cases both namespace and path.
        this.id = id.contains(":") ? id : "minecraft:" + id;
    }

    public ResourceLocation(String namespace, String path) {
        this(namespace + ":" + path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && id.equals(((ResourceLocation) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
