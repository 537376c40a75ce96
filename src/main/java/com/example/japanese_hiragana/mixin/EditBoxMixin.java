/*
 * Rewrites the chat input after each text insertion, converting romaji to hiragana unless
 * conversion is off, the open screen is not chat, or the text begins with a slash as commands do.
 */
package com.example.japanese_hiragana.mixin;

import com.example.japanese_hiragana.HiraganaState;
import com.example.japanese_hiragana.RomajiConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EditBox.class)
public abstract class EditBoxMixin {

    @Inject(method = "insertText", at = @At("TAIL"))
    private void japanese_hiragana$afterInsertText(String text, CallbackInfo ci) {
        if (!HiraganaState.enabled) return;

        Minecraft mc = Minecraft.getInstance();
        // The test is on the open screen, so any EditBox inserting text while chat is open is
        // affected.
        if (!(mc.screen instanceof ChatScreen)) return;

        EditBox self = (EditBox) (Object)this;

        String current = self.getValue();
        if (current.startsWith("/")) return;

        String converted = RomajiConverter.toHiraganaInputting(current);

        if (!current.equals(converted)) {
            // Example: "かk" plus a gives "かka" with the cursor at 3; both convert to "かか", so the
            // cursor moves to 2.
            int cursor = self.getCursorPosition();
            self.setValue(converted);
            // Conversion usually shortens the text, for example "ka" to か, so the cursor goes
            // after the converted text left of it.
            self.setCursorPosition(Math.min(RomajiConverter.toHiraganaInputting(current.substring(0, cursor)).length(), converted.length()));
        }
    }
}
