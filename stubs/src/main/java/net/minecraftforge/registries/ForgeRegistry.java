// Stand-in for Forge's ForgeRegistry (not Forge): entries by name, in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(V value) {
        ResourceLocation name = ((ForgeRegistryEntry<?>) value).getRegistryName();
        if (entries.putIfAbsent(name, value) != null) {
            throw new IllegalStateException("Duplicate registration " + name);
        }
    }

    @Override
    public V getValue(ResourceLocation key) {
        // An unknown key gives null; Forge's item registry gives its default, air.
        return entries.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation name = ((ForgeRegistryEntry<?>) value).getRegistryName();
        return name != null && entries.get(name) == value ? name : null;
    }

    @Override
    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        return entries.entrySet().stream()
                .map(entry -> Map.entry(new ResourceKey<V>(entry.getKey()), entry.getValue()))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
