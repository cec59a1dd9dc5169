/*
 * Records the slot a charged trident is thrown from when the local client player releases it.
 */
package dev.kebab.bettertrident.mixin;

import dev.kebab.bettertrident.TridentReturnManager;
import dev.kebab.bettertrident.client.ClientHelper;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1799.class)
public class ItemStackMixin {

    @Inject(method = "method_7930(Lnet/minecraft/class_1937;Lnet/minecraft/class_1309;I)V", at = @At("HEAD"))
    private void onReleaseUsing(class_1937 level, class_1309 livingEntity, int remainingUseTicks, CallbackInfo ci) {
        if (livingEntity instanceof class_1657 player) {
            class_1799 stack = (class_1799)(Object)this;
            if (stack.method_31574(class_1802.field_8547)) {
                int maxUseTime = stack.method_7935(player);
                // Ticks held so far: if method_7935 returns 100 and 92 ticks remain, charge is 8
                // and nothing is recorded.
                int charge = maxUseTime - remainingUseTicks;

                // Below 10 ticks no throw is recorded, and a throw is recorded only where
                // method_8608 holds and the player is the local one.
                if (charge >= 10 && level.method_8608() && ClientHelper.isLocalPlayer(player)) {
                    // Uses 40 for the field_5810 hand and the selected index otherwise, the same
                    // rule ThrownTridentMixin applies.
                    TridentReturnManager.recordThrow(player.method_6058() == class_1268.field_5810 ? 40 : ((InventoryAccessor) player.method_31548()).getSelected());
                }
            }
        }
    }
}
