/*
 * Checks convertToTamil with type 0 on short Bamini strings, one group of cases per rule of the
 * converter.
 */
package brinoria.vishnu.puranam.tamil.Notification;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CodetoTamilUtilTest {
    private static String tamil(String bamini) {
        return CodetoTamilUtil.convertToTamil(0, bamini);
    }

    @Test
    public void signWrittenAfterItsConsonantStaysAfterIt() {
        assertEquals("தமிழ்", tamil("jkpo;"));
        assertEquals("காசு", tamil("fhR"));
    }

    @Test
    public void signWrittenBeforeItsConsonantMovesBehindIt() {
        assertEquals("கை", tamil("if"));
        assertEquals("பேசு", tamil("NgR"));
        // In njspT, n moves behind j (த) as ெ; the s after them is followed by p, one of hpP;, so
        // it stays the letter ள.
        assertEquals("தெளிவு", tamil("njspT"));
    }

    @Test
    public void signOnBothSidesOfTheConsonantBecomesOneSign() {
        assertEquals("கொ", tamil("nfh"));
        assertEquals("கோ", tamil("Nfh"));
        // In nksdk;, the s after n k is followed by d, so n and s join into ௌ after ம.
        assertEquals("மௌனம்", tamil("nksdk;"));
    }

    @Test
    public void oneGlyphSyllablesAndTheirLongForms() {
        assertEquals("புத்தகம்", tamil("Gj;jfk;"));
        assertEquals("பூ", tamil("G+"));
        assertEquals("தூ", tamil("J}"));
        assertEquals("ஜு", tamil("[{"));
        assertEquals("ஸ்ரீ", tamil("="));
    }

    @Test
    public void charactersOutsideTheTableAreKept() {
        assertEquals("12 (தமிழ்) ((?))0((?)) தமிழ்", tamil("12 (jkpo;) ((?))0((?)) தமிழ்"));
        // > and @ give the comma and semicolon, since , and ; are themselves Bamini letters.
        assertEquals("அ, ஆ;", tamil("m> M@"));
    }
}
