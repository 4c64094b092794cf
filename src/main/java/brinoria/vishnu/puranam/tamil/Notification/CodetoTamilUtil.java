package brinoria.vishnu.puranam.tamil.Notification;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns Tamil typed in the Bamini font's ASCII encoding into Unicode Tamil. Bamini writes the signs
 * ெ ே ை before their consonant and Unicode after it, so those signs are moved behind it; ொ ோ ௌ are
 * written on both sides of the consonant. Characters that Bamini does not name are kept as they are.
 */
public class CodetoTamilUtil {
    private static final String CONSONANTS = "fqr[Qlzjedgkauystow`\\]";
    private static final Map<String, String> GLYPHS = new HashMap<>();
    private static final String SIGNS_BEFORE = "nNi¿";

    static {
        String[] table = {
                "f", "க", "q", "ங", "r", "ச", "[", "ஜ", "Q", "ஞ", "l", "ட", "z", "ண", "j", "த", "e", "ந",
                "d", "ன", "g", "ப", "k", "ம", "a", "ய", "u", "ர", "y", "ல", "s", "ள", "t", "வ", "o", "ழ",
                "w", "ற", "`", "ஹ", "\\", "ஷ", "]", "ஸ",
                "m", "அ", "M", "ஆ", ",", "இ", "<", "ஈ", "c", "உ", "C", "ஊ", "v", "எ", "V", "ஏ", "I", "ஐ",
                "x", "ஒ", "X", "ஓ", "xs", "ஔ", "/", "ஃ",
                "h", "ா", "p", "ி", "P", "ீ", ";", "்", "n", "ெ", "N", "ே", "i", "ை", "¿", "ை",
                "F", "கு", "$", "கூ", "R", "சு", "#", "சூ", "L", "டு", "^", "டூ", "b", "டி", "B", "டீ",
                "Z", "ணு", "J", "து", "E", "நு", "D", "னு", "G", "பு", "K", "மு", "%", "மூ", "A", "யு",
                "U", "ரு", "&", "ரூ", "Y", "லு", "S", "ளு", "T", "வு", "O", "ழு", "*", "ழூ", "W", "று",
                "H", "ர்", "=", "ஸ்ரீ", "[{", "ஜு", "[_", "ஜூ", "A+", "யூ", "G+", "பூ", "T+", "வூ", "R+", "சூ",
                "Z}", "ணூ", "Zh", "ணூ", "J}", "தூ", "Jh", "தூ", "E}", "நூ", "Eh", "நூ", "D}", "னூ", "Dh", "னூ",
                "Y}", "லூ", "Yh", "லூ", "S}", "ளூ", "Sh", "ளூ", "W}", "றூ", "Wh", "றூ", ">", ",", "@", ";"};
        for (int k = 0; k < table.length; k += 2) {
            GLYPHS.put(table[k], table[k + 1]);
        }
    }

    /**
     * type names the encoding of text; 0 is Bamini, the one the notifications use.
     */
    public static String convertToTamil(int type, String text) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            String sign = GLYPHS.get(String.valueOf(c));
            if (SIGNS_BEFORE.indexOf(c) >= 0 && i + 1 < text.length() && CONSONANTS.indexOf(text.charAt(i + 1)) >= 0) {
                char next = i + 2 < text.length() ? text.charAt(i + 2) : ' ';
                char after = i + 3 < text.length() ? text.charAt(i + 3) : ' ';
                out.append(GLYPHS.get(String.valueOf(text.charAt(i + 1))));
                i += 2;
                if (next == 'h' && (c == 'n' || c == 'N')) {
                    sign = c == 'n' ? "ொ" : "ோ";
                    i++;
                } else if (next == 's' && c == 'n' && "hpP;".indexOf(after) < 0) {
                    // ள with a sign of its own after it is a letter (தெளி), not the ௌ mark
                    sign = "ௌ";
                    i++;
                }
                out.append(sign);
                continue;
            }
            String glyph = i + 1 < text.length() ? GLYPHS.get(text.substring(i, i + 2)) : null;
            if (glyph != null) {
                i += 2;
            } else {
                glyph = GLYPHS.getOrDefault(String.valueOf(c), String.valueOf(c));
                i++;
            }
            out.append(glyph);
        }
        return out.toString();
    }
}
