// Stand-in for the game's trident entity.
package net.minecraft;

public class class_1685 extends class_1297 {
    public class_1665.class_1666 field_7572 = class_1665.class_1666.field_7593;
    public boolean noClip;
    private final class_1297 owner;
    private final class_1799 stack;

    public class_1685(class_1937 world, class_1297 owner, class_1799 stack) {
        super(world);
        this.owner = owner;
        this.stack = stack;
    }

    public void method_5773() {
    }

    // The game's pickup: into the first empty inventory slot.
    public boolean method_34713(class_1657 player) {
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < 36; slot++) {
            if (inventory.method_5438(slot).method_7960()) {
                inventory.method_5447(slot, stack);
                return true;
            }
        }
        return false;
    }

    public boolean method_7441() {
        return noClip;
    }

    public class_1297 method_24921() {
        return owner;
    }

    protected class_1799 method_7445() {
        return stack;
    }
}
