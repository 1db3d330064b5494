// Stand-in for the dedicated Minecraft server: starts the mods as Forge does, then takes console lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer implements ICommandSender {
    public final Map<String, CommandBase> commands = new HashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final WorldServer world;
    private final Map<String, NBTTagCompound> savedPlayers = new HashMap<>();
    private final Map<String, PlayerAdvancements> advancements = new HashMap<>();

    private MinecraftServer(WorldServer world) {
        this.world = world;
    }

    /** The game folder is the first argument (default: the current folder). */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(new File(args.length > 0 ? args[0] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.console(line);
            } catch (RuntimeException e) {
                System.out.println("Bad console line: " + e);
            }
        }
    }

    /** Loads the mods (construction, preInit, init), then the world, then posts server start. */
    public static MinecraftServer start(File gameDir) throws Exception {
        Loader.load(gameDir);
        MinecraftServer server = new MinecraftServer(new WorldServer(new File(gameDir, "world")));
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(server.world));
        Loader.dispatch(new FMLServerStartingEvent(server));
        System.out.println("Done: /<command>, login <name> [level], logout <name>, as <name> /<command>, tick [n], stop");
        return server;
    }

    /** One console line; a command line ending in a tab prints its completions instead of running. */
    public void console(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("login")) {
            login(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
        } else if (words[0].equals("logout")) {
            EntityPlayerMP player = online(words[1]);
            if (player == null) return;
            // Kept only in memory, so it is lost when the process ends, and no logged-out event is
            // posted, unlike Forge.
            savedPlayers.put(player.func_70005_c_(), player.writeToNBT());
            playerList.players.remove(player);
            world.playerEntities.remove(player);
            System.out.println(player.func_70005_c_() + " left the game");
        } else if (words[0].equals("as")) {
            EntityPlayerMP player = online(words[1]);
            if (player != null) command(player, line.substring(line.indexOf('/')));
        } else if (words[0].equals("tick")) {
            tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
        } else if (words[0].startsWith("/")) {
            command(this, line.substring(line.indexOf('/')));
        } else if (!words[0].isEmpty()) {
            System.out.println("Unknown console line: " + line.trim());
        }
    }

    private EntityPlayerMP online(String name) {
        EntityPlayerMP player = playerList.func_152612_a(name);
        if (player == null) System.out.println(name + " is not online");
        return player;
    }

    private void login(String name, int permissionLevel) {
        EntityPlayerMP player = new EntityPlayerMP(world, name, permissionLevel, advancements.computeIfAbsent(name, n -> new PlayerAdvancements()));
        NBTTagCompound saved = savedPlayers.get(name);
        if (saved != null) player.readFromNBT(saved);
        playerList.players.add(player);
        world.playerEntities.add(player);
        System.out.println(name + " joined the game");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void tick(int ticks) {
        // Only online players and what each rides age here; the real server ticks every entity in
        // each loaded world.
        for (int i = 0; i < ticks; i++) {
            for (EntityPlayerMP player : new ArrayList<>(playerList.players)) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                player.field_70173_aa++;
                if (player.func_184187_bx() != null) player.func_184187_bx().field_70173_aa++;
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
        }
    }

    private void command(ICommandSender sender, String text) {
        boolean complete = text.endsWith("\t");
        String[] words = complete ? text.substring(1, text.length() - 1).split(" ", -1) : text.substring(1).trim().split(" +");
        CommandBase command = commands.get(words[0]);
        // Arguments are passed as typed: no @p or @a selector is expanded, as Minecraft's command
        // handler does.
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (command == null) {
            sender.func_145747_a(new TextComponentString("Unknown command"));
        } else if (!sender.canUseCommand(command.func_82362_a())) {
            sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));
        } else if (complete) {
            // The target block is always null; Minecraft's passes the block the player is looking
            // at, if any.
            sender.func_145747_a(new TextComponentString(String.join(", ", command.func_184883_a(this, sender, args, null))));
        } else {
            try {
                command.func_184881_a(this, sender, args);
            } catch (CommandException e) {
                sender.func_145747_a(new TextComponentString(e.getMessage()));
            } catch (RuntimeException e) {
                sender.func_145747_a(new TextComponentString("An unknown error occurred while attempting to perform this command"));
            }
        }
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public String[] func_71213_z() {
        return playerList.players.stream().map(EntityPlayerMP::func_70005_c_).toArray(String[]::new);
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void func_145747_a(TextComponentString component) {
        System.out.println("[Server] " + component.getUnformattedText());
    }

    @Override
    public boolean canUseCommand(int permissionLevel) {
        return true;
    }

    @Override
    public Entity func_174793_f() {
        return null;
    }

    @Override
    public World func_130014_f_() {
        return world;
    }

    @Override
    public BlockPos func_180425_c() {
        return BlockPos.ORIGIN;
    }
}
