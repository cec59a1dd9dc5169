// Stand-in for the game's entity.
package net.minecraft;

public class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final class_1937 world;
    public boolean removed;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public int method_5628() {
        return id;
    }

    public class_1937 method_73183() {
        return world;
    }

    /**
     * Only sets the flag, whereas the game's discard stores a removal reason.
     */
    public void method_31472() {
        removed = true;
    }
}
