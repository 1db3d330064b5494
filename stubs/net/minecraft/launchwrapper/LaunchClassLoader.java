// Stand-in for LaunchWrapper's LaunchClassLoader: loads the game and its mods, passing each class through the transformers.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LaunchClassLoader extends URLClassLoader {
    private final ClassLoader parent = getClass().getClassLoader();
    private final List<IClassTransformer> transformers = new ArrayList<>();
    /** Loaded by the parent loader: the JDK, ASM and the launcher itself. */
    private final List<String> classLoaderExceptions = new ArrayList<>(Arrays.asList("java.", "javax.", "sun.", "org.objectweb.asm.", "net.minecraft.launchwrapper."));
    /** Loaded here, but never transformed. */
    private final List<String> transformerExceptions = new ArrayList<>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, null);
    }

    public void registerTransformer(String name) {
        try {
            transformers.add((IClassTransformer) loadClass(name).newInstance());
        } catch (Exception | LinkageError e) {
            System.err.println("Could not register the class transformer " + name + ": " + e);
        }
    }

    public List<IClassTransformer> getTransformers() {
        return transformers;
    }

    public void addClassLoaderExclusion(String prefix) {
        classLoaderExceptions.add(prefix);
    }

    public void addTransformerExclusion(String prefix) {
        transformerExceptions.add(prefix);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        for (String prefix : classLoaderExceptions) {
            if (name.startsWith(prefix)) return parent.loadClass(name);
        }
        URL resource = findResource(name.replace('.', '/') + ".class");
        // Throws before any transformer runs; LaunchWrapper's passes null bytes to the
        // transformers, so one can supply a class that has no file.
        if (resource == null) throw new ClassNotFoundException(name);
        try (InputStream in = resource.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            byte[] bytes = out.toByteArray();
            if (transformerExceptions.stream().noneMatch(name::startsWith)) {
                // The name goes in as both names; LaunchWrapper's maps the second through a
                // registered name transformer.
                for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
            }
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
