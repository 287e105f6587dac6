/*
 * NeoForge entry point that connects the mod to server events. Once the server has started,
 * BMGG_MainData.init builds the config and language managers for the running world. When commands
 * are registered, the /bmgg tree is added to the dispatcher. Both listeners are static nested
 * classes that @EventBusSubscriber picks up.
 */
package io.github.meldaria.better_mob_griefing_gamerule;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

@Mod(Constants.MOD_ID)
public class BMGG_Main {

    public BMGG_Main() {
        Constants.ModOnInitialize();
    }


    @EventBusSubscriber(modid = Constants.MOD_ID)
    public static class ServerEvents {

        @SubscribeEvent
        public static void onServerStarted(ServerStartedEvent event) {
            BMGG_MainData.init(event.getServer());
        }
    }

    @EventBusSubscriber(modid = Constants.MOD_ID)
    public static class ServerCommandsEvents {

        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            BMGG_Commands.register(
                    event.getDispatcher(),
                    event.getBuildContext());
        }
    }

}
