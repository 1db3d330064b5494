// Stand-in for Minecraft's PlayerAdvancements: one player's progress on each advancement.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public AdvancementProgress func_192747_a(Advancement advancement) {
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress());
    }

    public boolean grantCriterion(Advancement advancement, String criterion) {
        // Only records the criterion; Minecraft's also gives the advancement's rewards once it
        // completes.
        return func_192747_a(advancement).completed.add(criterion);
    }

    public boolean func_192744_b(Advancement advancement, String criterion) {
        return func_192747_a(advancement).completed.remove(criterion);
    }
}
