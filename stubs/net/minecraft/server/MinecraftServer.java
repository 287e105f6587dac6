// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;

public record MinecraftServer(Path worldDir, PlayerList getPlayerList) {
    public Path getWorldPath(LevelResource resource) { return worldDir.resolve(resource.id()); }
}
