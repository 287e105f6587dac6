// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPE = EntityType.REGISTRY;
    public static final Map<Object, Registry<?>> REGISTRY = Map.of(Registries.ENTITY_TYPE, ENTITY_TYPE);
}
