// Stand-in for the game's slot actions; only the swap is used.
package net.minecraft;

public enum class_1713 {
    field_7791
}
