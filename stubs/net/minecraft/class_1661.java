// Stand-in for the game's player inventory: hotbar 0..8, then 9..35; 40 is the offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public int field_7545;
    private final class_1799[] stacks = new class_1799[41];

    public class_1661() {
        Arrays.setAll(stacks, i -> new class_1799(null));
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }
}
