/*
 * Stops a server explosion from interacting with blocks when the router refuses the entity behind
 * it. The hook runs at the start of interactWithBlocks and cancels the whole call, so none of the
 * target blocks are handled. The direct source entity is checked first, then the shadowed source
 * field is matched as a fireball or wither skull against the ghast or wither id.
 */
package io.github.meldaria.better_mob_griefing_gamerule.mixin;

import io.github.meldaria.better_mob_griefing_gamerule.BMGG_Router;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.hurtingprojectile.Fireball;
import net.minecraft.world.entity.projectile.hurtingprojectile.WitherSkull;
import net.minecraft.world.level.ServerExplosion;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerExplosion.class)
public class ExplosionMixin {
    /**
     * Mirrors the explosion's own source field, which may be null; instanceof below is false for
     * null.
     */
    @Shadow
    @Final
    @Nullable
    private Entity source;


    @Inject(
            method = "interactWithBlocks",
            at = @At("HEAD"),
            cancellable = true
    )
    private void bmgg$interactWithBlocks_(List<BlockPos> targetBlocks, CallbackInfo ci) {
        var entity = ((ServerExplosion)(Object)this).getDirectSourceEntity();
        // With no direct source entity every check is skipped, the projectile ones included, and
        // blocks are affected as usual.
        if(entity==null) return;
        if(BMGG_Router.refuse(entity)){
            CancelExplosion(ci);
        }
        // Projectiles are checked against the mob that fires them
        if(source instanceof Fireball && BMGG_Router.refuse("minecraft:ghast")) {
            CancelExplosion(ci);
        }
        if(source instanceof WitherSkull && BMGG_Router.refuse("minecraft:wither")){
            CancelExplosion(ci);
        }
    }






    @Unique
    private static void CancelExplosion(CallbackInfo ci){
        ci.cancel();
    }

}
