/*
 * Runs a scripted session of the mod outside a running client. It registers a zombie type, its
 * spawn egg and four plain items, boots GameHost with MobCaptureMod and the run directory, puts in
 * a one-pool loot table for the zombie, and joins a player holding 16 of the chosen orb and 16 of
 * the other kind. It then hovers the egg twice and throws the chosen orb at a zombie and again at
 * a block. After each throw it prints the last action-bar text, the last sound, the new item
 * entities and the inventory. The loot table can only go in after boot, once game.server exists.
 */
package it.loris.mobcapture.example;

import it.loris.mobcapture.MobCaptureMod;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import standin.GameHost;

/**
 * Plays the game's part with the stand-in in stubs/: loads the mod from run/, shows a zombie spawn
 * egg's tooltip, then throws an orb at a zombie and one more at a block.
 * Arguments: the orb (capture_orb or reinforced_capture_orb) and the zombie's health (0 to 20).
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        String orbName = args.length > 0 ? args[0] : "capture_orb";
        // A second argument that is no number makes Float.parseFloat throw NumberFormatException
        // before anything is registered.
        float health = args.length > 1 ? Float.parseFloat(args[1]) : 20.0F;

        // The game's zombie, its spawn egg and its loot table, registered before the mod loads.
        EntityType<Mob> zombie = EntityType.Builder.<Mob>m_20704_((type, level) -> new Mob(type, level) { },
                MobCategory.MONSTER).m_20712_("zombie");
        zombie.setRegistryName(new ResourceLocation("zombie"));
        ForgeRegistries.ENTITIES.register(zombie);
        Item egg = new SpawnEggItem(zombie, 0x00AFAF, 0x799C65, new Item.Properties())
                .setRegistryName(new ResourceLocation("zombie_spawn_egg"));
        ForgeRegistries.ITEMS.register(egg);
        // One pool holding all four stacks, so the tooltip has these four items to list once the
        // server has replied.
        List<ItemStack> pool = new ArrayList<>();
        for (String name : List.of("rotten_flesh", "iron_ingot", "carrot", "potato")) {
            Item item = new Item(new Item.Properties()).setRegistryName(new ResourceLocation(name));
            ForgeRegistries.ITEMS.register(item);
            pool.add(new ItemStack(item));
        }

        GameHost game = GameHost.boot(MobCaptureMod.class, Path.of("run"));
        // Keyed entities/zombie in the default namespace, which matches the zombie's id in the way
        // the tooltip lookup expects; List.of(pool) makes a single pool.
        game.server.m_129898_().put(new ResourceLocation("entities/zombie"), new LootTable(List.of(pool)));
        ServerPlayer player = game.join("Player");
        // Picks whichever orb was not named: capture_orb gives the reinforced one, and any other
        // name gives the plain one.
        Item other = orbName.equals("capture_orb")
                ? MobCaptureMod.REINFORCED_CAPTURE_ORB.get() : MobCaptureMod.CAPTURE_ORB.get();
        player.m_150109_().m_6836_(0, new ItemStack(
                ForgeRegistries.ITEMS.getValue(new ResourceLocation(MobCaptureMod.MOD_ID, orbName)), 16));
        player.m_150109_().m_6836_(1, new ItemStack(other, 16));

        // The first hover only starts the request to the server and shows a loading line.
        System.out.println("Tooltip of the zombie spawn egg: " + text(game.hover(new ItemStack(egg))));
        // The reply was handled as queued work in between, so this hover finds the drops cached.
        System.out.println("Once the server answered:        " + text(game.hover(new ItemStack(egg))));

        // Made from the type and given the health argument through m_21153_. It is then added to
        // the level so the hit finds a live entity.
        Mob target = zombie.m_20615_(game.level);
        target.m_21153_(health);
        game.level.m_7967_(target);
        System.out.println("\nThrowing a " + orbName + " at a zombie with health " + health);
        throwAt(game, player, new EntityHitResult(target));
        // A capture removes the mob, while a failure or a refund leaves it in place.
        System.out.println("The zombie is " + (target.m_146910_() ? "gone" : "still there"));

        System.out.println("\nThrowing a " + orbName + " at a block");
        // A block hit never captures, so this throw shows the refund: the orb lands back where it
        // hit, as the kind that was thrown.
        throwAt(game, player, new BlockHitResult(new Vec3(0.5D, 64.0D, 3.5D), Direction.UP, new BlockPos(0, 64, 3), false));
    }

    private static void throwAt(GameHost game, ServerPlayer player, HitResult hit) {
        // List.copyOf freezes the entities that existed before the throw, so later additions do
        // not change the snapshot.
        List<Entity> before = List.copyOf(game.level.entities);
        // Uses the held item as a right-click would, which adds the orb to the level. The orb is
        // the first entity added after the snapshot, at index before.size(), and it is hit
        // directly with the given result instead of flying.
        player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(game.level, player, InteractionHand.MAIN_HAND);
        ((Projectile) game.level.entities.get(before.size())).m_6532_(hit);

        // Both lookups take the last entry and throw IndexOutOfBoundsException if the hit left no
        // message or no sound.
        System.out.println("Action bar: " + player.actionBar.get(player.actionBar.size() - 1).getString());
        System.out.println("Sound: " + game.level.playedSounds.get(game.level.playedSounds.size() - 1));
        List<ItemStack> dropped = new ArrayList<>();
        for (Entity entity : game.level.entities) {
            // Only item entities absent from the snapshot count, so items dropped by an earlier
            // throw are not listed again.
            if (entity instanceof ItemEntity item && !before.contains(item)) {
                dropped.add(item.m_32055_());
            }
        }
        System.out.println("Lying where the orb landed: " + dropped);
        List<ItemStack> inventory = new ArrayList<>();
        // Walks all m_6643_ slots in order and keeps those where m_41619_ is false.
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            if (!player.m_150109_().m_8020_(slot).m_41619_()) {
                inventory.add(player.m_150109_().m_8020_(slot));
            }
        }
        System.out.println("Inventory: " + inventory);
    }

    private static List<String> text(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }
}
