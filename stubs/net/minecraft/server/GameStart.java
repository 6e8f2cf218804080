// Stand-in for the game's part: loads the mod as Forge would, with its config in run/config, then
// kills three mobs in a server-side world and prints their drops.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.lorlalin.customzombiedrops.CustomZombieDropsMod;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class GameStart {
    public static void main(String[] args) {
        // The game's console shows warnings; log4j's own default shows errors only.
        System.setProperty("org.apache.logging.log4j.level", "WARN");
        CustomZombieDropsMod mod = new CustomZombieDropsMod();
        mod.preInit(new FMLPreInitializationEvent(new File("run/config"), CustomZombieDropsMod.MODID));
        mod.postInit(new FMLPostInitializationEvent());

        World world = new World(false);
        String[][] mobs = {{"minecraft:zombie", "minecraft:rotten_flesh"},
                {"minecraft:zombie_villager", "minecraft:rotten_flesh"}, {"minecraft:skeleton", "minecraft:bone"}};
        for (String[] mob : mobs) {
            List<EntityItem> drops = new ArrayList<>();
            drops.add(new EntityItem(world, 0, 0, 0, new ItemStack(Item.func_111206_d(mob[1]), 1)));
            MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(new EntityLivingBase(world, mob[0]), drops));
            System.out.println(mob[0] + ": " + drops.stream().map(Object::toString).collect(Collectors.joining(", ")));
        }
    }
}
