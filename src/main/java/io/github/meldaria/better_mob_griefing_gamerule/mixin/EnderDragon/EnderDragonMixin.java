/*
 * Hooks the ender dragon's checkWalls method so that, when BMGG_Router.refuse reports the dragon's
 * id as refused, the method returns false at once and its own body never runs.
 */
package io.github.meldaria.better_mob_griefing_gamerule.mixin.EnderDragon;

import io.github.meldaria.better_mob_griefing_gamerule.BMGG_Router;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnderDragon.class)
public class EnderDragonMixin {
    @Inject(
            method = "checkWalls",
            at = @At("HEAD"),
            cancellable = true
    )
    private void bmgg$checkWalls(CallbackInfoReturnable<Boolean> cir) {
        if(BMGG_Router.refuse("minecraft:ender_dragon")){
            // Setting a return value on a cancellable HEAD injection also cancels the call; when
            // refuse is false the original method runs unchanged.
            cir.setReturnValue(false);
        }
    }
}
