/*
 * Registers the hiragana toggle key and, on each post-tick client event, drains its queued
 * presses, flipping the shared HiraganaState flag once per press and showing ON or OFF above the
 * hotbar.
 */
package com.example.japanese_hiragana;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class ClientEvents {

    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(Keybinds.TOGGLE_HIRAGANA);
    }

    public static void onClientTick(ClientTickEvent.Post event) {
        // Each buffered press flips the flag once, so two presses within one tick cancel out.
        while (Keybinds.TOGGLE_HIRAGANA.consumeClick()) {
            HiraganaState.enabled = !HiraganaState.enabled;

            Minecraft mc = Minecraft.getInstance();
            if (mc.player != null) {
                mc.player.displayClientMessage(
                        Component.literal("ひらがな入力: " + (HiraganaState.enabled ? "ON" : "OFF")),
                        true
                );
            }
        }
    }
}
