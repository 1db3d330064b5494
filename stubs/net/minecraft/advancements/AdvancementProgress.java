// Stand-in for Minecraft's AdvancementProgress: the criteria a player has completed of one advancement.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    final Set<String> completed = new HashSet<>();

    public boolean isDone() {
        return completed.contains(Advancement.CRITERION);
    }

    /** A copy, so criteria can be revoked while it is walked. */
    public Iterable<String> func_192102_e() {
        return new ArrayList<>(completed);
    }
}
