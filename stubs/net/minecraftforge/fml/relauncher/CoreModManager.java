// Stand-in for FML's CoreModManager: finds each FMLCorePlugin in the classpath's manifests and registers its transformers.
package net.minecraftforge.fml.relauncher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import net.minecraft.launchwrapper.LaunchClassLoader;

public class CoreModManager {
    /** The jars and folders whose coremod also holds a mod (FMLCorePluginContainsFMLMod). */
    public static final List<File> modSources = new ArrayList<>();

    /**
     * Only class path entries are scanned here, and they are not sorted; FML also scans the mods
     * folder and sorts plugins by their SortingIndex.
     */
    public static void handleLaunch(LaunchClassLoader loader) throws Exception {
        for (URL url : loader.getURLs()) {
            File source = new File(url.toURI());
            Manifest manifest = manifest(source);
            Attributes attributes = manifest == null ? null : manifest.getMainAttributes();
            if (attributes == null || attributes.getValue("FMLCorePlugin") == null) continue;
            IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(attributes.getValue("FMLCorePlugin"), true, loader).newInstance();
            IFMLLoadingPlugin.TransformerExclusions exclusions = plugin.getClass().getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
            if (exclusions != null) for (String exclusion : exclusions.value()) loader.addTransformerExclusion(exclusion);
            // Unlike FML, this stub never calls injectData or runs the setup class.
            for (String transformer : plugin.getASMTransformerClass()) loader.registerTransformer(transformer);
            if (Boolean.parseBoolean(attributes.getValue("FMLCorePluginContainsFMLMod"))) modSources.add(source);
        }
    }

    private static Manifest manifest(File source) throws IOException {
        if (source.isFile()) {
            try (JarFile jar = new JarFile(source)) {
                return jar.getManifest();
            }
        }
        File file = new File(source, "META-INF/MANIFEST.MF");
        if (!file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            return new Manifest(in);
        }
    }
}
