/*
 * Exercises the mod's return of a thrown trident to the hotbar slot it was thrown from, on server
 * and client, against the stub game classes. Server tests throw with thrown() and call the
 * trident's pickup, then check where the stack went: the thrown slot when the mod handles it, slot
 * 0 when the stub's first-empty-slot pickup runs instead. Client tests feed the listener a pickup
 * packet and then a slot update, as a server would send them. They record the button of each swap
 * click requested, which is the inventory slot the returned trident is swapped into.
 */
package dev.kebab.bettertrident;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

// Each test consumes what it records: TridentReturnManager's queues are static.
class TridentReturnTest {
    /**
     * The two worlds differ only in the client flag that method_8608 reports.
     */
    static final class_1937 SERVER = new class_1937(false), CLIENT = new class_1937(true);
    static final class_1792 TRIDENT = class_1802.field_8547;
    final List<Integer> clicks = new ArrayList<>();
    final class_634 listener = new class_634();
    final class_746 local = new class_746(CLIENT);

    /**
     * JUnit builds a new instance per test by default, so each test installs a fresh local player
     * and click log into the shared client singleton.
     */
    TridentReturnTest() {
        class_310.method_1551().field_1724 = local;
        class_310.method_1551().field_1761 = new class_636() {
            @Override
            public void method_2906(int containerId, int slot, int button, class_1713 action, class_1657 player) {
                // The button is recorded and the swap still runs, so tests can check both the
                // click and the inventory it leaves.
                clicks.add(button);
                super.method_2906(containerId, slot, button, action, player);
            }
        };
    }

    // Thrown from the slot with the charge, ticked or not; then slot 5 is selected.
    static class_1685 thrown(class_1657 player, int slot, int charge, boolean tick) {
        class_1799 stack = new class_1799(TRIDENT);
        player.method_31548().field_7545 = slot;
        // Remaining use ticks are 72000 minus the charge, and the stub's use time is 72000, so the
        // held time equals the charge: a charge of 20 gives 71980 remaining, which is 20 ticks
        // held.
        stack.method_7930(player.method_73183(), player, 72000 - charge);
        class_1685 trident = new class_1685(player.method_73183(), player, stack);
        if (tick) trident.method_5773();
        // Moving the selection off the thrown slot means that putting the trident back into the
        // selected slot would fail these tests.
        player.method_31548().field_7545 = 5;
        return trident;
    }

    static void assertPickedUpInto(int slot, class_1657 player, class_1685 trident) {
        assertTrue(trident.method_34713(player));
        assertTrue(player.method_31548().method_5438(slot).method_31574(TRIDENT));
        // The mod discards the trident; the game's pickup, into slot 0, does not run.
        assertEquals(slot == 2, trident.removed && player.method_31548().method_5438(0).method_7960());
    }

    void land(int containerId, int slot, class_1792 item) {
        // In container 0, slot 36 is hotbar slot 0, and slot 38 is hotbar slot 2.
        listener.method_11109(new class_2653(containerId, slot, new class_1799(item)));
    }

    void pickUpAndLand(class_1685 trident, int playerId, int containerId) {
        listener.method_11150(new class_2775(trident.method_5628(), playerId));
        // Slot 36 is where the game's pickup on the server would have put the trident: hotbar 0,
        // the first empty slot.
        land(containerId, 36, TRIDENT);
    }

    @Test
    void serverPutsPickedUpTridentIntoThrownSlot() {
        class_1657 player = new class_1657(SERVER);
        assertPickedUpInto(2, player, thrown(player, 2, 20, true));
    }

    @Test
    void serverLeavesOtherPickupsToTheGame() {
        // Each player covers one case the game should keep: creative abilities, a thrown slot
        // refilled before pickup, a throw never ticked, a client world, the non-default pickup
        // permission, and the offhand.
        class_1657 creative = new class_1657(SERVER), occupied = new class_1657(SERVER), unticked = new class_1657(SERVER),
                onClient = new class_1657(CLIENT), refused = new class_1657(SERVER), owner = new class_1657(SERVER),
                offhand = new class_1657(SERVER);
        creative.method_31549().field_7477 = true;
        assertPickedUpInto(0, creative, thrown(creative, 2, 20, true));
        class_1685 trident = thrown(occupied, 2, 20, true);
        occupied.method_31548().method_5447(2, new class_1799(new class_1792()));
        assertPickedUpInto(0, occupied, trident);
        assertPickedUpInto(0, unticked, thrown(unticked, 2, 20, false));
        assertPickedUpInto(0, onClient, thrown(onClient, 2, 20, true));
        trident = thrown(refused, 2, 20, true);
        trident.field_7572 = class_1665.class_1666.field_7592;
        assertPickedUpInto(0, refused, trident);
        trident = thrown(owner, 2, 20, true);
        trident.field_7572 = class_1665.class_1666.field_7592;
        // Here the permission is the same as for refused, but no-clip is on and the pickup is by
        // the owner, so the trident is still expected in slot 2.
        trident.noClip = true;
        assertPickedUpInto(2, owner, trident);
        offhand.hand = class_1268.field_5810;
        assertPickedUpInto(0, offhand, thrown(offhand, 2, 20, true));
    }

    @Test
    void clientSwapsReturnedTridentIntoThrownSlot() {
        pickUpAndLand(thrown(local, 2, 10, true), local.method_5628(), 0);
        assertTrue(local.method_31548().method_5438(2).method_31574(TRIDENT));
        local.hand = class_1268.field_5810;
        pickUpAndLand(thrown(local, 2, 10, true), local.method_5628(), 0);
        // Button 40 is the offhand slot in the stub inventory.
        assertEquals(List.of(2, 40), clicks);
    }

    @Test
    void clientClicksNothingForWeakThrowsOtherPickupsAndUpdates() {
        // A charge of 9 ticks is one below the 10 that the other client tests use, and no click is
        // expected for it.
        pickUpAndLand(thrown(local, 2, 9, true), local.method_5628(), 0);
        class_1685 trident = thrown(local, 2, 10, true);
        // The collector id is not the local player's. The next call uses container 1. The last two
        // land a non-trident item, then a trident in hotbar slot 2.
        pickUpAndLand(trident, local.method_5628() + 1, 0);
        pickUpAndLand(trident, local.method_5628(), 1);
        land(0, 36, new class_1792());
        land(0, 38, TRIDENT);
        assertEquals(List.of(), clicks);
    }

    @Test
    void clientPairsThrowsInOrderAndEachPickupOnce() {
        class_1685 first = thrown(local, 2, 10, false), second = thrown(local, 4, 10, false);
        first.method_5773();
        second.method_5773();
        pickUpAndLand(second, local.method_5628(), 0);
        pickUpAndLand(second, local.method_5628(), 0);
        pickUpAndLand(first, local.method_5628(), 0);
        // The second trident is picked up first and yields 4. Its repeated pickup yields nothing,
        // then the first trident yields 2.
        assertEquals(List.of(4, 2), clicks);
    }

    @Test
    void clientDropsExpectedReturnAfterThreeSeconds() throws InterruptedException {
        listener.method_11150(new class_2775(thrown(local, 2, 10, true).method_5628(), local.method_5628()));
        // 3100 ms is just past three seconds, so the expected return should have expired before
        // the slot update arrives.
        Thread.sleep(3100);
        land(0, 36, TRIDENT);
        assertEquals(List.of(), clicks);
    }
}
