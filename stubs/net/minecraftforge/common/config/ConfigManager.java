// Stand-in for Forge's ConfigManager: syncs a mod's @Config classes with config/<name>.cfg, in Forge's format.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

public class ConfigManager {
    private static final Map<String, List<Class<?>>> configs = new HashMap<>();

    /** Called by the mod loader for each @Config class it finds. */
    public static void register(Class<?> config) {
        configs.computeIfAbsent(config.getAnnotation(Config.class).modid(), k -> new ArrayList<>()).add(config);
    }

    /** Sets the static fields from the file; where it is absent, first writes the current values into it. */
    public static void sync(String modid, Config.Type type) {
        // Unlike Forge, an existing file is only read: fields missing from it keep their values,
        // are never added and the file is not saved back.
        for (Class<?> config : configs.getOrDefault(modid, Collections.emptyList())) {
            Config annotation = config.getAnnotation(Config.class);
            File file = new File(Loader.configDir, (annotation.name().isEmpty() ? modid : annotation.name()) + ".cfg");
            try {
                if (!file.exists()) write(config, annotation.category(), file);
                read(config, file);
            } catch (IOException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static List<Field> fields(Class<?> config) {
        List<Field> fields = new ArrayList<>();
        for (Field field : config.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) fields.add(field);
        }
        return fields;
    }

    private static void write(Class<?> config, String category, File file) throws IOException, IllegalAccessException {
        StringBuilder out = new StringBuilder("# Configuration file\n\n" + category + " {\n");
        for (Field field : fields(config)) {
            Config.Comment comment = field.getAnnotation(Config.Comment.class);
            if (comment != null) for (String line : comment.value()) out.append("    # ").append(line).append('\n');
            Class<?> type = field.getType();
            // Only double[] is written as a list; Forge writes lists for other array types too.
            if (type == double[].class) {
                out.append("    D:").append(field.getName()).append(" <\n");
                for (double value : (double[]) field.get(null)) out.append("        ").append(value).append('\n');
                out.append("     >\n\n");
            } else {
                String prefix = type == boolean.class ? "B" : type == int.class ? "I" : type == String.class ? "S" : "D";
                out.append("    ").append(prefix).append(':').append(field.getName()).append('=').append(field.get(null)).append("\n\n");
            }
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), out.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Categories and braces are not tracked, so a key line counts in any block; Forge reads only
     * the class's category.
     */
    private static void read(Class<?> config, File file) throws IOException, IllegalAccessException {
        Map<String, Field> byName = new HashMap<>();
        for (Field field : fields(config)) byName.put(field.getName(), field);
        Field array = null;
        List<Double> values = new ArrayList<>();
        for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String line = raw.trim();
            if (array != null) {
                if (line.equals(">")) {
                    array.set(null, values.stream().mapToDouble(Double::doubleValue).toArray());
                    array = null;
                } else if (!line.isEmpty()) {
                    values.add(Double.parseDouble(line));
                }
            } else if (line.matches("D:\\S+ <")) {
                array = byName.get(line.substring(2, line.length() - 2));
                values.clear();
            } else if (line.matches("[BIDS]:[^=]+=.*")) {
                Field field = byName.get(line.substring(2, line.indexOf('=')));
                if (field != null) field.set(null, parse(field.getType(), line.substring(line.indexOf('=') + 1)));
            }
        }
    }

    /**
     * Unlike Forge, other types such as enums or maps come back as the raw string.
     */
    private static Object parse(Class<?> type, String value) {
        if (type == boolean.class) return Boolean.parseBoolean(value);
        if (type == int.class) return Integer.parseInt(value);
        if (type == float.class) return Float.parseFloat(value);
        if (type == double.class) return Double.parseDouble(value);
        return value;
    }
}
