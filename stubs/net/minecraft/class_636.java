// Stand-in for the game's client interaction manager.
package net.minecraft;

public class class_636 {
    // Plays a swap: container 0's slot and inventory slot `button` trade stacks.
    public void method_2906(int containerId, int slot, int button, class_1713 action, class_1657 player) {
        class_1661 inventory = player.method_31548();
        int index = slot >= 36 ? slot - 36 : slot;
        class_1799 stack = inventory.method_5438(index);
        inventory.method_5447(index, inventory.method_5438(button));
        inventory.method_5447(button, stack);
    }
}
