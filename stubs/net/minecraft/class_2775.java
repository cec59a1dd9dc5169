// Stand-in for the game's item pickup packet: the picked-up entity's id, then the collector's.
package net.minecraft;

public record class_2775(int method_11915, int method_11912) {
}
