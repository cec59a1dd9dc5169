// Stand-in for the game's client packet listener.
package net.minecraft;

public class class_634 {
    // The pickup animation; nothing is drawn here.
    public void method_11150(class_2775 packet) {
    }

    // Container 0 is the player's inventory: slots 36..44 are hotbar 0..8.
    public void method_11109(class_2653 packet) {
        int slot = packet.method_11450();
        if (packet.method_11452() == 0) {
            class_310.method_1551().field_1724.method_31548().method_5447(slot >= 36 ? slot - 36 : slot, packet.method_11449());
        }
    }
}
