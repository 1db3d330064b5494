/*
 * Listens for entity deaths and, when SOLO_MS is on, turns a plain Sharingan helmet into a
 * Mangekyo after a player kills a wolf whose func_184753_b UUID equals that player's
 * func_110124_au. The player must also have at least WOLF_MS_XP in the BATTLEXP entity-data value.
 * The new eye carries the killer's UUID split into two longs and a random colour. It is named
 * after the player, written into armour slot 3, and the Mangekyo advancement is granted.
 */
package Privora.BingoBookMerge;

import Privora.coremod.AHZNBSTweaksConfig;

import java.util.UUID;

import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagLong;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.narutomod.NarutomodModVariables;
import net.narutomod.item.ItemMangekyoSharingan;
import net.narutomod.item.ItemMangekyoSharinganObito;
import net.narutomod.item.ItemSharingan;
import net.narutomod.procedure.ProcedureUtils;

@Mod.EventBusSubscriber
public class SoloMS {

    @SubscribeEvent
    public static void MSDeath(LivingDeathEvent event){
        if(AHZNBSTweaksConfig.SOLO_MS && event.getEntity() instanceof EntityWolf && event.getSource().func_76346_g() instanceof EntityPlayer){
            EntityWolf wolf = (EntityWolf) event.getEntity();
            if (wolf.func_184753_b() == null) return;
            EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();
            UUID OwnerUUID = wolf.func_184753_b();
            UUID KillerUUID = player.func_110124_au();
            // Returns on an owner mismatch or too little BATTLEXP. With WOLF_MS_XP at 1000, a
            // value of 999.5 yields nothing and 1000 passes.
            if(!OwnerUUID.equals(KillerUUID) || player.getEntityData().func_74769_h(NarutomodModVariables.BATTLEXP) < AHZNBSTweaksConfig.WOLF_MS_XP) return;

            ItemStack helmet = player.field_71071_by.field_70460_b.get(3);
            // Only the plain ItemSharingan.helmet qualifies, so a player already wearing either
            // Mangekyo is skipped.
            if(helmet.func_77973_b() != ItemSharingan.helmet) return;
            // The worn Sharingan is consumed. Slot 3 is then overwritten with the new eye below.
            helmet.func_190918_g(1);
            // The UUID is stored as two NBT longs, player_idMost and player_idLeast, so it can be
            // rebuilt from the item later.
            long UUIDMost = KillerUUID.getMostSignificantBits();
            long UUIDLeast = KillerUUID.getLeastSignificantBits();

            // random 9-digit colour value
            long color = (long) (Math.random() * (999999999 - 111111111) + 111111111);

            ItemStack Mangekyo;

            // Each kill has an even chance of producing either Mangekyo variant.
            if(Math.random() < 0.5) {
                Mangekyo = new ItemStack(ItemMangekyoSharingan.helmet, 1);
            }
            else{
                Mangekyo = new ItemStack(ItemMangekyoSharinganObito.helmet, 1);
            }

            Mangekyo.func_190920_e(1);
            Mangekyo.func_77983_a("player_idMost", new NBTTagLong(UUIDMost));
            Mangekyo.func_77983_a("player_idLeast", new NBTTagLong(UUIDLeast));
            Mangekyo.func_77983_a("color",new NBTTagLong(color));
            Mangekyo.func_151001_c(player.func_70005_c_() + "'s " + Mangekyo.func_82833_r());

            player.field_71071_by.field_70460_b.set(3, Mangekyo);
            ProcedureUtils.grantAdvancement((EntityPlayerMP)  player, "narutomod:mangekyosharinganopened",  true);
        }
    }
}
