/*
 * Loads translation tables from JSON files bundled in the mod's resources and turns a key plus
 * arguments into a chat component in a player's client language. init caches en_us and zh_cn, each
 * keyed by language code. tr looks a key up in the player's language, falls back to en_us and then
 * to the raw key, and fills placeholders with String.format.
 */
package io.github.meldaria.better_mob_griefing_gamerule;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

public class BMGG_LanguageManager {

    /**
     * Maps a language code such as "en_us" to that file's key-to-text map. It is filled only by
     * loadLang.
     */
    private final Map<String, Map<String, String>> LANG_CACHE = new HashMap<>();
    private final String DEFAULT_LANG = "en_us";

    public void init() {
        loadLang(DEFAULT_LANG);
        loadLang("zh_cn");
    }

    public void loadLang(String lang) {

        String path = "/assets/better_mob_griefing_gamerule/lang/" + lang + ".json";

        try (InputStream stream = BMGG_LanguageManager.class.getResourceAsStream(path)) {

            // A missing file is reported and skipped, which leaves that language uncached so its
            // lookups fall through to en_us.
            if (stream == null) {
                System.err.println("[BMGG] Missing lang file: " + lang);
                return;
            }

            JsonObject json = JsonParser
                    .parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8))
                    .getAsJsonObject();

            Map<String, String> map = new HashMap<>();

            // getAsString throws for a non-primitive value such as a nested object. The catch
            // below then drops the whole file, because the put into LANG_CACHE is never reached.
            json.entrySet().forEach(entry -> map.put(entry.getKey(), entry.getValue().getAsString()));

            LANG_CACHE.put(lang, map);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableComponent tr(ServerPlayer player, String key, Object... args) {

        // The client language is lowercased so that a code like "zh_CN" matches the cache key
        // "zh_cn".
        String lang = player.clientInformation()
                .language()
                .toLowerCase();

        String text = resolve(lang, key);

        Object[] formatted = new Object[args.length];

        for (int i = 0; i < args.length; i++) {
            // Every argument is turned into a string, so templates are expected to use %s
            // placeholders.
            formatted[i] = String.valueOf(args[i]);
        }

        return Component.literal(fmt(text, formatted));
    }

    private String resolve(String lang, String key) {

        Map<String, String> map = LANG_CACHE.get(lang);

        if (map != null && map.containsKey(key)) {
            return map.get(key);
        }

        Map<String, String> def = LANG_CACHE.get(DEFAULT_LANG);

        if (def != null && def.containsKey(key)) {
            return def.get(key);
        }

        return key;
    }

    /**
     * If the placeholders don't fit the arguments, the exception is swallowed and the template is
     * returned unformatted. Examples are a %d given a string, or two %s with one argument.
     */
    private String fmt(String text, Object... args) {
        try {
            return String.format(text, args);
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Between clear and init, lookups find nothing cached and fall back to returning the key
     * itself.
     */
    public void reload() {
        LANG_CACHE.clear();
        init();
    }
}
