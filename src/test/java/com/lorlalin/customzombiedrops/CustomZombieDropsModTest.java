/*
 * Loads the mod once through its preInit and postInit, as Forge would, with the config in a
 * temporary folder, and keeps the lines of that first config. Each test then rewrites the file and
 * reloads it with restart, posts a zombie death through the static bus with kill, and compares the
 * drops as "count item" strings. The bus, the loaded drops and the file are shared by all tests,
 * so each test calls restart before it kills anything and none depends on another's settings.
 */
package com.lorlalin.customzombiedrops;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomZombieDropsModTest {
    @TempDir
    static Path dir;
    static Path cfg;
    static List<String> firstStart;
    /**
     * Not remote, so this is the server side, where the handler acts; the last test uses a client
     * world to show it does not.
     */
    static final World SERVER = new World(false);

    // The bus is static, as in the game, so the mod loads and registers its handler once.
    @BeforeAll
    static void loadMod() throws IOException {
        CustomZombieDropsMod mod = new CustomZombieDropsMod();
        FMLPreInitializationEvent pre = new FMLPreInitializationEvent(dir.toFile(), CustomZombieDropsMod.MODID);
        mod.preInit(pre);
        mod.postInit(new FMLPostInitializationEvent());
        // Read after postInit, by which time preInit has written the default config to this file.
        cfg = pre.getSuggestedConfigurationFile().toPath();
        firstStart = Files.readAllLines(cfg);
    }

    /** A later start: load and resolveItems as preInit and postInit run them. */
    static void restart(List<String> lines) throws IOException {
        Files.write(cfg, lines);
        ZombieDropsConfig.load(new Configuration(cfg.toFile()));
        ZombieDropsConfig.resolveItems();
    }

    static void restart(boolean replace, String... drops) throws IOException {
        List<String> lines = new ArrayList<>(asList("general.replaceVanillaDrops=" + replace,
                "general.affectedEntities <", "minecraft:zombie", ">", "general.drops <"));
        lines.addAll(asList(drops));
        lines.add(">");
        restart(lines);
    }

    /** Posts a death whose vanilla drop is one rotten flesh; returns the drops. */
    static List<String> kill(World world, String kind) {
        // A mutable list, since the handler may remove or add entries; asList alone can neither
        // grow nor shrink.
        List<EntityItem> drops = new ArrayList<>(asList(
                new EntityItem(world, 0, 0, 0, new ItemStack(Item.func_111206_d("minecraft:rotten_flesh"), 1))));
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(new EntityLivingBase(world, kind), drops));
        return drops.stream().map(Object::toString).collect(Collectors.toList());
    }

    static List<String> resolved() {
        return ZombieDropsConfig.drops.stream().map(d -> d.item.toString()).collect(Collectors.toList());
    }

    @Test
    void firstStartWritesDefaultsAndLaterStartsKeepEdits() throws IOException {
        assertTrue(firstStart.containsAll(asList("general.replaceVanillaDrops=true", "minecraft:gunpowder;1;2;18",
                "# Format per line: modid:item;min_quantity;max_quantity;chance_in_percent")));

        // A file with only this key: the missing keys are filled with their defaults and written
        // back, while the edited false stays.
        restart(asList("general.replaceVanillaDrops=false"));
        assertTrue(Files.readAllLines(cfg).containsAll(asList("general.replaceVanillaDrops=false",
                "minecraft:zombie_villager", "minecraft:apple;1;1;10")));

        List<String> complete = new ArrayList<>(firstStart);
        complete.add(0, "# mine");
        // Nothing is missing now, so the file is not saved; a save would drop the "# mine" line,
        // because load skips comments, and fail the equality below.
        restart(complete);
        assertEquals(complete, Files.readAllLines(cfg));
    }

    @Test
    void wellFormedLinesResolveInFileOrder() throws IOException {
        // Only two of these eight lines resolve, so an unknown item, air, a non-number and a blank
        // line each drop their line, and the two that remain keep file order.
        restart(true, "minecraft:bone;1;2;", "minecraft:bone;1;2;3;", "minecraft:nothing;1;1;1",
                "minecraft:air;1;1;1", "minecraft:apple;x;1;1", "minecraft:apple;1;1;y", "  ", "minecraft:carrot;1;1;5");
        assertEquals(asList("minecraft:bone", "minecraft:carrot"), resolved());
    }

    @Test
    void deathReplacesOrAddsToVanillaDrops() throws IOException {
        restart(true, "minecraft:bone;2;2;100");
        // Replacing: the rotten flesh is gone, and bone comes at its fixed count of 2.
        assertEquals(asList("2 minecraft:bone"), kill(SERVER, "minecraft:zombie"));
        restart(false, "minecraft:bone;2;2;100");
        // Adding: the vanilla drop stays first, and bone follows it.
        assertEquals(asList("1 minecraft:rotten_flesh", "2 minecraft:bone"), kill(SERVER, "minecraft:zombie"));
    }

    @Test
    void countsAndChances() throws IOException {
        // Bone's count can be anything from 1 to 3; apple's min of 2 is above its max of 1, and
        // the test expects 2; zero and negative counts and a 0 chance never drop.
        restart(true, "minecraft:bone;1;3;100", "minecraft:apple;2;1;100", "minecraft:carrot;0;0;100",
                "minecraft:string;-2;-1;100", "minecraft:redstone;1;1;0");
        TreeSet<String> seen = new TreeSet<>();
        // 300 kills make it all but certain that each bone count from 1 to 3 shows up at least
        // once.
        for (int i = 0; i < 300; i++) {
            List<String> drops = kill(SERVER, "minecraft:zombie");
            // Index 1 is always apple, so bone drops on every kill at index 0 and nothing sits
            // ahead of it.
            assertEquals("2 minecraft:apple", drops.get(1));
            seen.addAll(drops);
        }
        assertEquals(new TreeSet<>(asList("1 minecraft:bone", "2 minecraft:bone", "3 minecraft:bone",
                "2 minecraft:apple")), seen);
    }

    @Test
    void otherMobsAndTheClientAreLeftAlone() throws IOException {
        restart(true, "minecraft:bone;1;1;100");
        List<String> vanilla = asList("1 minecraft:rotten_flesh");
        // A mob outside affectedEntities, a mob with no registry name and a client-side world all
        // keep the vanilla drop.
        assertEquals(vanilla, kill(SERVER, "minecraft:skeleton"));
        assertEquals(vanilla, kill(SERVER, null));
        assertEquals(vanilla, kill(new World(true), "minecraft:zombie"));
    }
}
