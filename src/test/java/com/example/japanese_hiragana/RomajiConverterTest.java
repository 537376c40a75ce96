package com.example.japanese_hiragana;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RomajiConverterTest {

    @Test
    void convertsRomajiByTheInputRules() {
        HiraganaState.enabled = true;
        assertEquals("きゃく", RomajiConverter.toHiraganaInputting("kyaku"));
        assertEquals("きって", RomajiConverter.toHiraganaInputting("kitte"));
        assertEquals("こんにゃ", RomajiConverter.toHiraganaInputting("konnnya"));
        assertEquals("かn", RomajiConverter.toHiraganaInputting("kan"));
        assertEquals("かんじ", RomajiConverter.toHiraganaInputting("kanji"));
        assertEquals("かな", RomajiConverter.toHiraganaInputting("kana"));
        assertEquals("しちつ", RomajiConverter.toHiraganaInputting("shichitsu"));
        assertEquals("か", RomajiConverter.toHiraganaInputting("KA"));
        assertEquals("qあ ゃx!", RomajiConverter.toHiraganaInputting("qa ゃx!"));

        HiraganaState.enabled = false;
        try {
            assertEquals("Kana", RomajiConverter.toHiraganaInputting("Kana"));
        } finally {
            HiraganaState.enabled = true;
        }
    }
}
