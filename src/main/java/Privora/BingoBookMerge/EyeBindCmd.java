/*
 * Server command that binds a dojutsu item to a player. It picks the target, either the sender or
 * a named player, and takes the first ItemDojutsu.Base stack from three of that player's slots. It
 * writes the player's UUID into the stack's tag, gives the stack a random colour if it has none,
 * and renames it after the player. Each failure is reported to the sender and stops the command
 * before any change.
 */
package Privora.BingoBookMerge;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.narutomod.item.ItemDojutsu;

public class EyeBindCmd extends CommandBase
{
    @Override
    public String func_71517_b()
    {
        return "BindDojutsu";

    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "/BindDojutsu <Player>(Optional)";
    }

    @Override
    public int func_82362_a()
    {
        return 2;

    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos)
    {
        // Only the first argument, the player, gets suggestions, taken from the server's list. Any
        // other position gets an empty list.
        if (args.length == 1)
        {
            return func_71530_a(args, server.func_71213_z());
        }
        return Collections.emptyList();
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
    {
        EntityPlayer player;
        // With no argument, the sender itself must be a player, so a call from a non-player sender
        // without a name fails with No Player found.
        if (args.length <1)
        {
            if (!(sender.func_174793_f() instanceof EntityPlayer))
            {
                sender.func_145747_a(new TextComponentString(TextFormatting.DARK_GRAY + "No Player found"));
                return;
            }
            player = (EntityPlayer) sender.func_174793_f();
        }
        else {
             player = server.func_184103_al().func_152612_a(args[0]);
             if (player == null)
             {
                 sender.func_145747_a(new TextComponentString(TextFormatting.DARK_GRAY + "No Player found"));
                 return;
             }
        }
        // The UUID is stored as two longs, its most and least significant halves, under
        // player_idMost and player_idLeast.
        long uuidm = player.func_110124_au().getMostSignificantBits();
        long uuidl = player.func_110124_au().getLeastSignificantBits();
        ItemStack helmet;
        // Slots are checked in a fixed order: func_184614_ca, then armour list index 3, then
        // func_184592_cb. The first ItemDojutsu.Base found wins, even if a later slot also holds
        // one.
        if (player.func_184614_ca().func_77973_b() instanceof ItemDojutsu.Base) helmet = player.func_184614_ca();
        else if (player.field_71071_by.field_70460_b.get(3).func_77973_b() instanceof ItemDojutsu.Base) helmet = player.field_71071_by.field_70460_b.get(3);
        else if (player.func_184592_cb().func_77973_b() instanceof ItemDojutsu.Base) helmet = player.func_184592_cb();
        else {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "No valid eyes found"));
            return;
        }
        helmet.func_77983_a("player_idMost", new NBTTagLong(uuidm));
        helmet.func_77983_a("player_idLeast", new NBTTagLong(uuidl));
        long col = helmet.func_77978_p().func_74763_f("color");
        // A colour of 0 counts as unset, so a stored colour is never replaced. The random value
        // lies from 111111111 to 999999999: Math.random() of 0.5 gives 444444444 + 111111111 =
        // 555555555. Since it is at least 111111111, a generated colour is never 0.
        if (col == 0)
        {
            long color = (long) (Math.random()* 888888888 + 111111111);
            helmet.func_77983_a("color", new NBTTagLong(color));
        }
        helmet.func_151001_c(player.func_70005_c_() + "'s " + helmet.func_77973_b().func_77653_i(helmet));
    }

}
