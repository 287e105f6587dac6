// Stand-in for Minecraft's Fireball.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.*;

/**
 * Concrete here; Minecraft's Fireball is abstract.
 */
public class Fireball extends Entity {
    public Fireball() { super(EntityType.FIREBALL); }
}
