/*
 * Forge entry point that wires the drop feature together. During preInit it reads the config file
 * and registers the drop event handler. During postInit it turns the stored drop lines into items,
 * so the config must be loaded before items are resolved.
 */
package com.lorlalin.customzombiedrops;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

@Mod(modid = CustomZombieDropsMod.MODID,
        name = CustomZombieDropsMod.NAME,
        version = CustomZombieDropsMod.VERSION,
        acceptedMinecraftVersions = "[1.12.2]")
public class CustomZombieDropsMod {

    public static final String MODID = "zedmakerzombiedrops";
    public static final String NAME = "Zedmaker Zombie Drops";
    public static final String VERSION = "1.0.0";

    public static Logger LOGGER;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Set here, before any config parsing, because malformed drop lines are later reported
        // through this shared static logger.
        LOGGER = event.getModLog();
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        ZombieDropsConfig.load(config);
        MinecraftForge.EVENT_BUS.register(new ZombieDropsHandler());
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // Résolution des items/blocs une fois que tous les registres sont chargés
        ZombieDropsConfig.resolveItems();
    }
}
