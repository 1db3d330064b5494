/*
 * Provides the op-only /rank command, which assigns, reads and clears a player's rank capability
 * and creates, deletes and lists entries in RankManager's shared table. The execute method picks a
 * subcommand from the first argument, checks that enough arguments follow, and passes them to one
 * handler per subcommand. Handlers that change the table call saveRanks straight away, so the JSON
 * file stays in step with memory. Player targets must be exact online names, and every reply goes
 * back to the sender as a chat line.
 */
package Privora.coremod.ranks;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandRank extends CommandBase {

    @Override
    public String func_71517_b() {
        return "rank";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/rank <add|get|remove|create|list|delete>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Each case checks only a minimum argument count, so extra trailing arguments are ignored
        // rather than rejected.
        if (args.length < 1) {
            sender.func_145747_a(new TextComponentString("Usage: /rank <add|get|remove|create|list|delete>"));
            return;
        }
        // Subcommand names are lowercased, so "ADD" works, but the player and rank arguments keep
        // their case.
        switch (args[0].toLowerCase()) {
            case "add":
                if (args.length < 3) {
                    sender.func_145747_a(new TextComponentString("Usage: /rank add <player> <rank>"));
                    return;
                }
                handleAdd(server, sender, args[1], args[2]);
                break;
            case "remove":
                if (args.length < 2) {
                    sender.func_145747_a(new TextComponentString("Usage: /rank remove <player>"));
                    return;
                }
                handleRemove(server, sender, args[1]);
                break;
            case "get":
                if (args.length < 2) {
                    sender.func_145747_a(new TextComponentString("Usage: /rank get <player>"));
                    return;
                }
                handleGet(server, sender, args[1]);
                break;
            case "create":
                if (args.length < 3) {
                    sender.func_145747_a(new TextComponentString("Usage: /rank create <rank> <value>"));
                    return;
                }
                handleCreate(sender, args[1], args[2]);
                break;
            case "delete":
                if (args.length < 2) {
                    sender.func_145747_a(new TextComponentString("Usage: /rank delete <rank>"));
                    return;
                }
                handleDelete(sender, args[1]);
                break;
            case "list":
                handleList(sender);
                break;
            default:
                sender.func_145747_a(new TextComponentString("Unknown subcommand."));
        }
    }

    private void handleAdd(MinecraftServer server, ICommandSender sender, String playerName, String rankName) {
        if (playerName.startsWith("@")) {
            sender.func_145747_a(new TextComponentString("Selectors like '@a' are not supported. Use exact player names."));
            return;
        }
        // The rank is checked before the player lookup, so an unknown rank is reported even when
        // the player name is also wrong.
        if (!RankManager.isValidRank(rankName)) {
            sender.func_145747_a(new TextComponentString("Rank '" + rankName + "' does not exist."));
            return;
        }
        EntityPlayerMP player = server.func_184103_al().func_152612_a(playerName);
        if (player == null) {
            sender.func_145747_a(new TextComponentString("Player '" + playerName + "' not found."));
            return;
        }
        // If the player has no capability, nothing changes and no message is sent.
        IRank cap = player.getCapability(RankProvider.RANK_CAP, null);
         if (cap != null) {
            cap.setRank(rankName);
            // The rank's value is copied at assignment time. Later deleting or recreating that
            // rank does not change what the player already holds.
            cap.setValue(RankManager.getRankXP(rankName));
            sender.func_145747_a(new TextComponentString("Set rank of " + player.func_70005_c_() + " to " + rankName + "."));
        }
    }

    private void handleRemove(MinecraftServer server, ICommandSender sender, String playerName) {
        if (playerName.startsWith("@")) {
            sender.func_145747_a(new TextComponentString("Selectors like '@a' are not supported. Use exact player names."));
            return;
        }
        EntityPlayerMP player = server.func_184103_al().func_152612_a(playerName);
        if (player == null) {
            sender.func_145747_a(new TextComponentString("Player '" + playerName + "' not found."));
            return;
        }
        IRank cap = player.getCapability(RankProvider.RANK_CAP, null);
        if (cap != null) {
            // Clearing to an empty name and 0 is what handleGet and BattleXPCapHandler both treat
            // as having no rank, so clearing also lifts the XP cap.
            cap.setRank("");
            cap.setValue(0);
            sender.func_145747_a(new TextComponentString("Removed rank of " + player.func_70005_c_() + "."));
        }
    }

    private void handleGet(MinecraftServer server, ICommandSender sender, String playerName) {
        if (playerName.startsWith("@")) {
            sender.func_145747_a(new TextComponentString("Selectors like '@a' are not supported. Use exact player names."));
            return;
        }
        EntityPlayerMP player = server.func_184103_al().func_152612_a(playerName);
        if (player == null) {
            sender.func_145747_a(new TextComponentString("Player '" + playerName + "' not found."));
            return;
        }
        IRank cap = player.getCapability(RankProvider.RANK_CAP, null);
        // A null or empty rank name counts as unranked, and so does a missing capability.
        if (cap != null && cap.getRank() != null && !cap.getRank().isEmpty()) {
            sender.func_145747_a(new TextComponentString(player.func_70005_c_() + " has rank: " + cap.getRank() + " (" + cap.getValue() + " NXP)"));
        } else {
            sender.func_145747_a(new TextComponentString(player.func_70005_c_() + " has no rank."));
        }
    }

    private void handleCreate(ICommandSender sender, String rankName, String valueStr) {
        try {
            // The number is parsed before the existence check, so "create Genin abc" reports an
            // invalid value rather than a duplicate. Negative numbers parse fine, but
            // BattleXPCapHandler ignores values of 0 or below.
            int value = Integer.parseInt(valueStr);
            // Names are exact, case-sensitive map keys, so "genin" and "Genin" can both exist as
            // separate ranks.
            if (RankManager.isValidRank(rankName)) {
                sender.func_145747_a(new TextComponentString("Rank '" + rankName + "' already exists."));
                return;
            }
            // This writes into RankManager's live map directly; saveRanks then writes the whole
            // table to disk.
            RankManager.getRanks().put(rankName, value);
            RankManager.saveRanks();
            sender.func_145747_a(new TextComponentString("Created new rank '" + rankName + "' with value " + value + "."));
        } catch (NumberFormatException e) {
            sender.func_145747_a(new TextComponentString("Invalid value: " + valueStr));
        }
    }

    private void handleDelete(ICommandSender sender, String rankName) {
        if (!RankManager.isValidRank(rankName)) {
            sender.func_145747_a(new TextComponentString("Rank '" + rankName + "' does not exist."));
            return;
        }
        // Players who already hold this rank keep its name and value in their capability, because
        // only the table entry is removed.
        RankManager.getRanks().remove(rankName);
        RankManager.saveRanks();
        sender.func_145747_a(new TextComponentString("Deleted rank '" + rankName + "'."));
    }

    private void handleList(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString("Available Ranks:"));
        Map<String, Integer> ranks = RankManager.getRanks();
        // The list follows the map's iteration order, which is not sorted.
        for (Map.Entry<String, Integer> entry : ranks.entrySet()) {
            sender.func_145747_a(new TextComponentString("- " + entry.getKey() + " (" + entry.getValue() + " NXP)"));
        }
    }

    @Override
    public int func_82362_a() {
        return 2; // Require op permission level
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos) {
        // The first argument completes to subcommands. The second completes to online player names
        // for add, remove and get, or to rank names for delete. The third completes to rank names
        // for add only.
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"add", "get", "remove", "create", "list", "delete"});
        } else if (args.length == 2) {
            if (args[0].equalsIgnoreCase("add") || args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("get")) {
                return func_71530_a(args, server.func_71213_z());
            } else if (args[0].equalsIgnoreCase("delete")) {
                return func_175762_a(args, RankManager.getRanks().keySet());
            }
        } else if (args.length == 3 && args[0].equalsIgnoreCase("add")) {
            return func_175762_a(args, RankManager.getRanks().keySet());
        }
        return Collections.emptyList();
    }
}
