/*
 * Checks each patch the coremod's transformers make to narutomod by calling the patched code
 * directly. The patches cover the battle XP ceiling, the chakra bar colour, the level that opens
 * chakra, the Sharingan dodge and Mangekyo thresholds, the jutsu XP multiplier and the Amaterasu
 * gamerule. The last test checks that unrelated classes come back as the same byte array. Config
 * statics are changed only around the call that reads them and put back before the assert.
 */
package Privora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Privora.coremod.AHZNBSTweaksConfig;

import java.awt.Color;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.DamageSource;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.narutomod.PlayerTracker;
import net.narutomod.block.BlockAmaterasuBlock;
import net.narutomod.gui.overlay.OverlayChakraDisplay;
import net.narutomod.item.ItemJutsu;
import net.narutomod.item.ItemSharingan;
import net.narutomod.procedure.ProcedureKGDistribution;
import net.narutomod.procedure.ProcedureSharinganHelmetTickEvent;
import net.narutomod.procedure.ProcedureUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Start.class)
public class TransformerTest {
    @Test
    public void battleXpCeilingIsMaxNxp() {
        // maxNxp is read while the XP is added, so 1000 is clipped to 500 even though the ceiling
        // is reset before the assert.
        AHZNBSTweaksConfig.maxNxp = 500;
        EntityPlayerMP player = Start.ninja("Gai", 1000);
        AHZNBSTweaksConfig.maxNxp = 200000;
        assertEquals(500, PlayerTracker.getBattleXp(player), 0);
    }

    @Test
    public void chakraBarIsDrawnInTheReceivedColour() {
        Start.console("login Karin 1", "as Karin /chakracolour Green");
        assertEquals(Color.GREEN.getRGB(), OverlayChakraDisplay.eventHandler());
    }

    @Test
    public void chakraOpensAtMcXpReqLevels() {
        EntityPlayerMP player = Start.ninja("Obito", 100);
        // Level 7 is at least the MC_XP_REQ of 5 from the boot config, so the login event opens
        // chakra.
        player.field_71068_ca = 7;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertTrue(player.getEntityData().func_74767_n("chakraOpened"));
    }

    @Test
    public void sharinganDodgesAtSharinganDodgeRate() {
        EntityPlayerMP player = Start.ninja("Shisui", 100);
        player.field_71071_by.field_70460_b.set(3, new ItemStack(ItemSharingan.helmet, 1));
        AHZNBSTweaksConfig.sharinganDodgeRate = 1;
        // A rate of 1 cancels every attack, so post returns true; a rate of 0 cancels none. 0.6 is
        // restored afterwards.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, new DamageSource("mob", null))));
        AHZNBSTweaksConfig.sharinganDodgeRate = 0;
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, new DamageSource("mob", null))));
        AHZNBSTweaksConfig.sharinganDodgeRate = 0.6f;
    }

    @Test
    public void mangekyoAwakensAtMSReq() {
        EntityPlayerMP player = Start.ninja("Izuna", 100);
        // MSReq 50 is below Izuna's 100 battle XP, so one run of the helmet tick procedure grants
        // the advancement.
        AHZNBSTweaksConfig.MSReq = 50;
        ProcedureSharinganHelmetTickEvent.executeProcedure(Collections.singletonMap("entity", player));
        AHZNBSTweaksConfig.MSReq = 1000;
        assertTrue(ProcedureUtils.advancementAchieved(player, "narutomod:mangekyosharinganopened"));
    }

    @Test
    public void jutsuXpIsMultipliedByJXPMult() {
        ItemJutsu.Base jutsu = (ItemJutsu.Base) ProcedureKGDistribution.KEKKEI_GENKAI.get("narutomod:bakuton_acquired");
        ItemStack stack = new ItemStack(jutsu, 1);
        // The JutsuXpTransformer patch multiplies the 10 by JXPMult 3 at the start of the method,
        // so 30 is stored.
        AHZNBSTweaksConfig.JXPMult = 3;
        jutsu.addCurrentJutsuXp(stack, 10);
        AHZNBSTweaksConfig.JXPMult = 1;
        assertEquals(30, jutsu.getCurrentJutsuXp(stack));
    }

    @Test
    public void amaterasuSpreadsOnlyWhileAmaterasuticks() {
        World world = Start.server.func_130014_f_();
        BlockAmaterasuBlock.BlockCustom fire = new BlockAmaterasuBlock.BlockCustom();
        // updateTick reads amaterasuticks in place of doFireTick. That rule is false after boot,
        // so only setting it true lets the fire tick.
        assertFalse(fire.updateTick(world));
        world.func_82736_K().func_180262_a("amaterasuticks", "true", GameRules.ValueType.BOOLEAN_VALUE);
        assertTrue(fire.updateTick(world));
        world.func_82736_K().func_180262_a("amaterasuticks", "false", GameRules.ValueType.BOOLEAN_VALUE);
    }

    @Test
    public void otherClassesPassThroughUnchanged() throws IOException {
        byte[] chakra = Files.readAllBytes(Paths.get("target/classes/net/narutomod/Chakra.class"));
        // Every registered transformer must hand back the identical array for a class it doesn't
        // target; assertSame checks identity, not equal contents.
        for (IClassTransformer transformer : Launch.classLoader.getTransformers()) {
            assertSame(chakra, transformer.transform("net.narutomod.Chakra", "net.narutomod.Chakra", chakra));
        }
    }
}
