// Stand-in for Minecraft's text field: its value and cursor.
package net.minecraft.client.gui.components;

public class EditBox {
    private String value = "";
    private int cursor;

    public void insertText(String text) {
        value = value.substring(0, cursor) + text + value.substring(cursor);
        cursor += text.length();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        cursor = value.length();
    }

    public int getCursorPosition() {
        return cursor;
    }

    public void setCursorPosition(int cursor) {
        this.cursor = cursor;
    }
}
