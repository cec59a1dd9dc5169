// Stand-in for the game's projectile, here only the holder of its pickup permission.
package net.minecraft;

public class class_1665 {
    public enum class_1666 { field_7592, field_7593 }
}
