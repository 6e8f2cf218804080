// Stand-in for the game's living entity: its world, position and the registry name of its kind, or null.
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityLivingBase {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    final ResourceLocation registryName;

    public EntityLivingBase(World world, String kind) {
        field_70170_p = world;
        registryName = kind == null ? null : new ResourceLocation(kind);
    }
}
