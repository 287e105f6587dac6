// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    private String text;
    private Style style = Style.EMPTY;

    MutableComponent(String text) { this.text = text; }
    public MutableComponent append(Component sibling) { return append(sibling.getString()); }
    public MutableComponent append(String sibling) { text += sibling; return this; }
    public MutableComponent withStyle(UnaryOperator<Style> updater) { style = updater.apply(style); return this; }
    @Override public String getString() { return text; }
    @Override public Style getStyle() { return style; }
}
