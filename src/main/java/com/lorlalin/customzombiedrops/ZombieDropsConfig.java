/*
 * Holds the drop settings as static state shared with the event handler, and fills it in two
 * passes. First, load reads the general options, the set of entity ids and the raw drop strings
 * from the Forge config. Later, resolveItems parses each raw line into a DropEntry with its item,
 * count range and chance. Lines that are blank or fail parsing are skipped, and a warning is
 * logged for every skipped line except blank ones. As a result, drops holds only the valid lines,
 * in file order.
 */
package com.lorlalin.customzombiedrops;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraftforge.common.config.Configuration;

public class ZombieDropsConfig {

    // --- Options générales ---
    public static boolean replaceVanillaDrops;

    // Liste des IDs d'entités (ResourceLocation sous forme "modid:name")
    public static Set<String> affectedEntities = new HashSet<>();

    // --- Structure d'un drop ---
    public static class DropEntry {
        public Item item;
        public int minCount;
        public int maxCount;
        /**
         * The handler compares this against nextFloat() times 100, so a value of 18 gives about an
         * 18% chance per death.
         */
        public float chancePercent; // entre 0.0 et 100.0
    }

    /**
     * Empty until resolveItems runs, and rebuilt from scratch on each call.
     */
    public static List<DropEntry> drops = new ArrayList<>();

    // Valeurs brutes renvoyées par la config (chargées mais pas encore résolues en items)
    private static String[] rawDropLines = new String[0];

    /** Étape 1 : charge les valeurs depuis le fichier de config. Appelé en preInit. */
    public static void load(Configuration config) {
        config.load();

        replaceVanillaDrops = config.getBoolean(
                "replaceVanillaDrops", "general", true,
                "Si true, les drops vanilla de l'entite (ex: chair putrefiee des zombies) sont entierement remplaces par la liste 'drops' ci-dessous. Si false, la liste custom s'ajoute aux drops vanilla existants."
        );

        // Liste par défaut incluant zombie et zombie_villager
        String[] entitiesDefault = new String[] {
                "minecraft:zombie",
                "minecraft:zombie_villager"
        };
        String[] entities = config.getStringList(
                "affectedEntities", "general", entitiesDefault,
                "Liste des entites concernees par ces drops customs, au format modid:entity_name.\n" +
                "Ajoute une ligne pour chaque nouveau type de zombie/mob a inclure plus tard\n" +
                "(par exemple si tu ajoutes un mod qui apporte de nouveaux types de zombies)."
        );
        // Cleared first so a second load replaces the previous set instead of merging with it;
        // duplicate ids in the file collapse into one entry.
        affectedEntities.clear();
        affectedEntities.addAll(Arrays.asList(entities));

        // --- Valeurs par défaut ---
        String[] dropsDefault = new String[] {
                "minecraft:gunpowder;1;2;18",
                "minecraft:redstone;1;2;8",
                "minecraft:obsidian;2;3;3",
                "minecraft:string;1;2;16",
                "minecraft:cobblestone;1;3;20",
                "minecraft:rotten_flesh;1;2;16",
                "minecraft:gold_ingot;1;1;3",
                "minecraft:carrot;1;1;6",
                "minecraft:apple;1;1;10"
        };
        // Only stored here, since nothing is parsed until resolveItems. Calling resolveItems
        // before load leaves drops empty, because this array starts with no lines.
        rawDropLines = config.getStringList(
                "drops", "general", dropsDefault,
                "Format per line: modid:item;min_quantity;max_quantity;chance_in_percent\n" +
                "Example: minecraft:gunpowder;1;2;18  ->  1 to 2 gunpowder, 18% chance.\n" +
                "Each line is an INDEPENDENT draw: several different items can drop at the same time on a single death.\n"
        );

        // Writes the file only when the Configuration reports a change, for example when defaults
        // were added for keys missing from it.
        if (config.hasChanged()) {
            config.save();
        }
    }

    /** Étape 2 : résout les valeurs brutes en items réels. À appeler en postInit. */
    public static void resolveItems() {
        drops.clear();
        for (String line : rawDropLines) {
            DropEntry entry = parseLine(line);
            if (entry != null) {
                drops.add(entry);
            }
        }
    }

    /**
     * Returns null for any line that should be skipped; blank lines are dropped without a warning.
     */
    private static DropEntry parseLine(String line) {
        String trimmed = line.trim();
        if (trimmed.isEmpty()) return null;

        // String.split drops trailing empty fields, so "minecraft:apple;1;1;" yields 3 parts and
        // is rejected here, while "minecraft:apple;1;1;10" yields 4.
        String[] parts = trimmed.split(";");
        if (parts.length != 4) {
            CustomZombieDropsMod.LOGGER.warn("[CustomZombieDrops] Ligne mal formee (4 champs attendus, separes par ';'), ignoree : " + line);
            return null;
        }

        try {
            String itemId = parts[0].trim();
            Item item = Item.func_111206_d(itemId);
            // A null result and the Items.field_190931_a value both count as not found. This check
            // runs before the numbers are parsed, so a line with both a bad id and bad numbers
            // reports only the id.
            if (item == null || item == Items.field_190931_a) {
                CustomZombieDropsMod.LOGGER.warn("[CustomZombieDrops] Item introuvable '" + itemId + "', ligne ignoree : " + line);
                return null;
            }

            DropEntry entry = new DropEntry();
            entry.item = item;
            // Each field is trimmed, so "minecraft:carrot; 1 ; 1 ;6" still parses to min 1, max 1
            // and chance 6.0.
            entry.minCount = Integer.parseInt(parts[1].trim());
            entry.maxCount = Integer.parseInt(parts[2].trim());
            entry.chancePercent = Float.parseFloat(parts[3].trim());
            return entry;
        } catch (NumberFormatException e) {
            // If any of the three numeric fields fails to parse, the whole line is dropped.
            CustomZombieDropsMod.LOGGER.warn("[CustomZombieDrops] Nombre invalide dans la ligne, ignoree : " + line);
            return null;
        }
    }
}
