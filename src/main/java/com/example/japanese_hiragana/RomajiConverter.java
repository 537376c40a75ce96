/*
 * Converts romaji in a string to hiragana while it is still being typed, leaving an unfinished
 * syllable as Latin letters. The single method walks the text left to right, handling doubled
 * consonants as っ and the ambiguous n before a greedy table lookup. It returns the input unchanged
 * while HiraganaState is off. Kana in the input match no key, so running it again over
 * half-converted text only converts what is still romaji.
 */
package com.example.japanese_hiragana;

import java.util.LinkedHashMap;
import java.util.Map;

public class RomajiConverter {

    /**
     * Romaji keys of one to three letters mapped to kana; several spellings share a kana, such as
     * "shi" and "si" for し.
     */
    private static final Map<String, String> MAP = new LinkedHashMap<>();

    static {
        MAP.put("kya", "きゃ");
        MAP.put("kyu", "きゅ");
        MAP.put("kyo", "きょ");
        MAP.put("sha", "しゃ");
        MAP.put("shu", "しゅ");
        MAP.put("sho", "しょ");
        MAP.put("shi", "し");
        MAP.put("cha", "ちゃ");
        MAP.put("chu", "ちゅ");
        MAP.put("cho", "ちょ");
        MAP.put("chi", "ち");
        MAP.put("tsu", "つ");
        MAP.put("nya", "にゃ");
        MAP.put("nyu", "にゅ");
        MAP.put("nyo", "にょ");
        MAP.put("hya", "ひゃ");
        MAP.put("hyu", "ひゅ");
        MAP.put("hyo", "ひょ");
        MAP.put("mya", "みゃ");
        MAP.put("myu", "みゅ");
        MAP.put("myo", "みょ");
        MAP.put("rya", "りゃ");
        MAP.put("ryu", "りゅ");
        MAP.put("ryo", "りょ");
        MAP.put("gya", "ぎゃ");
        MAP.put("gyu", "ぎゅ");
        MAP.put("gyo", "ぎょ");
        MAP.put("bya", "びゃ");
        MAP.put("byu", "びゅ");
        MAP.put("byo", "びょ");
        MAP.put("pya", "ぴゃ");
        MAP.put("pyu", "ぴゅ");
        MAP.put("pyo", "ぴょ");
        MAP.put("ja", "じゃ");
        MAP.put("ju", "じゅ");
        MAP.put("jo", "じょ");
        MAP.put("ka", "か");
        MAP.put("ki", "き");
        MAP.put("ku", "く");
        MAP.put("ke", "け");
        MAP.put("ko", "こ");
        MAP.put("sa", "さ");
        MAP.put("si", "し");
        MAP.put("su", "す");
        MAP.put("se", "せ");
        MAP.put("so", "そ");
        MAP.put("ta", "た");
        MAP.put("ti", "ち");
        MAP.put("tu", "つ");
        MAP.put("te", "て");
        MAP.put("to", "と");
        MAP.put("na", "な");
        MAP.put("ni", "に");
        MAP.put("nu", "ぬ");
        MAP.put("ne", "ね");
        MAP.put("no", "の");
        MAP.put("ha", "は");
        MAP.put("hi", "ひ");
        MAP.put("fu", "ふ");
        MAP.put("he", "へ");
        MAP.put("ho", "ほ");
        MAP.put("ma", "ま");
        MAP.put("mi", "み");
        MAP.put("mu", "む");
        MAP.put("me", "め");
        MAP.put("mo", "も");
        MAP.put("ya", "や");
        MAP.put("yu", "ゆ");
        MAP.put("yo", "よ");
        MAP.put("ra", "ら");
        MAP.put("ri", "り");
        MAP.put("ru", "る");
        MAP.put("re", "れ");
        MAP.put("ro", "ろ");
        MAP.put("wa", "わ");
        MAP.put("wo", "を");
        MAP.put("ga", "が");
        MAP.put("gi", "ぎ");
        MAP.put("gu", "ぐ");
        MAP.put("ge", "げ");
        MAP.put("go", "ご");
        MAP.put("za", "ざ");
        MAP.put("ji", "じ");
        MAP.put("zu", "ず");
        MAP.put("ze", "ぜ");
        MAP.put("zo", "ぞ");
        MAP.put("da", "だ");
        MAP.put("de", "で");
        MAP.put("do", "ど");
        MAP.put("ba", "ば");
        MAP.put("bi", "び");
        MAP.put("bu", "ぶ");
        MAP.put("be", "べ");
        MAP.put("bo", "ぼ");
        MAP.put("pa", "ぱ");
        MAP.put("pi", "ぴ");
        MAP.put("pu", "ぷ");
        MAP.put("pe", "ぺ");
        MAP.put("po", "ぽ");
        MAP.put("a", "あ");
        MAP.put("i", "い");
        MAP.put("u", "う");
        MAP.put("e", "え");
        MAP.put("o", "お");
    }

