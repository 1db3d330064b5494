/*
 * Checks the boot as a whole: the transformers registered with the launcher class loader, both
 * mods and exactly five commands. It also checks the config read at start and reread only for this
 * mod's id, the amaterasuticks gamerule and the NINJA_START grant at login. Config values are
 * restored before the asserts that read them where a failure could leak them.
 */
package Privora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Privora.coremod.AHZNBSTweaksConfig;
import Privora.coremod.ranks.RankProvider;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import net.narutomod.procedure.ProcedureUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Start.class)
public class ServerTest {
    @Test
    public void loadsTheModAndItsCommands() {
        // Seven transformers sit in Launch.classLoader; TransformerTest runs each of them over a
        // class none of them targets.
        assertEquals(7, Launch.classLoader.getTransformers().size());
        assertTrue(Loader.isModLoaded("narutomod") && Loader.isModLoaded("ahznbstweaks"));
        assertNotNull(RankProvider.RANK_CAP);
        assertEquals(new HashSet<>(Arrays.asList("rank", "setmyrank", "BindDojutsu", "chakracolour", "Reroll")), Start.server.commands.keySet());
    }

    @Test
    public void configAppliesAtPreInitAndWhenTheHostSaysItChanged() throws IOException {
        // 5 comes from the config file Start.boot writes before the server starts.
        assertEquals(5, AHZNBSTweaksConfig.MC_XP_REQ);
        File file = new File(Loader.configDir, "AHZNB`S TWEAKS CONFIG.cfg");
        Files.write(file.toPath(), "general {\n    I:MC_XP_REQ=5\n    D:WOLF_MS_XP=1234.0\n}\n".getBytes(StandardCharsets.UTF_8));
        // The file now holds WOLF_MS_XP 1234. A change event for narutomod must leave 1000, and
        // only the ahznbstweaks id rereads the file.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("narutomod"));
        assertEquals(1000, AHZNBSTweaksConfig.WOLF_MS_XP, 0);
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("ahznbstweaks"));
        assertEquals(1234, AHZNBSTweaksConfig.WOLF_MS_XP, 0);
        // Restored so later tests see the usual 1000.
        AHZNBSTweaksConfig.WOLF_MS_XP = 1000;
    }

    @Test
    public void amaterasuticksIsCreatedFalseAndKeptWhenSet() {
        World world = Start.server.func_130014_f_();
        GameRules rules = world.func_82736_K();
        assertTrue(rules.func_82765_e("amaterasuticks"));
        // After boot the rule exists and is false. Once set true, a world load must not reset it.
        assertFalse(rules.func_82766_b("amaterasuticks"));
        rules.func_180262_a("amaterasuticks", "true", GameRules.ValueType.BOOLEAN_VALUE);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        assertTrue(rules.func_82766_b("amaterasuticks"));
        rules.func_180262_a("amaterasuticks", "false", GameRules.ValueType.BOOLEAN_VALUE);
    }

    @Test
    public void ninjaStartGrantsTheNinjaAdvancementAtLogin() {
        Start.console("login Konohamaru");
        // With NINJA_START off, login grants nothing. Moegi logs in with it on, and it is reset
        // before the assert.
        assertFalse(ProcedureUtils.advancementAchieved(Start.player("Konohamaru"), "narutomod:ninjaachievement"));
        AHZNBSTweaksConfig.NINJA_START = true;
        Start.console("login Moegi");
        AHZNBSTweaksConfig.NINJA_START = false;
        assertTrue(ProcedureUtils.advancementAchieved(Start.player("Moegi"), "narutomod:ninjaachievement"));
    }
}
