/*
 * Boots the mod, registers a zombie with a fourteen-pool loot table and a ghost with none, and
 * joins a player. It then hovers each egg in turn and compares the tooltip strings, so the
 * request, the reply and the caching run through the real channel.
 */
package it.loris.mobcapture.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.loris.mobcapture.TestGame;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

/** A spawn egg's tooltip asks the server for the drops over the channel, then lists them. */
class SpawnEggLootTooltipsTest {
    @TempDir
    Path gameDir;

    @Test
    void hoverAsksTheServerThenListsTheDrops() throws Exception {
        GameHost game = TestGame.boot(gameDir, null);
        ItemStack zombieEgg = new ItemStack(SpawnEggItem.m_43213_(TestGame.mob("test:zombie", "test:zombie_spawn_egg")));
        ItemStack ghostEgg = new ItemStack(SpawnEggItem.m_43213_(TestGame.mob("test:ghost", "test:ghost_spawn_egg")));
        List<List<ItemStack>> pools = new ArrayList<>();
        List<String> lines = new ArrayList<>(List.of("item.test.zombie_spawn_egg", "Possible drops:"));
        // Each pool holds one drop. The expected lines keep the first twelve and end with a count
        // of the rest: 14 - 12 = 2.
        for (int drop = 0; drop < 14; drop++) {
            pools.add(List.of(new ItemStack(TestGame.item("test:drop_" + drop))));
            // null marks drops 12 and 13, which the tooltip leaves out; removeIf takes them away
            // before the summary line is added.
            lines.add(drop < 12 ? "  - item.test.drop_" + drop : null);
        }
        lines.removeIf(line -> line == null);
        lines.add("  ...and 2 more");
        // Keyed test:entities/zombie to match the test:zombie id; the ghost gets no table at all.
        game.server.m_129898_().put(new ResourceLocation("test:entities/zombie"), new LootTable(pools));
        game.join("Player");

        // The first hover sends the request and shows the loading line; by the second, the reply
        // has been cached.
        assertEquals(List.of("item.test.zombie_spawn_egg", "Possible drops: loading..."), text(game.hover(zombieEgg)));
        assertEquals(lines, text(game.hover(zombieEgg)));
        // No drops: the section is hidden, and not asked for again.
        text(game.hover(ghostEgg));
        assertEquals(List.of("item.test.ghost_spawn_egg"), text(game.hover(ghostEgg)));
        assertEquals(List.of("item.test.ghost_spawn_egg"), text(game.hover(ghostEgg)));
    }

    static List<String> text(List<Component> tooltip) {
        return tooltip.stream().map(Component::getString).toList();
    }
}
