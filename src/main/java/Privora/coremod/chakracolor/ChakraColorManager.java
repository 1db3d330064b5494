/*
 * Keeps each player's chakra colour in the player's entity NBT under "ChakraColor" and sends it to
 * that player's client as an S2CColour message, both on login and whenever the command changes it.
 * A static map from name to colour holds the colours reserved for the Special choice.
 */
package Privora.coremod.chakracolor;

import Privora.AHZNBSTweaks;
import Privora.coremod.networking.S2CColour;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@Mod.EventBusSubscriber()
public class ChakraColorManager {
    private static Map<String,Integer> special = new HashMap<String,Integer>();

    @SubscribeEvent()
    public static void onjoin(PlayerEvent.PlayerLoggedInEvent event){
        EntityPlayer player = event.player;
        NBTTagCompound playerdata = player.getEntityData();
        if (!playerdata.func_74764_b("ChakraColor")){
            playerdata.func_74768_a("ChakraColor",0xFF00FFFF);
        }
        // The map is filled only when it is empty, which happens at the first login after startup,
        // so it stays empty until a player has joined.
        if (special.isEmpty()){
            special.put("ExamplePlayer",-0xFFB8F8);
        }
        AHZNBSTweaks.INSTANCE.sendTo(new S2CColour(playerdata.func_74762_e("ChakraColor")), (EntityPlayerMP) player);
    }

    public static void ChangeChakraColour(EntityPlayer player,int colour){
        NBTTagCompound playerdata = player.getEntityData();
        // Colour 0 is the Special choice. A player with no entry in special gets two error
        // messages and keeps the stored colour, while a player with an entry has that entry stored
        // and sent instead.
        if (colour == 0 && !special.containsKey(player.func_70005_c_())){
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "No special colour found for player with name " + player.func_70005_c_()));
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Contact Marlow if you think this is a mistake"));
        }
        else if (colour == 0 && special.containsKey(player.func_70005_c_())){
            int nc = special.get(player.func_70005_c_());
            playerdata.func_74768_a("ChakraColor",nc);
            AHZNBSTweaks.INSTANCE.sendTo(new S2CColour(nc), (EntityPlayerMP) player);
        }
        else {
            playerdata.func_74768_a("ChakraColor",colour);
            AHZNBSTweaks.INSTANCE.sendTo(new S2CColour(colour), (EntityPlayerMP) player);
        }
    }
}
