/*
 * Defines the /chakracolour command. A player names one entry of ColourChoices, and the command
 * turns it into an int colour and hands it, with the player, to
 * ChakraColorManager.ChangeChakraColour, which stores and sends it. Enum names are collected once
 * into a static list that also serves tab completion for the first argument.
 */
package Privora.coremod.chakracolor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class ChakraColorCommands extends CommandBase {
    private static List<String> colours = new ArrayList<String>();

    static {
        for (ColourChoices C : ColourChoices.values()){
            if (C != null){
              colours.add(C.name());
            }
        }
    }

    @Override
    public String func_71517_b() {
        return "chakracolour";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/chakracolour <Colour>";
    }

    @Override
    public int func_82362_a() {
        return 1;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Returns every colour name for the first argument, unfiltered by what has been typed, and
        // nothing for later arguments.
        if (args.length == 1) {
            return colours;
        }
        return Collections.emptyList();
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

        if (args.length < 1) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Missing Colour"));
            return;
        }
        else if (args.length == 1) {
            // Senders that are not players are rejected because the colour is stored on, and sent
            // to, a player.
            if (! (sender.func_174793_f() instanceof EntityPlayer)){
                sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Command can only be used by a player"));
                return;
            }
            EntityPlayer player = (EntityPlayer) sender.func_174793_f();
            System.out.println(Arrays.toString(args));
            int colour;
            try {
                // valueOf is case-sensitive and needs the exact enum name: "Light_gray" works,
                // while "red" or "light_gray" land in the catch and report an unknown colour.
                colour = ColourChoices.valueOf(args[0]).colour;
            } catch (IllegalArgumentException e) {
                sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Unknown Colour " + args[0]));
                return;
            }
            ChakraColorManager.ChangeChakraColour(player,colour);
        } else {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Too many command arguments"));
        }

    }

    enum ColourChoices{
        /**
         * Entries built from a Color store its hashCode, which for java.awt.Color is the packed
         * ARGB int; for example, Color.RED gives 0xFFFF0000. Special stores 0, which
         * ChangeChakraColour treats as a request for the per-player colour.
         */
        Red(Color.RED),Blue(Color.BLUE),Yellow(Color.yellow),Light_gray(Color.lightGray),Default(0xFF00FFFF),Green(Color.green),Dark_gray(Color.darkGray),Pink(Color.pink),Orange(Color.orange),White(Color.white),Special(0);

        private int colour;

        ColourChoices(Color c){
            colour = c.hashCode();
        }
        ColourChoices(int c){
            colour = c;
        }
    }

}
