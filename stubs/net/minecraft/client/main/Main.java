// Stand-in for the game client's main: plays, in single-player, a throw (args: hotbar slot, charge ticks,
// optional "refill" of the slot) and its return, and prints the client's hotbar.
package net.minecraft.client.main;

import net.minecraft.*;

public class Main {
    /**
     * Unlike the game's main, which parses launch options and runs the client, this plays one
     * scripted throw and return, then exits.
     */
    public static void main(String[] args) {
        int slot = Integer.parseInt(args[0]), charge = Integer.parseInt(args[1]);
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746(new class_1937(true));
        client.field_1761 = new class_636();
        // The local player, then its twin on the integrated server.
        class_1657[] players = {client.field_1724, new class_1657(new class_1937(false))};
        class_1685[] tridents = new class_1685[2];
        for (int side = 0; side < 2; side++) {
            class_1657 player = players[side];
            class_1661 inventory = player.method_31548();
            class_1799 stack = new class_1799(class_1802.field_8547);
            inventory.method_5447(slot, stack);
            inventory.field_7545 = slot;
            stack.method_7930(player.method_73183(), player, 72000 - charge);
            if (charge < 10) continue;
            inventory.method_5447(slot, new class_1799(null));
            tridents[side] = new class_1685(player.method_73183(), player, stack);
            tridents[side].method_5773();
            inventory.field_7545 = (slot + 1) % 9;
            if (args.length > 2 && args[2].equals("refill")) inventory.method_5447(slot, new class_1799(new class_1792()));
        }
        if (charge < 10) {
            System.out.println("Charged " + charge + " ticks: under 10, nothing is thrown.");
            return;
        }
        tridents[1].method_34713(players[1]);
        class_634 listener = new class_634();
        listener.method_11150(new class_2775(tridents[0].method_5628(), client.field_1724.method_5628()));
        for (int i = 0; i < 36; i++) {
            class_1799 stack = players[1].method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_8547)) listener.method_11109(new class_2653(0, i < 9 ? i + 36 : i, stack));
        }
        for (int i = 0; i < 9; i++) {
            class_1799 stack = players[0].method_31548().method_5438(i);
            System.out.println("hotbar " + i + ": " + (stack.method_31574(class_1802.field_8547) ? "TRIDENT" : stack.method_7960() ? "-" : "item"));
        }
    }
}
