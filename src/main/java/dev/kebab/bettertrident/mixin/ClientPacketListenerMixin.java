/*
 * Hooks two packet handlers of class_634 to finish the return. A pickup packet for the client
 * player marks the recorded slot as due, and a later slot update that carries a trident in
 * container 0 is swapped into that slot.
 */
package dev.kebab.bettertrident.mixin;

import dev.kebab.bettertrident.TridentReturnManager;

import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2653;
import net.minecraft.class_2775;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPacketListenerMixin {

    // --- Tracks item entities picked up by the local player ---
    @Inject(method = "method_11150(Lnet/minecraft/class_2775;)V", at = @At("HEAD"))
    private void onHandleTakeItemEntity(
            class_2775 packet,
            CallbackInfo ci
    ) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 != null) {
            int tridentEntityId = packet.method_11915();
            int playerId = packet.method_11912();
            TridentReturnManager.recordPickup(tridentEntityId, playerId, mc.field_1724.method_5628());
        }
    }

    // --- Swaps a returned trident back into the slot it was thrown from ---
    @Inject(method = "method_11109(Lnet/minecraft/class_2653;)V", at = @At("TAIL"))
    private void onHandleContainerSetSlot(
            class_2653 packet,
            CallbackInfo ci
    ) {
        class_310 mc = class_310.method_1551();
        // Only container id 0 is handled, because the 36 offset below assumes its slot layout; a
        // missing field_1724 or field_1761 skips everything.
        if (mc.field_1724 == null || packet.method_11452() != 0 || mc.field_1761 == null) return;

        int slot = packet.method_11450();
        class_1799 stack = packet.method_11449();

        if (stack.method_31574(class_1802.field_8547)) {
            // Each trident slot update consumes one expected return, even when no swap follows.
            Integer targetSlot = TridentReturnManager.getExpectedSlotAndClean();

            if (targetSlot != null) {
                // Maps a hotbar index to its container index, so slot 2 becomes 38; a trident that
                // already arrived there needs no swap.
                int targetContainerSlot = 36 + targetSlot;
                if (slot != targetContainerSlot) {
                    mc.field_1761.method_2906(0, slot, targetSlot, class_1713.field_7791, mc.field_1724);
                }
            }
        }
    }
}
