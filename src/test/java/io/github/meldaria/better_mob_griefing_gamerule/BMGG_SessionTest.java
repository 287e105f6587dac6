package io.github.meldaria.better_mob_griefing_gamerule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/// Sessions on the stand-in server: lines that start with "> " are typed, the others must be printed in order.
class BMGG_SessionTest {
    @TempDir Path world;

    /** Players: alice (en_us, level 4), bob (zh_cn, 2), carol (fr_fr, 0). */
    private void session(String transcript) throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
                "host.Launcher", world.toString(), "alice:en_us:4", "bob:zh_cn:2", "carol:fr_fr:0").redirectErrorStream(true).start();
        server.getOutputStream().write((transcript.replaceAll("(?m)^(?!> ).*\n|^> ", "") + "stop\n").getBytes(StandardCharsets.UTF_8));
        server.getOutputStream().close();
        String out = "\n" + new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int at = 0;
        for (String line : transcript.replaceAll("(?m)^> .*\n", "").lines().toList()) {
            at = out.indexOf("\n" + line + "\n", at) + 1;
            assertTrue(at > 0, line + " is not printed in order:" + out);
        }
    }

    private JsonObject config() throws Exception {
        return JsonParser.parseString(Files.readString(world.resolve("BMGG/config.json"))).getAsJsonObject();
    }

    private long allowed() throws Exception {
        return config().getAsJsonObject("entities").entrySet().stream().filter(entity -> entity.getValue().getAsBoolean()).count();
    }

    @Test
    void aLaterStartKeepsTheConfigsValuesAndAddsMissingTypes() throws Exception {
        Files.createDirectories(world.resolve("BMGG"));
        Files.writeString(world.resolve("BMGG/config.json"), "{\"entities\": {\"minecraft:creeper\": false}}");
        session("""
        > alice /explode creeper
        [alice] 0 of 3 blocks broke
        > alice ?bmgg set minecraft:w
        [alice] minecraft:wither minecraft:wither_skull
        """);
    }

    @Test
    void setChangesOneEntityAndRefusesBadArguments() throws Exception {
        session("""
        > alice /bmgg set nothing false
        [alice] Can't find element 'nothing'
        > alice /bmgg set pig maybe
        [alice] Invalid boolean, expected 'true' or 'false' but found 'maybe'
        > alice /bmgg set creeper false
        [alice] Griefing of minecraft:creeper set to false
        [bob] [alice: 已将 minecraft:creeper 的破坏规则设为 false] Style[color=GRAY, italic=true]
        [main] INFO BMGG - [alice: Griefing of minecraft:creeper set to false]
        """);
        assertEquals(12, allowed());
    }

    @Test
    void setallChangesEveryEntity() throws Exception {
        session("""
        > alice /bmgg setall false
        [alice] Griefing of every entity set to false
        """);
        assertEquals(0, allowed());
    }

    @Test
    void setdefaultChangesOnlyTheDefault() throws Exception {
        session("""
        > alice /bmgg setdefault false
        [alice] Default griefing set to false
        """);
        assertTrue(!config().get("defaultGriefing").getAsBoolean());
        assertEquals(13, allowed());
    }

    @Test
    void resetdefaultPutsEveryEntityBackToTheDefault() throws Exception {
        session("""
        > alice /bmgg setdefault false
        > alice /bmgg resetdefault
        [alice] Every entity reset to the default griefing: false
        """);
        assertEquals(0, allowed());
    }

    @Test
    void setSuggestsTheMatchingEntityIds() throws Exception {
        session("""
        > alice ?bmgg set minecraft:cr
        [alice] minecraft:creeper
        """);
    }

    @Test
    void onlyLevelTwoOrMoreRunsBmgg() throws Exception {
        session("""
        > carol /bmgg setall false
        [carol] Unknown or incomplete command
        > bob /bmgg setdefault false
        [bob] 已将默认破坏规则设为 false
        """);
        assertEquals(13, allowed());
        assertTrue(!config().get("defaultGriefing").getAsBoolean());
    }

    @Test
    void messagesComeInEachPlayersLanguageOrElseEnglish() throws Exception {
        session("""
        > bob /bmgg setall true
        [bob] 已将所有实体的破坏规则设为 true
        [carol] [bob: Griefing of every entity set to true] Style[color=GRAY, italic=true]
        """);
    }

    @Test
    void explosionsBreakNoBlocksWhileTheirMobIsRefused() throws Exception {
        session("""
        > alice /explode fireball
        [alice] 3 of 3 blocks broke
        > alice /bmgg set creeper false
        > alice /bmgg set ghast false
        > alice /bmgg set wither false
        > alice /explode creeper
        [alice] 0 of 3 blocks broke
        > alice /explode fireball
        [alice] 0 of 3 blocks broke
        > alice /explode wither_skull
        [alice] 0 of 3 blocks broke
        """);
    }

    @Test
    void refusedEndermanDropsItsBlock() throws Exception {
        session("""
        > alice /enderman
        [alice] Enderman carries minecraft:grass_block
        > alice /bmgg set enderman false
        > alice /enderman
        [alice] Enderman carries nothing
        """);
    }

    @Test
    void refusedDragonBreaksNoBlocks() throws Exception {
        session("""
        > alice /dragon
        [alice] Dragon broke blocks: true
        > alice /bmgg set ender_dragon false
        > alice /dragon
        [alice] Dragon broke blocks: false
        """);
    }

    @Test
    void refusedZombieKindCannotBreakDoors() throws Exception {
        session("""
        > alice /bmgg set husk false
        > alice /zombie husk
        [alice] Zombie can break doors: false
        > alice /zombie zombie
        [alice] Zombie can break doors: true
        """);
    }
}
