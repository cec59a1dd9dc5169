/*
 * Gives each trident, on its first tick, the slot its owner threw it from, then uses that slot
 * when the trident is picked up. On the client the first tick also links the entity id to the
 * queued throw. Where method_8608 is false, a pickup goes straight into the thrown slot if it is
 * an empty hotbar slot; otherwise the normal pickup runs.
 */
package dev.kebab.bettertrident.mixin;

import dev.kebab.bettertrident.TridentReturnManager;
import dev.kebab.bettertrident.client.ClientHelper;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1685;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1685.class)
public abstract class ThrownTridentMixin {

    @Shadow public class_1665.class_1666 field_7572;
    @Shadow protected abstract class_1799 method_7445();

    @Unique
    private boolean btr$associated = false;

    /**
     * Stays -1 when the owner is not a player, which keeps onTryPickup on the original logic.
     */
    @Unique
    private int btr$thrownSlot = -1;

    @Inject(method = "method_5773()V", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_1685 trident = (class_1685)(Object)this;

        if (!btr$associated) {
            // Set before the owner check, so the lookup happens only once per trident, even when
            // there is no owner.
            btr$associated = true;
            class_1297 owner = trident.method_24921();
            if (owner instanceof class_1657 player) {
                // Read on the first tick after spawn, when the selected slot and hand are assumed to
                // still be the throwing ones (the offhand is slot 40); runs on both sides.
                this.btr$thrownSlot = player.method_6058() == class_1268.field_5810 ? 40 : ((InventoryAccessor) player.method_31548()).getSelected();
                if (trident.method_73183().method_8608() && ClientHelper.isLocalPlayer(player)) {
                    TridentReturnManager.associateTrident(trident.method_5628());
                }
            }
        }
    }

    @Inject(method = "method_34713(Lnet/minecraft/class_1657;)Z", at = @At("HEAD"), cancellable = true)
    private void onTryPickup(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        class_1685 trident = (class_1685)(Object)this;

        // Only hotbar slots 0 to 8 take this path; offhand slot 40 and the unset -1 fall through
        // to the original method.
        if (!player.method_73183().method_8608() && this.btr$thrownSlot >= 0 && this.btr$thrownSlot < 9) {
            // Creative players keep vanilla behaviour.
            if (player.method_31549().field_7477) return;

            // Mirrors the pickup rule: allowed pickup, or a no-clip trident collected by its own
            // owner.
            boolean canPickup = this.field_7572 == class_1665.class_1666.field_7593 ||
                    (trident.method_7441() && trident.method_24921() == player);

            if (canPickup) {
                class_1799 stack = this.method_7445();
                // The stack goes back only into an empty thrown slot; if that slot is occupied,
                // the original pickup runs.
                if (player.method_31548().method_5438(this.btr$thrownSlot).method_7960()) {
                    player.method_31548().method_5447(this.btr$thrownSlot, stack);
                    player.method_6103(trident, 1);
                    trident.method_31472();
                    // Setting the return value at HEAD cancels the rest of the original method, so
                    // its pickup code is skipped after method_31472 has run.
                    cir.setReturnValue(true);
                }
            }
        }
    }
}
