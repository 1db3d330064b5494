// Stand-in for Minecraft's GameRules: named rules held as strings, doFireTick on by default.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new HashMap<>();

    /**
     * Only doFireTick is preset; Minecraft's GameRules presets every vanilla rule.
     */
    public GameRules() {
        rules.put("doFireTick", "true");
    }

    public boolean func_82765_e(String name) {
        return rules.containsKey(name);
    }

    public void func_180262_a(String name, String value, ValueType type) {
        rules.put(name, value);
    }

    public boolean func_82766_b(String name) {
        return Boolean.parseBoolean(rules.get(name));
    }

    public enum ValueType {
        ANY_VALUE, BOOLEAN_VALUE, NUMERICAL_VALUE
    }
}
