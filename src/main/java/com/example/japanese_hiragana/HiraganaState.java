/*
 * Shared switch for romaji conversion; it starts on and is flipped by the toggle key.
 */
package com.example.japanese_hiragana;

public class HiraganaState {
    public static boolean enabled = true;
}
