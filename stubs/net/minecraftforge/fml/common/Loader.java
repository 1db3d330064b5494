// Stand-in for FML's Loader: finds the mods beside the coremods, then constructs, subscribes and starts them.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.CoreModManager;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;

public class Loader {
    public static File configDir;
    private static final Map<String, Object> mods = new LinkedHashMap<>();

    public static boolean isModLoaded(String modid) {
        return mods.containsKey(modid);
    }

    /**
     * Reads the annotations of every class in the coremods' jars and folders without loading them,
     * as FML does, so that no class reaches the transformers before its config is read.
     */
    public static void load(File gameDir) throws Exception {
        configDir = new File(gameDir, "config");
        // narutomod is the host's own mod; every mod here is required-after it.
        Set<String> modClasses = new LinkedHashSet<>();
        modClasses.add("net.narutomod.NarutomodMod");
        Set<String> subscribers = new LinkedHashSet<>();
        Set<String> configs = new LinkedHashSet<>();
        List<String[]> injections = new ArrayList<>();
        for (File source : CoreModManager.modSources) {
            for (byte[] bytes : classes(source)) {
                ClassReader reader = new ClassReader(bytes);
                String name = reader.getClassName().replace('/', '.');
                reader.accept(new ClassVisitor(Opcodes.ASM5) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                        if (desc.equals("Lnet/minecraftforge/fml/common/Mod;")) modClasses.add(name);
                        if (desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) subscribers.add(name);
                        if (desc.equals("Lnet/minecraftforge/common/config/Config;")) configs.add(name);
                        return null;
                    }

                    @Override
                    public FieldVisitor visitField(int access, String field, String desc, String signature, Object value) {
                        return new FieldVisitor(Opcodes.ASM5) {
                            @Override
                            public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                                if (annotation.equals("Lnet/minecraftforge/common/capabilities/CapabilityInject;")) injections.add(new String[]{name, field});
                                return null;
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        ClassLoader loader = Loader.class.getClassLoader();
        // Unlike FML, which syncs each mod's @Config classes when it constructs the mod, they are
        // only registered here; the file is read only when ConfigManager.sync is called.
        for (String config : configs) ConfigManager.register(Class.forName(config, false, loader));
        for (String[] injection : injections) CapabilityManager.INSTANCE.addInjection(Class.forName(injection[0], false, loader).getDeclaredField(injection[1]));
        // Mods are constructed in scan order after narutomod; Mod.dependencies() is not read,
        // whereas FML sorts mods by their declared dependencies.
        for (String modClass : modClasses) {
            Class<?> type = Class.forName(modClass, true, loader);
            mods.put(type.getAnnotation(Mod.class).modid(), type.newInstance());
        }
        // Both sides' subscribers, as on an integrated server.
        for (String subscriber : subscribers) MinecraftForge.EVENT_BUS.register(Class.forName(subscriber, false, loader));
        // Both events carry nothing here; FML's pre-init event gives each mod its config
        // directory, logger and source file.
        dispatch(new FMLPreInitializationEvent());
        dispatch(new FMLInitializationEvent());
    }

    /** Calls each mod's @Mod.EventHandler methods that take this event. */
    public static void dispatch(Object event) throws IllegalAccessException, InvocationTargetException {
        for (Object mod : mods.values()) {
            for (Method method : mod.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
            }
        }
    }

    /** The class files of a folder or a jar. */
    private static List<byte[]> classes(File source) throws IOException {
        List<byte[]> classes = new ArrayList<>();
        try (FileSystem jar = source.isDirectory() ? null : FileSystems.newFileSystem(source.toPath(), (ClassLoader) null);
             Stream<Path> paths = Files.walk(jar == null ? source.toPath() : jar.getPath("/"))) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                if (path.toString().endsWith(".class")) classes.add(Files.readAllBytes(path));
            }
        }
        return classes;
    }
}
