// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.chat.*;

public record ServerPlayer(String name, ClientInformation clientInformation) {
    public Component getName() { return Component.literal(name); }

    /**
     * Prints to stdout instead of messaging the player.
     */
    public void sendSystemMessage(Component message) {
        Style style = message.getStyle();
        System.out.println("[" + name + "] " + message.getString() + (style.equals(Style.EMPTY) ? "" : " " + style));
    }
}
