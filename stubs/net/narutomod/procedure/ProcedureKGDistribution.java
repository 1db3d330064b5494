// Stand-in for narutomod's ProcedureKGDistribution: gives a player one kekkei genkai at random.
package net.narutomod.procedure;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.util.text.TextComponentString;
import net.narutomod.item.ItemByakugan;
import net.narutomod.item.ItemJutsu;
import net.narutomod.item.ItemSharingan;

public class ProcedureKGDistribution {
    /** Each kekkei genkai's advancement id and its item. */
    public static final Map<String, Item> KEKKEI_GENKAI = new LinkedHashMap<>();
    private static final Random random = new Random();

    static {
        KEKKEI_GENKAI.put("narutomod:sharinganopened", ItemSharingan.helmet);
        KEKKEI_GENKAI.put("narutomod:byakuganopened", ItemByakugan.helmet);
        for (String name : new String[]{"bakuton", "futton", "hyoton", "jiton", "jinton", "ranton", "shakuton", "shikotsumyaku", "yooton", "mokuton"}) {
            String id = name.equals("jinton") ? "narutomod:kekkei_tota_awakened" : "narutomod:" + name + "_acquired";
            KEKKEI_GENKAI.put(id, new ItemJutsu.Base("narutomod:" + name, Character.toUpperCase(name.charAt(0)) + name.substring(1)));
        }
    }

    /** Grants the advancement and gives the item, owned by the player: eyes by player_id, jutsu by OwnerIdKey. */
    public static void executeProcedure(Map<String, Object> dependencies) {
        EntityPlayerMP player = (EntityPlayerMP) dependencies.get("entity");
        List<String> ids = new ArrayList<>(KEKKEI_GENKAI.keySet());
        String id = ids.get(random.nextInt(ids.size()));
        ProcedureUtils.grantAdvancement(player, id, true);
        ItemStack stack = new ItemStack(KEKKEI_GENKAI.get(id), 1);
        String owner = stack.func_77973_b() instanceof ItemJutsu.Base ? "OwnerIdKey" : "player_id";
        stack.func_77983_a(owner + "Most", new NBTTagLong(player.func_110124_au().getMostSignificantBits()));
        stack.func_77983_a(owner + "Least", new NBTTagLong(player.func_110124_au().getLeastSignificantBits()));
        player.field_71071_by.addItemStackToInventory(stack);
        player.func_145747_a(new TextComponentString("You have awakened " + stack.func_82833_r()));
    }
}
