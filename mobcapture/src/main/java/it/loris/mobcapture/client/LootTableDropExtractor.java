/*
 * Walks a loot table's JSON pools and entries, recursing into each entry's children, and gathers
 * the name of every item-typed entry in first-seen order without repeats. For example, an item
 * entry for bone followed by an alternatives entry whose children are bone and arrow yields [bone,
 * arrow].
 */
package it.loris.mobcapture.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;

/** Extracts de-duplicated item ids from Minecraft's JSON loot table pool/entry tree. */
public final class LootTableDropExtractor {
    private LootTableDropExtractor() {
    }

    public static List<String> itemIds(JsonObject lootTable) {
        LinkedHashSet<String> itemIds = new LinkedHashSet<>();
        // A table with no pools yields an empty list, and pools that are not objects or that lack
        // entries are skipped.
        JsonArray pools = lootTable.has("pools") ? lootTable.getAsJsonArray("pools") : new JsonArray();
        for (JsonElement poolElement : pools) {
            if (!poolElement.isJsonObject()) {
                continue;
            }
            JsonObject pool = poolElement.getAsJsonObject();
            if (!pool.has("entries")) {
                continue;
            }
            for (JsonElement entry : pool.getAsJsonArray("entries")) {
                collectItemIds(entry, itemIds);
            }
        }
        return List.copyOf(itemIds);
    }

    private static void collectItemIds(JsonElement element, LinkedHashSet<String> itemIds) {
        if (!element.isJsonObject()) {
            return;
        }
        JsonObject entry = element.getAsJsonObject();
        // A missing type becomes empty and matches neither item form, but the entry's children are
        // still walked.
        String type = entry.has("type") ? entry.get("type").getAsString() : "";
        // The game's own tables write the type with its namespace.
        if (("item".equals(type) || "minecraft:item".equals(type)) && entry.has("name")) {
            itemIds.add(entry.get("name").getAsString());
        }
        if (!entry.has("children")) {
            return;
        }
        for (JsonElement child : entry.getAsJsonArray("children")) {
            collectItemIds(child, itemIds);
        }
    }
}
