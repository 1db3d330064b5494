// Stand-in for Minecraft's TextFormatting: the chat colour codes the mod uses.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_GRAY('8'), RED('c'), WHITE('f');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
