/*
 * Decides whether an entity, or an entity id such as "minecraft:creeper", may grief. Until the
 * config manager exists it returns Constants.DEFAULT_GRIEFING. After that it defers to canGrief.
 * refuse is simply the negation of allow.
 */
package io.github.meldaria.better_mob_griefing_gamerule;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class BMGG_Router {

    public static boolean allow(Entity entity) {

        String id = EntityType.getKey(entity.getType()).toString();

        return allow(id);
    }

    public static boolean allow(String id) {
        if(BMGG_MainData.ConfigManager == null){
            return Constants.DEFAULT_GRIEFING;
        }

        return BMGG_MainData.ConfigManager.canGrief(id);
    }

    public static boolean refuse(Entity entity) {
        return !allow(entity);
    }

    public static boolean refuse(String id) {
        return !allow(id);
    }
}