    public static String toHiraganaInputting(String input) {
        // When disabled there is no lowercasing either; the input comes back as is.
        if (!HiraganaState.enabled) return input;

        // Case is folded first, so "KA" converts like "ka" and unmatched letters come out
        // lowercase.
        String s = input.toLowerCase();
        StringBuilder out = new StringBuilder();

        int i = 0;

        while (i < s.length()) {

            // っ処理（nだけ除外）
            if (i + 1 < s.length()
                    && s.charAt(i) == s.charAt(i + 1)
                    && isConsonant(s.charAt(i))
                    && s.charAt(i) != 'n') {

                // Only the first letter of the pair is consumed, so "tta" gives っ and then the
                // second t starts "ta" for た; y and w count as consonants here too.
                out.append("っ");
                i++;
                continue;
            }

            // n処理（変換中用）
            if (s.charAt(i) == 'n') {

                // 最後が n
                if (i + 1 >= s.length()) {
                    // A trailing n is left as Latin so the next keystroke can still make な, にゃ or
                    // ん.
                    out.append("n");
                    i++;
                    continue;
                }

                char next = s.charAt(i + 1);

                if (next == 'n') {
                    // "nn" consumes both letters, so "nna" gives んあ, not んな.
                    out.append("ん");
                    i += 2;
                    continue;
                }

                if (isVowel(next)
                        || next == 'y') {

                    String part2 = s.substring(i, Math.min(i + 2, s.length()));
                    String part3 = s.substring(i, Math.min(i + 3, s.length()));

                    // A following vowel always forms na to no, so this only rejects an n before a
                    // y that is not followed by a, u or o, keeping the n Latin: "nye" gives n, y,
                    // え, and a trailing "ny" stays as it is.
                    if (!part2.equals("na")
                            && !part2.equals("ni")
                            && !part2.equals("nu")
                            && !part2.equals("ne")
                            && !part2.equals("no")
                            && !part3.equals("nya")
                            && !part3.equals("nyu")
                            && !part3.equals("nyo")) {

                        out.append("n");
                        i++;
                        continue;
                    }
                } else {
                    // Any other following character, such as k or a space, closes the syllable:
                    // "nk" gives ん before the k is read.
                    out.append("ん");
                    i++;
                    continue;
                }
            }

            boolean matched = false;

            // The longest key is tried first, three letters down to one, so "kyo" is looked up
            // whole before "ky" and "k".
            for (int len = 3; len >= 1; len--) {
                if (i + len <= s.length()) {
                    String part = s.substring(i, i + len);
                    String kana = MAP.get(part);

                    if (kana != null) {
                        out.append(kana);
                        i += len;
                        matched = true;
                        break;
                    }
                }
            }

            if (!matched) {
                // Anything unmatched, like a lone consonant or existing kana, is copied, and the
                // scan moves one character on.
                out.append(s.charAt(i));
                i++;
            }
        }

        return out.toString();
    }

    private static boolean isVowel(char c) {
        return c == 'a' || c == 'i' || c == 'u' || c == 'e' || c == 'o';
    }

    /**
     * Only ASCII letters count, so y and w are consonants while digits and kana are not.
     */
    private static boolean isConsonant(char c) {
        return (c >= 'a' && c <= 'z') && !isVowel(c);
    }
}
