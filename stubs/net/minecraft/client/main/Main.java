// Stand-in for the game client's main: plays, in single-player, one throw from a hotbar slot and its return.
// Arguments: the hotbar slot (0..8), the ticks the throw is charged, and optionally "refill".
package net.minecraft.client.main;

import net.minecraft.*;

public class Main {
    public static void main(String[] args) {
        int slot = Integer.parseInt(args[0]);
        int charge = Integer.parseInt(args[1]);
        boolean refill = args.length > 2 && args[2].equals("refill");
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746(new class_1937(true));
        client.field_1761 = new class_636();
        // The local player, then its twin on the integrated server.
        class_1657[] players = {client.field_1724, new class_1657(new class_1937(false))};
        class_1685[] tridents = new class_1685[2];
        for (class_1657 player : players) {
            class_1799 stack = new class_1799(class_1802.field_8547);
            player.method_31548().method_5447(slot, stack);
            player.method_31548().field_7545 = slot;
            stack.method_7930(player.method_73183(), player, 72000 - charge);
        }
        if (charge < 10) {
            System.out.println("Charged " + charge + " ticks: under 10, nothing is thrown.");
            return;
        }
        for (int side = 0; side < 2; side++) {
            class_1661 inventory = players[side].method_31548();
            tridents[side] = new class_1685(players[side].method_73183(), players[side], inventory.method_5438(slot));
            inventory.method_5447(slot, new class_1799(null));
            tridents[side].method_5773();
            inventory.field_7545 = (slot + 1) % 9;
            if (refill) inventory.method_5447(slot, new class_1799(new class_1792()));
        }
        tridents[1].method_34713(players[1]);
        class_634 listener = new class_634();
        listener.method_11150(new class_2775(tridents[0].method_5628(), client.field_1724.method_5628()));
        class_1661 server = players[1].method_31548();
        int landed = 0;
        while (!server.method_5438(landed).method_31574(class_1802.field_8547)) landed++;
        listener.method_11109(new class_2653(0, landed < 9 ? landed + 36 : landed, server.method_5438(landed)));
        for (int i = 0; i < 9; i++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(i);
            System.out.println("hotbar " + i + ": " + (stack.method_31574(class_1802.field_8547) ? "TRIDENT" : stack.method_7960() ? "-" : "item"));
        }
    }
}
