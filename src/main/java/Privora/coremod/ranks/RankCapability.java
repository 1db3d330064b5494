package Privora.coremod.ranks;

/**
 * The rank state RankProvider attaches to each player. A new one is unranked: an empty name,
 * value 0 and no starter rank received.
 */
public class RankCapability implements IRank {
    private String rank = "";
    private int value = 0;
    private boolean receivedStarterRank = false;

    @Override
    public String getRank() {
        return rank;
    }

    @Override
    public void setRank(String rank) {
        this.rank = rank;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public boolean hasReceivedStarterRank() {
        return receivedStarterRank;
    }

    @Override
    public void setReceivedStarterRank(boolean received) {
        this.receivedStarterRank = received;
    }
}
