// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;

public class EntityType<T extends Entity> {
    public static final Registry<EntityType<?>> REGISTRY = new Registry<>(Registries.ENTITY_TYPE);
    public static final EntityType<?> FIREBALL = register("fireball");
    public static final EntityType<?> WITHER_SKULL = register("wither_skull");
    public static final EntityType<?> ENDERMAN = register("enderman");
    public static final EntityType<?> ENDER_DRAGON = register("ender_dragon");

    static {
        // Registers only these few types, unlike Minecraft's full list.
        for (String name : "creeper tnt ghast wither zombie husk drowned pig player".split(" ")) {
            register(name);
        }
    }

    private static EntityType<?> register(String name) { return REGISTRY.register(Identifier.parse(name), new EntityType<>()); }
    public static Identifier getKey(EntityType<?> type) { return REGISTRY.getKey(type); }
}
