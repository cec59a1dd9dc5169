// Stand-in for the game's living entity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1268 hand = class_1268.field_5808;

    public class_1309(class_1937 world) {
        super(world);
    }

    public class_1268 method_6058() {
        return hand;
    }

    // The pickup animation; nothing is drawn here.
    public void method_6103(class_1297 item, int count) {
    }
}
