/*
 * Posts Forge events by hand and runs server ticks through Start, then checks the mod's handlers.
 * These cover ranks kept across player clones, battle XP capped by the rank value, passive regen
 * and the respawn refill, the wolf-kill Mangekyo awakening, the dodge-rate tooltip and Susanoo
 * drain. All test classes share one booted server and one static AHZNBSTweaksConfig. So each test
 * sets config values just before the event that reads them and restores them before asserting,
 * which keeps a failed assert from leaking settings. Ranks are read through RankProvider.RANK_CAP
 * on the player.
 */
package Privora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Privora.coremod.AHZNBSTweaksConfig;
import Privora.coremod.ranks.IRank;
import Privora.coremod.ranks.RankProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.narutomod.Chakra;
import net.narutomod.PlayerTracker;
import net.narutomod.entity.EntitySusanooClothed;
import net.narutomod.item.ItemMangekyoSharingan;
import net.narutomod.item.ItemMangekyoSharinganEternal;
import net.narutomod.item.ItemRinnegan;
import net.narutomod.item.ItemSharingan;
import net.narutomod.procedure.ProcedureUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Start.class)
public class EventTest {
    private static IRank rank(EntityPlayerMP player) {
        return player.getCapability(RankProvider.RANK_CAP, null);
    }

