/*
 * Hooks the enderman's AI step so that, whenever BMGG_Router refuses griefing for the enderman id,
 * the block it carries is cleared before the rest of that step runs.
 */
package io.github.meldaria.better_mob_griefing_gamerule.mixin;

import io.github.meldaria.better_mob_griefing_gamerule.BMGG_Router;

import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/// 规则禁止末影人破坏时，每次 AI 更新都清空其手持的方块
@Mixin(EnderMan.class)
public abstract class BMGG_EndermanMixin {
    /**
     * Shadow of the enderman's own setter, letting the mixin clear the carried block on the target
     * instance.
     */
    @Shadow public abstract void setCarriedBlock(@Nullable BlockState blockState);

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void bmgg$aiStep_(CallbackInfo ci) {
        if (BMGG_Router.refuse("minecraft:enderman")) {
            // Runs on every AI step while refused, so a block picked up before the rule changed is
            // cleared too.
            this.setCarriedBlock(null);
        }
    }
}
