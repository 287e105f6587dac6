// Stand-in for Minecraft's WitherSkull.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.*;

public class WitherSkull extends Entity {
    public WitherSkull() { super(EntityType.WITHER_SKULL); }
}
