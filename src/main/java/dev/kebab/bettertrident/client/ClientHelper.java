/*
 * Tells whether an entity is the same object as field_1724 of class_310.method_1551().
 */
package dev.kebab.bettertrident.client;

import net.minecraft.class_1297;
import net.minecraft.class_310;

public class ClientHelper {
    public static boolean isLocalPlayer(class_1297 entity) {
        return entity == class_310.method_1551().field_1724;
    }
}
