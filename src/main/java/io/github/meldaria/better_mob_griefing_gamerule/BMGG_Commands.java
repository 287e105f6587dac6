/*
 * Registers the /bmgg command tree, which edits the per-entity griefing settings held by
 * BMGG_MainData.ConfigManager and tells players about each change. Each executing branch reads its
 * Brigadier arguments, updates the config through the manager, writes it to disk with save(), then
 * calls sendtr to send a translated confirmation. The tree is built when commands are registered.
 * The lambdas read the static managers in BMGG_MainData only when a command actually runs.
 */
package io.github.meldaria.better_mob_griefing_gamerule;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceArgument;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;

/**
 * Each executes lambda returns the constant 1, which is the repeated return value this warning
 * would flag.
 */
@SuppressWarnings("SameReturnValue")
public class BMGG_Commands {

    /**
     * Builds the root literal "bmgg" with four subcommands. The build context is what lets
     * ResourceArgument look up the entity type registry while parsing.
     */
    public static void register(
            CommandDispatcher<CommandSourceStack> dispatcher,
            CommandBuildContext context) {

        dispatcher.register(

                Commands.literal("bmgg")

                        // Permission
                        .requires(source -> BMGG_Compat.hasCommandLevel(source, 2))

                        // = bmgg set <entity> true/false ===============================
                        .then(Commands.literal("set")
                                .then(Commands.argument("entity", ResourceArgument.resource(context, Registries.ENTITY_TYPE))
                                        .suggests(BMGG_SuggestProvider::Entities)
                                        .then(Commands.argument("value", BoolArgumentType.bool())
                                                .executes(ctx -> {

                                                    // The argument is resolved against
                                                    // Registries.ENTITY_TYPE, so a name that isn't a
                                                    // registered entity type fails parsing before this
                                                    // lambda runs. Suggestions come from the config
                                                    // keys, but any registered type is accepted here.
                                                    Holder.Reference<EntityType<?>> entity = ResourceArgument.getResource(ctx, "entity", Registries.ENTITY_TYPE);
                                                    // The registry key becomes its namespaced string,
                                                    // for example "minecraft:creeper", the same form
                                                    // BMGG_Router builds from EntityType.getKey, so both
                                                    // sides look up the same config key.
                                                    String id = BMGG_Compat.getIdBy(entity.key()).toString();

                                                    boolean value = BoolArgumentType.getBool(ctx, "value");

                                                    // setGriefing changes the in-memory data, and the
                                                    // save right after it persists the change straight
                                                    // away.
                                                    BMGG_MainData.ConfigManager.setGriefing(id, value);
                                                    BMGG_MainData.ConfigManager.save();

                                                    // The id and the boolean are passed as strings to
                                                    // fill the translation's two format placeholders.
                                                    sendtr(ctx.getSource(), "bmgg.command.bmgg.set", id, String.valueOf(value));

                                                    return 1;
                                                })
                                        )
                                )
                        )

                        // = bmgg setall true/false ===============================
                        .then(Commands.literal("setall")
                                .then(Commands.argument("value", BoolArgumentType.bool())
                                        .executes(ctx -> {

                                            boolean value = BoolArgumentType.getBool(ctx, "value");

                                            // Only entity ids already present as keys in the
                                            // config's entities map are changed. This loop adds no
                                            // new ids.
                                            for (String key : BMGG_MainData.ConfigManager.data.entities.keySet()) {
                                                BMGG_MainData.ConfigManager.setGriefing(key, value);
                                            }

                                            // One save after the loop writes every changed entry
                                            // at once instead of once per entity.
                                            BMGG_MainData.ConfigManager.save();

                                            sendtr(ctx.getSource(), "bmgg.command.bmgg.setall", String.valueOf(value));

                                            return 1;
                                        })
                                )
                        )

                        // = bmgg resetdefault ===============================
                        .then(Commands.literal("resetdefault")
                                .executes(ctx -> {

                                    BMGG_MainData.ConfigManager.resetDefault();
                                    BMGG_MainData.ConfigManager.save();

                                    // The value reported is read from data.defaultGriefing after
                                    // resetDefault has run, so the message shows whatever default
                                    // the reset left in place.
                                    sendtr(ctx.getSource(), "bmgg.command.bmgg.resetdefault", String.valueOf(BMGG_MainData.ConfigManager.data.defaultGriefing));

                                    return 1;
                                })
                        )

                        // = bmgg setdefault true/false ===============================
                        .then(Commands.literal("setdefault")
                                .then(Commands.argument("value", BoolArgumentType.bool())
                                        .executes(ctx -> {

                                            boolean value = BoolArgumentType.getBool(ctx, "value");

                                            BMGG_MainData.ConfigManager.setDefault(value);
                                            BMGG_MainData.ConfigManager.save();
                                            sendtr(ctx.getSource(), "bmgg.command.bmgg.setdefault", String.valueOf(value));

                                            return 1;
                                        })
                                )
                        )
        );

    }

    /**
     * Sends the confirmation to everyone and logs it. The sender gets the plain text in their own
     * client language. Each other online player gets it in their own language, wrapped as "[Name:
     * text]" in gray italics. The log line uses the sender's translation.
     */
    private static void sendtr(
            CommandSourceStack source,
            String key,
            Object... args
    ) {

        MinecraftServer server = source.getServer();
        ServerPlayer sender = source.getPlayer();
        // When the source is not a player, for example the server console, the method returns
        // here. Nobody is messaged and nothing is logged, even though the config change has
        // already been saved.
        if (sender == null) {
            return;
        }
        var senderMsg = BMGG_MainData.LanguageManager.tr(sender, key, args);

        sender.sendSystemMessage(senderMsg);

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // The check is by reference identity. It skips the sender, who already received the
            // unwrapped version above.
            if (player == sender) {
                continue;
            }

            var msg = BMGG_MainData.LanguageManager.tr(player, key, args);

            var finalMsg = Component.literal("[" + sender.getName().getString() + ": ")
                    .append(msg)
                    .append("]")
                    .withStyle(
                            style -> style
                                    .withColor(ChatFormatting.GRAY)
                                    .withItalic(true)
                    );

            player.sendSystemMessage(finalMsg);
        }

        // This wrapped copy is built only for the log. getString flattens it to plain text, so the
        // gray italic style has no effect there.
        var systemMsg = Component.literal("[" + sender.getName().getString() + ": ")
                .append(senderMsg)
                .append("]")
                .withStyle(
                        style -> style
                                .withColor(ChatFormatting.GRAY)
                                .withItalic(true)
                );

        Constants.LOGGER.info(systemMsg.getString());
    }
}
