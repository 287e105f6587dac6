// Stand-in for Minecraft's EnderDragon.
package net.minecraft.world.entity.boss.enderdragon;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;

public class EnderDragon extends Entity {
    public EnderDragon() { super(EntityType.ENDER_DRAGON); }
    /**
     * Drops every position; Minecraft checks each block.
     */
    public boolean checkWalls(Set<BlockPos> blocksInTheWay) { return blocksInTheWay.removeIf(block -> true); }
}
