// Stand-in for the game's registry name, "modid:name".
package net.minecraft.util;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String id) {
        // Kept as given; the game's lowercases it and adds "minecraft:" when there is no colon.
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
