/*
 * Makes a zombie report that it cannot break doors whenever BMGG_Router.refuse refuses that zombie
 * instance.
 */
package io.github.meldaria.better_mob_griefing_gamerule.mixin.Zombie;

import io.github.meldaria.better_mob_griefing_gamerule.BMGG_Router;

import net.minecraft.world.entity.monster.zombie.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Zombie.class)
public abstract class ZombieMixin {
    @Inject(method = "canBreakDoors" ,
    at = @At("HEAD"),
            cancellable = true
    )
    private void bmgg$canBreakDoors(CallbackInfoReturnable<Boolean> cir) {
        // The zombie itself is passed so the router judges this entity; if it is not refused, the
        // original canBreakDoors result stands.
        if(BMGG_Router.refuse((Zombie)(Object)this)){
            cir.setReturnValue(false);
        }
    }
}
