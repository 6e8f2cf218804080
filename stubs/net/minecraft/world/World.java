// Stand-in for the game's world: only its side and its random source.
package net.minecraft.world;

import java.util.Random;

public class World {
    public final boolean field_72995_K; // true on the client side
    public final Random field_73012_v = new Random();

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }
}
