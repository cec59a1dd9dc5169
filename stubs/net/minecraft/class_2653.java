// Stand-in for the game's slot update packet: container id, container slot, stack.
package net.minecraft;

public record class_2653(int method_11452, int method_11450, class_1799 method_11449) {
}
