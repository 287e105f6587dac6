// Stand-in for Minecraft's Zombie, and its kinds by entity type.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.*;

public class Zombie extends Entity {
    public Zombie(EntityType<?> type) { super(type); }
    /**
     * Always true here; Minecraft returns a per-zombie flag that starts false.
     */
    public boolean canBreakDoors() { return true; }
}
