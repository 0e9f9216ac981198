/*
 * Feeds itemIds one loot table and checks the ids come out once each, in first-seen order. The
 * table mixes valid item entries with a tag entry, values that are not objects, a pool without
 * entries, and nested alternatives and group children. An empty object gives an empty list.
 */
package it.loris.mobcapture.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Item ids of a loot table's JSON. */
class LootTableDropExtractorTest {
    @Test
    void collectsItemIdsOfNestedEntriesOnceInFirstSeenOrder() {
        String table = """
                {"pools": [
                  {"entries": [
                    {"type": "minecraft:item", "name": "minecraft:bone"},
                    {"type": "minecraft:tag", "name": "minecraft:arrows"},
                    "not an object",
                    {"type": "alternatives", "children": [
                      {"type": "item", "name": "minecraft:arrow"},
                      {"type": "group", "children": [{"type": "item", "name": "minecraft:bone"}]},
                      {"type": "item"}
                    ]}
                  ]},
                  7,
                  {"rolls": 1},
                  {"entries": [{"type": "item", "name": "minecraft:bow"}]}
                ]}""";
        // bone comes first and its second sighting inside the group is dropped. The tag, the
        // string, the nameless item, the 7 and the rolls-only pool add nothing, and both
        // minecraft:item and bare item count as types.
        assertEquals(List.of("minecraft:bone", "minecraft:arrow", "minecraft:bow"),
                LootTableDropExtractor.itemIds(JsonParser.parseString(table).getAsJsonObject()));
        assertEquals(List.of(), LootTableDropExtractor.itemIds(JsonParser.parseString("{}").getAsJsonObject()));
    }
}
