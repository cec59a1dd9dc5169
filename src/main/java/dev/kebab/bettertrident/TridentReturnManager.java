/*
 * Links a throw to its slot, then to the trident entity, then to that entity's pickup. recordThrow
 * queues the slot, and associateTrident pairs the oldest queued slot with a new entity id.
 * recordPickup turns that pair into an expected return, and getExpectedSlotAndClean hands each
 * slot out once. Matching is first-in first-out, so throws and spawns must arrive in the same
 * order.
 */
package dev.kebab.bettertrident;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TridentReturnManager {

    public static class PendingThrow {
        public final int slot;
        public final long timestamp;
        public PendingThrow(int slot) {
            this.slot = slot;
            this.timestamp = System.currentTimeMillis();
        }
    }

    public static class ExpectedReturn {
        public final int targetSlot;
        public final long timestamp;
        public ExpectedReturn(int targetSlot) {
            this.targetSlot = targetSlot;
            this.timestamp = System.currentTimeMillis();
        }
    }
    public static class TridentAssociation {
        public final int slot;
        public final long timestamp;
        public TridentAssociation(int slot) {
            this.slot = slot;
            this.timestamp = System.currentTimeMillis();
        }
    }

    /**
     * Throws still waiting for their entity; entries older than 5000 ms are dropped before each
     * add or poll.
     */
    private static final Queue<PendingThrow> pendingThrows = new ConcurrentLinkedQueue<>();
    private static final Map<Integer, TridentAssociation> tridentEntityToSlot = new ConcurrentHashMap<>();

    private static final Queue<ExpectedReturn> expectedReturns = new ConcurrentLinkedQueue<>();

    public static void recordThrow(int slot) {
        pendingThrows.add(new PendingThrow(slot));
        cleanOldThrows();
    }

    public static void associateTrident(int entityId) {
        cleanOldThrows();
        PendingThrow pending = pendingThrows.poll();
        if (pending != null) {
            tridentEntityToSlot.put(entityId, new TridentAssociation(pending.slot));
        }
        long now = System.currentTimeMillis();
        // Associations older than 120000 ms are pruned only here, when another trident is
        // associated.
        tridentEntityToSlot.values().removeIf(assoc -> now - assoc.timestamp > 120000);
    }

    public static void recordPickup(int entityId, int playerId, int clientPlayerId) {
        if (playerId == clientPlayerId) {
            // remove lets each association yield at most one expected return; entity ids that were
            // never associated are ignored.
            TridentAssociation assoc = tridentEntityToSlot.remove(entityId);
            if (assoc != null) {
                expectedReturns.add(new ExpectedReturn(assoc.slot));
            }
        }
    }


    public static Integer getExpectedSlotAndClean() {
        long now = System.currentTimeMillis();
        // Returns older than 3000 ms are discarded first; null means no return is due.
        expectedReturns.removeIf(r -> now - r.timestamp > 3000);

        ExpectedReturn expected = expectedReturns.poll();
        return expected != null ? expected.targetSlot : null;
    }

    private static void cleanOldThrows() {
        long now = System.currentTimeMillis();
        pendingThrows.removeIf(t -> now - t.timestamp > 5000);
    }
}
