// Stand-in for the game's dropped item entity: the stack it holds.
package net.minecraft.entity.item;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem {
    private final ItemStack stack;

    /**
     * World and position are ignored, unlike the game's EntityItem.
     */
    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public String toString() {
        return stack.toString();
    }
}
