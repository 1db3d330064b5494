package Privora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Privora.coremod.ranks.IRank;
import Privora.coremod.ranks.RankProvider;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Start.class)
public class RankTest {
    private static IRank rank(String player) {
        return Start.player(player).getCapability(RankProvider.RANK_CAP, null);
    }

    @Test
    public void rankComesBackFromTheSavedNBT() {
        Start.console("login Ren", "/rank add Ren Jonin");
        rank("Ren").setReceivedStarterRank(true);
        Start.console("logout Ren", "login Ren");
        assertEquals("Jonin", rank("Ren").getRank());
        assertEquals(120000, rank("Ren").getValue());
        assertTrue(rank("Ren").hasReceivedStarterRank());
    }
}
