/*
 * Lists the distinct item names a given entity type can drop, by rolling its loot table many times
 * and collecting what comes out. Two entity types skip the rolls and return one fixed item name.
 * Any other type is turned into an entity for a server level, and resolveLootTable picks its
 * table. Each roll then builds a fresh loot context with that entity, a fixed origin, a fixed
 * damage source and a shared fake player, and nonEmptyDrops discards empty stacks. Types that
 * don't yield a LivingEntity produce an empty list.
 */
package it.loris.mobcapture.loot;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

public final class CageriumLootTableDrops {
    /**
     * One fixed profile is passed to FakePlayerFactory on every call, so every preview asks for
     * the same fake player.
     */
    private static final GameProfile PREVIEW_PROFILE = new GameProfile(
            UUID.fromString("5b580441-d54a-38f1-1120-e3842a80632b"), "[spawnbound]");
    /**
     * More rolls surface rarer drops: an item with a 1% chance per roll appears at least once in
     * 128 rolls about 72% of the time (1 - 0.99^128).
     */
    private static final int PREVIEW_ROLLS = 128;

    private CageriumLootTableDrops() {
    }

    public static List<String> find(MinecraftServer server, EntityType<?> entityType) {
        if (entityType == EntityType.f_20496_) {
            return List.of(Items.f_42686_.m_41466_().getString());
        }
        if (entityType == EntityType.f_20565_) {
            return List.of(Items.f_42104_.m_41466_().getString());
        }

        ServerLevel level = server.m_129783_();
        if (entityType.m_20615_(level) instanceof LivingEntity entity) {
            FakePlayer player = FakePlayerFactory.get(level, PREVIEW_PROFILE);
            LootTable lootTable = resolveLootTable(server, entity);
            // Deduplicates by display name while keeping first-seen order, so an item seen in roll
            // 0 and again in roll 90 is listed once, in its roll-0 position.
            LinkedHashSet<String> drops = new LinkedHashSet<>();
            for (int roll = 0; roll < PREVIEW_ROLLS; roll++) {
                // A new context per roll draws on the level's random source, so separate rolls can
                // give different drops.
                LootContext context = new LootContext.Builder(level)
                        .m_78977_(level.f_46441_)
                        .m_78972_(LootContextParams.f_81455_, entity)
                        .m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(BlockPos.f_121853_))
                        .m_78972_(LootContextParams.f_81457_, DamageSource.f_19318_)
                        .m_78984_(LootContextParams.f_81458_, player)
                        .m_78984_(LootContextParams.f_81456_, player)
                        .m_78963_(player.m_36336_())
                        .m_78975_(LootContextParamSets.f_81415_);
                for (ItemStack drop : nonEmptyDrops(lootTable.m_79129_(context))) {
                    drops.add(drop.m_41786_().getString());
                }
            }
            // The returned copy is unmodifiable and keeps the set's order.
            return List.copyOf(drops);
        }
        return List.of();
    }

    // Falls back to the entity's own loot table when "entities/<path>" is empty.
    private static LootTable resolveLootTable(MinecraftServer server, LivingEntity entity) {
        ResourceLocation entityId = entity.m_6095_().getRegistryName();
        // An entity id "ns:cow" becomes the table path "ns:entities/cow".
        LootTable lootTable = server.m_129898_().m_79217_(
                new ResourceLocation(entityId.m_135827_(), "entities/" + entityId.m_135815_()));
        return lootTable == LootTable.f_79105_ ? server.m_129898_().m_79217_(entity.m_5743_()) : lootTable;
    }

    /**
     * Returns a new unmodifiable list without empty stacks, and an empty list for empty input.
     */
    static List<ItemStack> nonEmptyDrops(List<ItemStack> drops) {
        return drops.stream().filter(drop -> !drop.m_41619_()).toList();
    }
}
