// Stand-in for Minecraft's I18n: no translations are loaded, so a key reads as itself.
package net.minecraft.util.text.translation;

public class I18n {
    public static String func_74838_a(String key) {
        return key;
    }
}
