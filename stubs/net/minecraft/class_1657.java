// Stand-in for the game's player.
package net.minecraft;

public class class_1657 extends class_1309 {
    /**
     * Built without its player, unlike the game's inventory, which takes the player.
     */
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }
}
