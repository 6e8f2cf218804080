// Stand-in for the game's items: a registry of the items of the default drops and the start.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item {
    /**
     * Only these names resolve, unlike the game's full registry.
     */
    private static final Map<String, Item> REGISTRY = new HashMap<>();
    static {
        for (String name : new String[] {"air", "gunpowder", "redstone", "obsidian", "string", "cobblestone",
                "rotten_flesh", "gold_ingot", "carrot", "apple", "bone"}) {
            REGISTRY.put("minecraft:" + name, new Item("minecraft:" + name));
        }
    }

    private final String name;

    private Item(String name) {
        this.name = name;
    }

    /** The registered item of that name, or null. */
    public static Item func_111206_d(String id) {
        return REGISTRY.get(id);
    }

    @Override
    public String toString() {
        return name;
    }
}
