// Stand-in for Minecraft's ServerExplosion.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class ServerExplosion {
    private final Set<BlockPos> blocks;
    private final Entity source;

    public ServerExplosion(Set<BlockPos> blocks, Entity source) {
        this.blocks = blocks;
        this.source = source;
    }

    public Entity getDirectSourceEntity() { return source; }
    /**
     * Only empties the block set; Minecraft also damages entities.
     */
    public void explode() { interactWithBlocks(new ArrayList<>(blocks)); }
    private void interactWithBlocks(List<BlockPos> targetBlocks) { targetBlocks.forEach(blocks::remove); }
}
