/*
 * Provides the op-only /setmyrank command, which gives one existing rank to a single player. A
 * player sender targets themself. Any other sender targets the nearest player within 10 blocks of
 * its position.
 */
package Privora.coremod.ranks;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;

public class CommandSetMyRank extends CommandBase {

    @Override
    public String func_71517_b() {
        return "setmyrank";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/setmyrank <rank>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Exactly one argument is accepted, so a rank name that contains spaces cannot be given.
        if (args.length != 1) {
            sender.func_145747_a(new TextComponentString("Usage: /setmyrank <rank>"));
            return;
        }

        String rankName = args[0];
        if (!RankManager.isValidRank(rankName)) {
            sender.func_145747_a(new TextComponentString("Rank '" + rankName + "' does not exist."));
            return;
        }

        EntityPlayerMP player;

        // The target is chosen only after the rank name has been validated.
        if (sender instanceof EntityPlayerMP) {
            player = (EntityPlayerMP) sender;
        } else {
            // Command block or console, find nearest player
            WorldServer world = (WorldServer) sender.func_130014_f_();
            EntityPlayer target = world.func_184137_a(
                    sender.func_180425_c().func_177958_n(),
                    sender.func_180425_c().func_177956_o(),
                    sender.func_180425_c().func_177952_p(),
                    10.0D, false);
            // This test also rejects null, which is the result when no player is in range.
            if (!(target instanceof EntityPlayerMP)) {
                sender.func_145747_a(new TextComponentString("No nearby multiplayer player found to assign the rank."));
                return;
            }
            player = (EntityPlayerMP) target;
        }

        IRank cap = player.getCapability(RankProvider.RANK_CAP, null);
        if (cap != null) {
            cap.setRank(rankName);
            // As with /rank add, the value is copied now and does not follow later edits to the
            // table.
            cap.setValue(RankManager.getRankXP(rankName));
            player.func_145747_a(new TextComponentString("Your rank has been set to: " + rankName));
            // The names are compared so that a player setting their own rank gets only the single
            // message above.
            if (!player.func_70005_c_().equals(sender.func_70005_c_())) {
                sender.func_145747_a(new TextComponentString("Set rank of " + player.func_70005_c_() + " to " + rankName));
            }
        } else {
            sender.func_145747_a(new TextComponentString("Could not access rank capability."));
        }
    }

    @Override
    public int func_82362_a() {
        return 2; // OP permission
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos) {
        if (args.length == 1) {
            return func_175762_a(args, RankManager.getRanks().keySet());
        }
        return Collections.emptyList();
    }
}
