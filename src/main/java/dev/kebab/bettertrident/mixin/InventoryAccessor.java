/*
 * Exposes the private field_7545 of class_1661 as getSelected, which callers read as the selected
 * hotbar index.
 */
package dev.kebab.bettertrident.mixin;

import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1661.class)
public interface InventoryAccessor {
    @Accessor("field_7545")
    int getSelected();
}
