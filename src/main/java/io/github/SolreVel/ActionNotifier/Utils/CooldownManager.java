package io.github.SolreVel.ActionNotifier.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Per-player cooldowns keyed by unique id; one instance is shared by every listener, so a notice
 * from one silences the others for that player until the cooldown ends.
 */
public class CooldownManager {

    private final Map<UUID, Long> cooldownEnds = new HashMap<>();

    public void setCooldown(Player player, int seconds) {
        // 1000L keeps the product long; 5 seconds gives now plus 5000 ms.
        cooldownEnds.put(player.getUniqueId(), System.currentTimeMillis() + seconds * 1000L);
    }

    public boolean isOnCooldown(Player player) {
        Long end = cooldownEnds.get(player.getUniqueId());
        // Never set means no cooldown; it ends at the stored instant.
        return end != null && System.currentTimeMillis() < end;
    }
}
