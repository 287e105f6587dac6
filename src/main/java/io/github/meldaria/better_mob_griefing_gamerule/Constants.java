/*
 * Shared constants: the mod id used for registration, the "BMGG" logger, and true as the griefing
 * answer before the config loads.
 */
package io.github.meldaria.better_mob_griefing_gamerule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "better_mob_griefing_gamerule";

    public static final Logger LOGGER = LoggerFactory.getLogger("BMGG");

    public static final boolean DEFAULT_GRIEFING = true;

    public static void ModOnInitialize() {
    }

}
