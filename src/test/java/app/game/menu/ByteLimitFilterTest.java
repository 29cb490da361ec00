/*
 * Calls ByteLimitFilter(18) the way an InputFilter is called, inserting source at the end of dest
 * or over a selection, and checks how much of the source is kept.
 */
package app.game.menu;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The name filter caps the UTF-8 bytes of the whole name at the limit.
 */
@RunWith(RobolectricTestRunner.class)
public class ByteLimitFilterTest {
    final ByteLimitFilter filter = new ByteLimitFilter(18);

    String add(String dest, String source) {
        CharSequence out = filter.filter(source, 0, source.length(), new SpannedString(dest), dest.length(), dest.length());
        return out.toString();
    }

    @Test
    public void inputThatFitsIsKept() {
        assertEquals("Ann", add("123456789012345", "Ann"));
    }

    @Test
    public void inputOverLimitIsCutToFittingPrefix() {
        assertEquals("ab", add("1234567890123456", "abc"));
    }

    @Test
    public void multiByteCharactersAreNeverSplit() {
        // Each é is 2 UTF-8 bytes. 14 + 4 = 18 keeps two of three; 17 + 2 keeps none. The 4-byte
        // emoji does not fit in 2 free bytes, and no half of its surrogate pair is kept.
        assertEquals("éé", add("12345678901234", "ééé"));
        assertEquals("", add("12345678901234567", "é"));
        assertEquals("", add("1234567890123456", "\uD83D\uDE00"));
    }

    @Test
    public void selectedTextReplacedAtLimitFreesItsBytes() {
        String full = "123456789012345678";
        // Replacing the first 3 of 18 bytes leaves 15 in use, so the 3 new bytes fit.
        assertEquals("abc", filter.filter("abc", 0, 3, new SpannedString(full), 0, 3).toString());
    }
}
