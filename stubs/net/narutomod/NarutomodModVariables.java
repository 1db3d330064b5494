// Stand-in for narutomod's NarutomodModVariables: the entity-data key of battle XP.
package net.narutomod;

public class NarutomodModVariables {
    public static final String BATTLEXP = "ninjaBattleXp";
}
