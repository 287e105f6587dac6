// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }
    @Override public Iterator<T> iterator() { return byId.values().stream().map(Holder.Reference::value).iterator(); }

    public <V extends T> V register(Identifier id, V value) {
        byId.put(id, new Holder.Reference<>(new ResourceKey<>(key.identifier(), id), value));
        return value;
    }

    public Identifier getKey(T value) {
        return byId.values().stream().filter(holder -> holder.value() == value).findFirst().map(holder -> holder.key().identifier()).orElse(null);
    }
}
