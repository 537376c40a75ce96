/*
 * Defines the toggle key, F8 by default, with translation keys for its name and its controls
 * category.
 */
package com.example.japanese_hiragana;

import net.minecraft.client.KeyMapping;
import org.lwjgl.glfw.GLFW;

public class Keybinds {

    public static final String CATEGORY = "key.categories.japanese_hiragana";

    public static final KeyMapping TOGGLE_HIRAGANA = new KeyMapping(
            "key.japanese_hiragana.toggle",
            GLFW.GLFW_KEY_F8,
            CATEGORY
    );
}
