package io.github.meldaria.better_mob_griefing_gamerule;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class BMGG_Compat {

    public static boolean hasCommandLevel(CommandSourceStack source, int level) {
        return source.hasPermission(level);
    }

    public static Identifier getIdBy(ResourceKey<?> key) {
        return key.identifier();
    }
}
