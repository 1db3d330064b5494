/*
 * Drives the mod's five commands through Start.console inside the launcher class loader. Players
 * log in with "login name [level]", and commands run from the console or as a player with "as
 * name". Each test then asserts on what the commands left: entity NBT, armour and inventory
 * stacks, kekkei genkai advancements, ReplacementMethod.colour and the printed chat lines. Static
 * AHZNBSTweaksConfig flags are put back before the final assert, so a failing assert still leaves
 * the shared config as it found it.
 */
package Privora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Privora.coremod.AHZNBSTweaksConfig;
import Privora.coremod.chakracolor.ReplacementMethod;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.narutomod.item.ItemSharingan;
import net.narutomod.procedure.ProcedureKGDistribution;
import net.narutomod.procedure.ProcedureUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Start.class)
public class CommandTest {
    @Test
    public void chakracolourIsStoredSentAndResentAtLogin() {
        Start.console("login Sasuke 1");
        // Sasuke's first login leaves the colour at 0xFF00FFFF; the later asserts show it follows
        // whoever last set a colour or logged in.
        assertEquals(0xFF00FFFF, ReplacementMethod.colour);
        Start.console("as Sasuke /chakracolour Red");
        assertEquals(Color.RED.getRGB(), Start.player("Sasuke").getEntityData().func_74762_e("ChakraColor"));
        assertEquals(Color.RED.getRGB(), ReplacementMethod.colour);
        // ExamplePlayer's Special colour replaces Sasuke's Red. Logging Sasuke in again must
        // resend the Red stored in his ChakraColor entity data.
        Start.console("logout Sasuke", "login ExamplePlayer 1", "as ExamplePlayer /chakracolour Special");
        assertEquals(-0xFFB8F8, ReplacementMethod.colour);
        Start.console("login Sasuke 1");
        assertEquals(Color.RED.getRGB(), ReplacementMethod.colour);
    }

    @Test
    public void bindDojutsuBindsColoursAndRenamesTheWornEye() {
        Start.console("login Itachi 2");
        ItemStack eye = new ItemStack(ItemSharingan.helmet, 1);
        // Armour slot 3 is the head slot, where the dojutsu is worn.
        Start.player("Itachi").field_71071_by.field_70460_b.set(3, eye);
        Start.console("as Itachi /BindDojutsu");
        assertTrue(ProcedureUtils.isOriginalOwner(Start.player("Itachi"), eye));
        assertTrue(eye.func_77978_p().func_74763_f("color") >= 111111111);
        assertEquals("Itachi's Sharingan", eye.func_82833_r());
    }

    private static int held(EntityPlayerMP player) {
        int held = 0;
        // Counts the KEKKEI_GENKAI advancements the player holds; after a reroll exactly one must
        // remain.
        for (String id : ProcedureKGDistribution.KEKKEI_GENKAI.keySet()) if (ProcedureUtils.advancementAchieved(player, id)) held++;
        return held;
    }

    private static int items(EntityPlayerMP player) {
        int items = 0;
        // Counts the non-empty main-inventory stacks.
        for (ItemStack stack : player.field_71071_by.field_70462_a) if (!stack.isEmpty()) items++;
        return items;
    }

    @Test
    public void rerollTakesTheOldKekkeiGenkaiUnlessKeptAndHandsOutOne() {
        AHZNBSTweaksConfig.WOOD_REROLL = true;
        Start.console("login Neji");
        EntityPlayerMP neji = Start.player("Neji");
        // A kekkei genkai item with no tag has no owner, so it stays.
        neji.field_71071_by.addItemStackToInventory(new ItemStack(ProcedureKGDistribution.KEKKEI_GENKAI.get("narutomod:kekkei_tota_awakened"), 1));
        // Jinton's advancement is kekkei_tota_awakened; a reroll may hand it out again, so three rounds.
        for (int round = 0; round < 3; round++) {
            ProcedureUtils.grantAdvancement(neji, "narutomod:kekkei_tota_awakened", true);
            neji.field_71071_by.addItemStackToInventory(Start.owned(new ItemStack(ProcedureKGDistribution.KEKKEI_GENKAI.get("narutomod:kekkei_tota_awakened"), 1), neji, "OwnerIdKey"));
            Start.console("/Reroll Neji");
            // Each round, the owned item and its advancement are taken and one kekkei genkai is
            // handed out. One advancement is then left, plus two items: the untagged item and the
            // new one.
            assertEquals(1, held(neji));
            assertEquals(2, items(neji));
        }
        Start.console("/Reroll Neji true");
        // Reset before the assert, so a failure cannot leave WOOD_REROLL on. With "true" nothing
        // is taken, so the count goes from 2 to 3.
        AHZNBSTweaksConfig.WOOD_REROLL = false;
        assertEquals(3, items(neji));
    }

    @Test
    public void theFiveCommandsComplete() {
        Start.console("login Kakashi");
        // A trailing tab asks for completion of the last word. contains() ignores order, except in
        // the last expected string, where the BindDojutsu and Reroll answers must be adjacent.
        String out = Start.console("/rank a\t", "/rank add Kakas\t", "/rank delete Ch\t", "/setmyrank j\t", "/chakracolour \t", "/BindDojutsu Kak\t", "/Reroll Kakashi \t");
        for (String expected : new String[]{"[Server] add\n", "[Server] Kakashi\n", "[Server] Chuunin\n", "[Server] Jonin\n",
                "[Server] Red, Blue, Yellow, Light_gray, Default, Green, Dark_gray, Pink, Orange, White, Special\n", "[Server] Kakashi\n[Server] true, false\n"}) {
            assertTrue(expected, out.contains(expected));
        }
    }

    @Test
    public void commandsRefuseBadInput() {
        Start.console("login Sai 1");
        // A plain item fills slot 0, so "/BindDojutsu Sai" finds the player but no eye to bind.
        Start.player("Sai").field_71071_by.field_70462_a.set(0, new ItemStack(new Item("test:brush", "Brush"), 1));
        // Console lines print as [Server] and Sai's lines as [Sai]. The joined expectations pin
        // consecutive messages, such as the two "No Player found" lines before "No valid eyes
        // found".
        String out = Start.console("/nope", "/chakracolour Red", "as Sai /chakracolour", "as Sai /chakracolour Purple", "as Sai /chakracolour Special",
                "/BindDojutsu", "/BindDojutsu Nobody", "/BindDojutsu Sai", "/Reroll", "/Reroll Nobody");
        for (String expected : new String[]{"[Server] Unknown command", "[Server] Command can only be used by a player", "[Sai] Missing Colour",
                "[Sai] Unknown Colour Purple", "[Sai] No special colour found for player with name Sai",
                "[Server] No Player found\n[Server] No Player found\n[Server] No valid eyes found", "[Server] No valid player\n[Server] No valid player"}) {
            assertTrue(expected, out.contains(expected));
        }
    }
}
