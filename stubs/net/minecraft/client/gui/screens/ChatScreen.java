// Stand-in for Minecraft's chat screen, holding the chat input.
package net.minecraft.client.gui.screens;

public class ChatScreen extends Screen {
}
