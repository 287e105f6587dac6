/*
 * Holds the two shared static managers and creates them once the server is up. The config is
 * rooted at the world folder, so each world keeps its own griefing settings.
 */
package io.github.meldaria.better_mob_griefing_gamerule;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class BMGG_MainData {

    static BMGG_ConfigManager ConfigManager;
    static BMGG_LanguageManager LanguageManager;

    public static void init(MinecraftServer server) {
        ConfigManager = new BMGG_ConfigManager(server.getWorldPath(LevelResource.ROOT));
        ConfigManager.load();

        LanguageManager = new BMGG_LanguageManager();
        LanguageManager.init();
    }

}