    @Test
    public void rankIsKeptThroughDeathAndTheReturnFromTheEnd() {
        Start.console("login Asuma", "/rank add Asuma Jonin");
        EntityPlayerMP old = Start.player("Asuma");
        rank(old).setReceivedStarterRank(true);
        // A fresh player built from the old one's world and advancements. Only the Clone event,
        // not the construction, can give it the rank.
        EntityPlayerMP respawned = new EntityPlayerMP(old.field_70170_p, "Asuma", 0, old.func_192039_O());
        // true is the clone after death; the false clone below is the return from the End. Both
        // must keep the rank name and the starter flag.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, old, true));
        assertEquals("Jonin", rank(respawned).getRank());
        // 120000 is Jonin's value in the rank table, the same number RankTest sees through
        // /setmyrank.
        assertEquals(120000, rank(respawned).getValue());
        assertTrue(rank(respawned).hasReceivedStarterRank());
        EntityPlayerMP fromTheEnd = new EntityPlayerMP(old.field_70170_p, "Asuma", 0, old.func_192039_O());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fromTheEnd, old, false));
        assertEquals("Jonin", rank(fromTheEnd).getRank());
        assertTrue(rank(fromTheEnd).hasReceivedStarterRank());
    }

    @Test
    public void battleXpIsCappedAtTheRankValueEveryTick() {
        EntityPlayerMP player = Start.ninja("Chouji", 60000);
        Start.console("tick");
        // With no rank, 60000 battle XP stays. After "/rank add Chouji Genin", the next tick
        // lowers it to Genin's 50000.
        assertEquals(60000, PlayerTracker.getBattleXp(player), 0);
        Start.console("/rank add Chouji Genin", "tick");
        assertEquals(50000, PlayerTracker.getBattleXp(player), 0);
    }

    @Test
    public void chakraRegensEveryPassiveRegenTicksOnTheServerAtTheEndOfATick() {
        EntityPlayerMP player = Start.ninja("Ino", 1000);
        // A world flagged as client side, with its own player. The regen handler must skip it, so
        // that player's chakra stays at 0.
        World client = new World(null);
        client.field_72995_K = true;
        EntityPlayerMP onClient = new EntityPlayerMP(client, "Ino", 0, new PlayerAdvancements());
        PlayerTracker.addBattleXp(onClient, 1000, false);
        AHZNBSTweaksConfig.PASSIVE_REGEN_AMOUNT = 0.1f;
        AHZNBSTweaksConfig.PASSIVE_REGEN_TICKS = 20;
        Start.console("tick 20");
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, onClient));
        // Restored before the asserts so a failure leaves the shared regen settings as they were.
        AHZNBSTweaksConfig.PASSIVE_REGEN_AMOUNT = 0;
        AHZNBSTweaksConfig.PASSIVE_REGEN_TICKS = 80;
        // Once, at the end of tick 20; tick 0 began at 0 too, but in START phase.
        assertEquals(50, Chakra.pathway(player).getAmount(), 1e-3);
        assertEquals(0, Chakra.pathway(onClient).getAmount(), 0);
    }

    @Test
    public void respawnGivesChakraBackAndTakesTenAbove300BattleXp() {
        EntityPlayerMP player = Start.ninja("Tsunade", 1000);
        AHZNBSTweaksConfig.RESPAWN_AMOUNT = 0.5f;
        MinecraftForge.EVENT_BUS.post(new PlayerRespawnEvent(player));
        // The handler reads RESPAWN_AMOUNT while the event is posted, so it is reset only
        // afterwards.
        AHZNBSTweaksConfig.RESPAWN_AMOUNT = 0;
        assertEquals(240, Chakra.pathway(player).getAmount(), 0);
    }

    private static ItemStack killWolf(EntityPlayerMP killer, EntityPlayerMP owner, ItemStack helmet) {
        // Puts the helmet in head slot 3 and kills a wolf owned by owner, with killer as the
        // damage source. It then returns whatever sits in slot 3, which is a new stack only if the
        // eye changed.
        killer.field_71071_by.field_70460_b.set(3, helmet);
        EntityWolf wolf = new EntityWolf(killer.field_70170_p);
        wolf.setOwnerId(owner.func_110124_au());
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(wolf, new DamageSource("player", killer)));
        return killer.field_71071_by.field_70460_b.get(3);
    }

    @Test
    public void killingYourOwnWolfInASharinganWithEnoughBattleXpAwakensTheMangekyo() {
        AHZNBSTweaksConfig.SOLO_MS = true;
        EntityPlayerMP madara = Start.ninja("Madara", 1000);
        EntityPlayerMP hashirama = Start.ninja("Hashirama", 1000);
        ItemStack sharingan = new ItemStack(ItemSharingan.helmet, 1);
        // Another player's wolf leaves the very same Sharingan stack.
        assertSame(sharingan, killWolf(madara, hashirama, sharingan));
        // Without a worn eye, the slot stays EMPTY.
        assertSame(ItemStack.EMPTY, killWolf(madara, madara, ItemStack.EMPTY));
        AHZNBSTweaksConfig.WOLF_MS_XP = 1001;
        // WOLF_MS_XP 1001 is above Madara's 1000 battle XP, so nothing changes. At 1000 the kill
        // awakens, so the threshold counts equality.
        assertSame(sharingan, killWolf(madara, madara, sharingan));
        AHZNBSTweaksConfig.WOLF_MS_XP = 1000;
        ItemStack mangekyo = killWolf(madara, madara, sharingan);
        // SOLO_MS is turned off before the asserts, so a failure cannot leave it on.
        AHZNBSTweaksConfig.SOLO_MS = false;
        assertTrue(mangekyo.func_82833_r().startsWith("Madara's Mangekyo Sharingan"));
        assertTrue(ProcedureUtils.isOriginalOwner(madara, mangekyo));
        assertTrue(ProcedureUtils.advancementAchieved(madara, "narutomod:mangekyosharinganopened"));
    }

    @Test
    public void sharinganTooltipShowsTheDodgeRate() {
        List<String> lines = new ArrayList<>(Arrays.asList("Mangekyo Sharingan", "60% chance to evade attacks"));
        AHZNBSTweaksConfig.sharinganDodgeRate = 0.25f;
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(ItemMangekyoSharingan.helmet, 1), lines));
        AHZNBSTweaksConfig.sharinganDodgeRate = 0.6f;
        // The 60% line is rewritten from sharinganDodgeRate: 0.25 becomes "25%", wrapped in
        // DARK_GRAY and WHITE.
        assertEquals(TextFormatting.DARK_GRAY + "25% chance to evade attacks" + TextFormatting.WHITE, lines.get(1));
    }

    @Test
    public void susanooDrainsByStageAndEyeOwnerAndEndsWithARinnegan() {
        AHZNBSTweaksConfig.CUSTOM_SUSANOO_DRAIN = true;
        // One drain value per Susanoo stage, and a separate array for an eye that isn't the
        // wearer's own.
        AHZNBSTweaksConfig.SUSANOO_DRAIN = new double[]{1, 2, 3, 4, 5};
        AHZNBSTweaksConfig.STOLEN_SUSANOO_DRAIN = new double[]{10, 20, 30, 40, 50};
        EntityPlayerMP indra = Start.ninja("Indra", 1000);
        EntitySusanooClothed.EntityCustom susanoo = new EntitySusanooClothed.EntityCustom(indra.field_70170_p, true);
        indra.startRiding(susanoo);
        ItemStack eye = new ItemStack(ItemMangekyoSharinganEternal.helmet, 1);
        indra.field_71071_by.field_70460_b.set(3, eye);
        // After this, Indra has 200 chakra; the stolen-eye tick below gives 200 + 140 - 40 = 300.
        Chakra.pathway(indra).consume(-200d);
        // Setting the Susanoo's tick counter just before each tick decides which tick the drain
        // check runs on.
        susanoo.field_70173_aa = 19;
        Start.console("tick");
        // Stage 3, a stolen eye: the fixed 140 back, then the configured 40.
        assertEquals(300, Chakra.pathway(indra).getAmount(), 0);
        // Marking the eye with Indra's id under player_id makes it his own, so the next drain
        // comes from SUSANOO_DRAIN instead of STOLEN_SUSANOO_DRAIN.
        Start.owned(eye, indra, "player_id");
        susanoo.field_70173_aa = 39;
        Start.console("tick");
        assertEquals(366, Chakra.pathway(indra).getAmount(), 0);
        AHZNBSTweaksConfig.RINNEGAN_INF_SUSANOO = false;
        indra.field_71071_by.addItemStackToInventory(new ItemStack(ItemRinnegan.helmet, 1));
        // With RINNEGAN_INF_SUSANOO off and a Rinnegan carried, the Susanoo lives through the tick
        // from age 818 but is dead one tick later.
        susanoo.field_70173_aa = 818;
        Start.console("tick");
        assertFalse(susanoo.isDead);
        Start.console("tick");
        AHZNBSTweaksConfig.RINNEGAN_INF_SUSANOO = true;
        // Both flags are restored before the assert so a failure doesn't carry them into later
        // tests.
        AHZNBSTweaksConfig.CUSTOM_SUSANOO_DRAIN = false;
        assertTrue(susanoo.isDead);
    }
}
