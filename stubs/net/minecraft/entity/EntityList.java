// Stand-in for the game's entity registry lookup.
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;

public class EntityList {
    public static ResourceLocation func_191301_a(EntityLivingBase entity) {
        return entity.registryName;
    }
}
