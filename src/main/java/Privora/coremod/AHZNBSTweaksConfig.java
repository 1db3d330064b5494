/*
 * Declares the mod's Forge configuration, where each public static field is an entry that other
 * handlers read directly. SoloMS reads SOLO_MS and WOLF_MS_XP, and SusanooChanges reads the
 * Susanoo drain and lifetime entries. Entries marked RequiresMcRestart only take effect after a
 * game restart. syncConfig pushes the stored config values into these fields through
 * ConfigManager.
 */
package Privora.coremod;

import Privora.AHZNBSTweaks;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Config(
        modid = AHZNBSTweaks.MODID,
        name = "AHZNB`S TWEAKS CONFIG"

)
@Mod.EventBusSubscriber(modid = AHZNBSTweaks.MODID)
public class AHZNBSTweaksConfig
{

    @Config.Comment({"max nxp cap example: 200000.0 the value is a double/ always do 1000.0 or 15000.0 u get that?, RESTART REQUIRED"})
    @Config.RequiresMcRestart
    public static double maxNxp = 200000;

    @Config.Comment({"Config to amount of JutsuXp gained multiplier, RESTART REQUIRED"})
    @Config.RequiresMcRestart
    public static int JXPMult = 1;


    @Config.Comment({"Config to enable Killing a tamed wolf (By hand) to get MS"})
    public static boolean SOLO_MS = false;

    @Config.Comment({"Levels of minecraft experience needed to unlock / use chakra (NOTE: THE PLAYER DOES NOT GET GIVEN A NINJUTSU / NATURE RELEASE AT THIS LEVEL)"})
    public static int MC_XP_REQ = 10;

    /**
     * Compared against the player's BATTLEXP entity-data value; the player needs at least this
     * amount.
     */
    @Config.Comment({"Config to adjust NinjaXp needed to awaken MS from killing pet wolf"})
    public static double WOLF_MS_XP = 1000;

    @Config.Comment({"Config to adjust nxp requirement for MS by watching a team member die, RESTART REQUIRED"})
    @Config.RequiresMcRestart
    public static double MSReq = 1000;

    @Config.Comment({"Config to give player Ninja advancement on join"})
    public static boolean NINJA_START = false;

    @Config.Comment({"% of chakra given every 4 seconds even while moving(0.1 = 10%)"})
    public static float PASSIVE_REGEN_AMOUNT = 0.0f;
    @Config.Comment({"amount of ticks between passive regen procs (20 = 1 second)"})
    public static int PASSIVE_REGEN_TICKS = 80;
    @Config.Comment({"% amount of chakra to regain after respawn(0.1 = 10%)"})
    public static float RESPAWN_AMOUNT = 0.0f;


    /**
     * When false, SusanooChanges applies neither the fixed 20-tick table nor the configured
     * SUSANOO_DRAIN arrays.
     */
    @Config.Comment({"If the game should use the custom or default susanoo drain amounts"})
    public static boolean CUSTOM_SUSANOO_DRAIN = false;

    @Config.Comment({"Should Rinnegan enable inf susanoo time?"})
    public static boolean RINNEGAN_INF_SUSANOO = true;
    /**
     * Compared against the Susanoo's age in ticks, so 820 is about 41 seconds at 20 ticks per
     * second.
     */
    @Config.Comment({"Susanoo time if RINNEGAN_INF_SUSANOO is false (only apply if rinnegan in inventory)"})
    public static int SUSANOO_ALIVE_TICKS = 820;
    /**
     * Indexed by stage: 0 skeleton, 1 full-body skeleton, 2 clothed without legs, 3 clothed with
     * legs, 4 winged. The amount applies every SUSANOO_TICKS, so it is per second only at the
     * default of 20.
     */
    @Config.Comment({"Drain of susanoo at each stage per second"})
    public static double[] SUSANOO_DRAIN = new double[]{30, 30, 60, 70, 90};
    /**
     * Chosen instead of SUSANOO_DRAIN when isOriginalOwner is false for the worn helmet. It must
     * keep five entries for stage indexing.
     */
    @Config.Comment({"Drain of susanoo at each stage per second if the user is using a MS that does not belong to them"})
    public static double[] STOLEN_SUSANOO_DRAIN = new double[]{60, 60, 120, 140, 180};
    /**
     * Must be nonzero, because SusanooChanges takes the Susanoo's age modulo this value.
     */
    @Config.Comment({"Ticks needed for susanoo drain (20 ticks = 1 second) ONLY APPLIES IF CUSTOM_SUSANOO_DRAIN = true"})
    public static int SUSANOO_TICKS = 20;

    @Config.Comment({"If true, new players automatically get a rank"})
    public static boolean giveNewPlayerARank = false;
    @Config.Comment({"Rank name for new players if GiveNewPlayerARank is true"})
    public static String rankOfNewPlayer = "Genin";

    @Config.Comment({"Sharingan dodge rate: value between 0.0 and 1.0 (default 0.6)"})
    public static float sharinganDodgeRate = 0.6f;

    @Config.Comment({"Should mokuton (wood release) be rerolled with /reroll?"})
    public static boolean WOOD_REROLL = false;

    /**
     * Calls ConfigManager.sync with Config.Type.INSTANCE for this mod id, so the static fields
     * above reflect the stored configuration.
     */
    public static void syncConfig(FMLPreInitializationEvent event)
    {
        ConfigManager.sync(AHZNBSTweaks.MODID, Config.Type.INSTANCE);
    }
}
