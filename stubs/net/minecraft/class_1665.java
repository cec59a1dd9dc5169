// Stand-in for the game's projectile: only its pickup permission.
package net.minecraft;

public class class_1665 {
    public enum class_1666 { field_7592, field_7593 }
}
