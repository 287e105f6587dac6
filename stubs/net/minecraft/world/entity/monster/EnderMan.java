// Stand-in for Minecraft's EnderMan.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class EnderMan extends Entity {
    private BlockState carriedBlock;

    public EnderMan() { super(EntityType.ENDERMAN); }
    /**
     * Empty here; Minecraft's runs the enderman's AI.
     */
    public void aiStep() { }
    public void setCarriedBlock(BlockState blockState) { carriedBlock = blockState; }
    public BlockState getCarriedBlock() { return carriedBlock; }
}
