// Stand-in for Minecraft's screens: one with a text field, such as a search or rename field.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.EditBox;

public class Screen {
    public final EditBox input = new EditBox();
}
