/*
 * Supplies tab completion for the entity argument of /bmgg set from the keys of the loaded
 * config's entities map, or no suggestions when that data is null. It only proposes ids already in
 * the config, while the argument itself accepts any registered entity type.
 */
package io.github.meldaria.better_mob_griefing_gamerule;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;

public class BMGG_SuggestProvider {
    public static CompletableFuture<Suggestions> Entities(CommandContext<CommandSourceStack> ctx, SuggestionsBuilder builder) {
        BMGG_ConfigManager.ConfigData cfg = BMGG_MainData.ConfigManager.data;
        if(cfg == null) return Suggestions.empty();
        return SharedSuggestionProvider.suggest(cfg.entities.keySet(), builder);
    }
}
