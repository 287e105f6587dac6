package io.github.meldaria.better_mob_griefing_gamerule;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

/**
 * Holds per-entity griefing flags keyed by entity id, stored as pretty-printed JSON in
 * BMGG/config.json under the given directory.
 */
public class BMGG_ConfigManager {

    public static class ConfigData {
        public boolean defaultGriefing = Constants.DEFAULT_GRIEFING;

        public Map<String, Boolean> entities = new HashMap<>();
    }

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    final File file;
    ConfigData data;

    public BMGG_ConfigManager(Path configDir) {
        this.file = configDir.resolve("BMGG/config.json").toFile();
    }

    public void load() {

        // On first run, writes a file listing every registered entity with the default value.
        if (!file.exists()) {
            data = createDefault();
            save();
            return;
        }

        try (Reader reader = new FileReader(file)) {
            data = GSON.fromJson(reader, ConfigData.class);
            // An empty file parses to null.
            if (data == null) {
                data = createDefault();
            }

            // Adds entity types registered since the file was written, without touching existing
            // entries.
            sync();

        } catch (Exception e) {
            e.printStackTrace();
            // A read or parse failure falls back to defaults in memory. The file stays as it is
            // until the next save overwrites it.
            data = createDefault();
        }
    }

    public void sync() {
        // 更新实体数据
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {

            Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(type);

            // putIfAbsent keeps user choices, so only missing ids get the current default.
            data.entities.putIfAbsent(id.toString(), data.defaultGriefing);
        }
    }

    public void save() {
        try {
            //noinspection ResultOfMethodCallIgnored
            file.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(file)) {
                GSON.toJson(data, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean canGrief(String entityId) {
        if(data == null) {
            return Constants.DEFAULT_GRIEFING;
        }
        // Ids not in the map follow defaultGriefing.
        return data.entities.getOrDefault(entityId, data.defaultGriefing);
    }

    public void setGriefing(String entityId, boolean value) {
        data.entities.put(entityId, value);
    }

    public void setDefault(boolean value) {
        data.defaultGriefing = value;
    }

    private ConfigData createDefault() {

        ConfigData cfg = new ConfigData();

        cfg.defaultGriefing = Constants.DEFAULT_GRIEFING;

        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {

            Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(type);

            cfg.entities.put(id.toString(), cfg.defaultGriefing);
        }

        return cfg;
    }

    public void resetDefault() {
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {

            Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(type);

            data.entities.put(id.toString(), data.defaultGriefing);
        }
    }
}
