/*
 * Holds per-player rank state: a rank name, an integer value, and whether a starter rank has been
 * granted.
 */
package Privora.coremod.ranks;

public interface IRank {
    String getRank();

    void setRank(String rank);

    int getValue();

    void setValue(int value);

    boolean hasReceivedStarterRank();

    void setReceivedStarterRank(boolean received);
}
