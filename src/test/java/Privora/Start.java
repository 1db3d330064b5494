package Privora;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.server.MinecraftServer;
import net.narutomod.PlayerTracker;

import org.junit.runners.BlockJUnit4ClassRunner;

/**
 * Runs each test class inside the launcher's transforming class loader, where the stand-in server
 * is booted once, as the start boots it.
 */
public class Start extends BlockJUnit4ClassRunner {
    private static LaunchClassLoader loader;
    public static MinecraftServer server;

    public Start(Class<?> test) throws Exception {
        super(inside(test));
    }

    private static synchronized Class<?> inside(Class<?> test) throws Exception {
        if (loader == null) {
            loader = Launch.setup();
            for (String prefix : new String[]{"org.junit.", "junit.", "org.hamcrest."}) loader.addClassLoaderExclusion(prefix);
            loader.loadClass(Start.class.getName()).getMethod("boot").invoke(null);
        }
        return loader.loadClass(test.getName());
    }

    /** A new game folder whose config sets MC_XP_REQ to 5, then the server's start. */
    public static void boot() throws Exception {
        File game = Files.createTempDirectory("game").toFile();
        File config = new File(game, "config/AHZNB`S TWEAKS CONFIG.cfg");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "general {\n    I:MC_XP_REQ=5\n}\n".getBytes(StandardCharsets.UTF_8));
        server = MinecraftServer.start(game);
    }

    /** Runs console lines; answers what they printed. */
    public static String console(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) server.console(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    public static EntityPlayerMP player(String name) {
        return server.func_184103_al().func_152612_a(name);
    }

    /** A player that logs in (permission level 1) with this much battle XP. */
    public static EntityPlayerMP ninja(String name, double battleXp) {
        console("login " + name + " 1");
        PlayerTracker.addBattleXp(player(name), battleXp, false);
        return player(name);
    }

    /** Marks the stack as the player's, as narutomod does: player_id for eyes, OwnerIdKey for jutsu. */
    public static ItemStack owned(ItemStack stack, EntityPlayer player, String key) {
        stack.func_77983_a(key + "Most", new NBTTagLong(player.func_110124_au().getMostSignificantBits()));
        stack.func_77983_a(key + "Least", new NBTTagLong(player.func_110124_au().getLeastSignificantBits()));
        return stack;
    }
}
