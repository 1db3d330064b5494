// Stand-in for LaunchWrapper's Launch: makes the transforming class loader, has FML register the coremods, then starts the server inside it.
package net.minecraft.launchwrapper;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Launch {
    public static LaunchClassLoader classLoader;

    /** The arguments go to the server: the game folder. */
    public static void main(String[] args) throws Exception {
        setup().loadClass("net.minecraft.server.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    public static LaunchClassLoader setup() throws Exception {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(entry).toURI().toURL());
        classLoader = new LaunchClassLoader(urls.toArray(new URL[0]));
        Thread.currentThread().setContextClassLoader(classLoader);
        classLoader.loadClass("net.minecraftforge.fml.relauncher.CoreModManager").getMethod("handleLaunch", LaunchClassLoader.class).invoke(null, classLoader);
        return classLoader;
    }
}
