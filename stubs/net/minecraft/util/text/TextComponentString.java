// Stand-in for Minecraft's TextComponentString: a chat message of plain text.
package net.minecraft.util.text;

public class TextComponentString {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    /** The text without its formatting codes, as the server console shows it. */
    public String getUnformattedText() {
        return text.replaceAll("\u00a7.", "");
    }
}
