// Stand-in for the game's item stack; a null item is the empty stack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    // Every item used here is a trident.
    public int method_7935(class_1309 user) {
        return 72000;
    }

    public boolean method_7960() {
        return item == null;
    }

    // Use released; the caller plays the throw itself.
    public void method_7930(class_1937 world, class_1309 user, int remainingUseTicks) {
    }
}
