package com.lorlalin.customzombiedrops;

import java.util.Random;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ZombieDropsHandler {

    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        EntityLivingBase entity = event.getEntityLiving();

        // Only the server side adds drops; this keeps the client from spawning item entities of
        // its own.
        if (entity.field_70170_p.field_72995_K) {
            return; // Les events de drop ne concernent que le serveur
        }

        // On vérifie que l'entité est dans la liste surveillée
        // EntityList.func_191301_a() donne la ResourceLocation enregistrée de l'entité
        ResourceLocation registryName = EntityList.func_191301_a(entity);
        // An entity with no registered name can never match the list.
        if (registryName == null) return;
        if (!ZombieDropsConfig.affectedEntities.contains(registryName.toString())) {
            return;
        }

        // Si le mode "remplacer"/"ajouter" est réglé sur remplacer, on efface les drops vanilla
        if (ZombieDropsConfig.replaceVanillaDrops) {
            // Clearing runs before the custom drops are added, so replace mode leaves only custom
            // items.
            event.getDrops().clear();
        }

        Random rand = entity.field_70170_p.field_73012_v;

        // Pour chaque pioche, on tire indépendamment pour déterminer si ce drop sort
        for (ZombieDropsConfig.DropEntry dropEntry : ZombieDropsConfig.drops) {
            // roll lies in [0, 100), and the drop happens when roll < chance: a chance of 18
            // passes 18% of the time.
            float roll = rand.nextFloat() * 100f; // valeur entre 0.0 et 100.0
            if (roll >= dropEntry.chancePercent) {
                continue; // le drop n'aura pas lieu pour cet item
            }

            // The range includes both ends: min 1, max 2 gives range 2, nextInt gives 0 or 1, so
            // the count is 1 or 2. When max < min, range <= 0 and the count is min.
            int range = dropEntry.maxCount - dropEntry.minCount + 1;
            int count = dropEntry.minCount + (range > 0 ? rand.nextInt(range) : 0);
            // Stacks of zero or negative size are never added.
            if (count <= 0) continue;

            ItemStack stack = new ItemStack(dropEntry.item, count);
            EntityItem entityItem = new EntityItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, stack);
            event.getDrops().add(entityItem);
        }
    }
}
