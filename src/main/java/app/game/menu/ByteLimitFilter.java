/*
 * Caps a text field by UTF-8 bytes, not characters: each edit passes whole if it fits the bytes
 * left, else it is cut to its longest fitting prefix.
 */
package app.game.menu;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.Charset;

public class ByteLimitFilter implements InputFilter {

    public ByteLimitFilter(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    public int maxBytes;
    public Charset charset = Charset.forName("UTF-8");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int strByteLen = dest.toString().getBytes(charset).length - dest.subSequence(dstart, dend).toString().getBytes(charset).length;
        String val = "";
        // This counts dest without the range that is about to be replaced.
        int maxLimit = maxBytes - strByteLen;
        if (source.toString().getBytes(charset).length  > maxLimit) {
            String section = source.toString();
            // Prefixes end only at code point boundaries, so a surrogate pair is never split; with
            // 2 bytes left, "aé" (3 bytes) yields "a", and with no bytes left the result is empty,
            // which rejects the insert.
            for (int i = 0; i < section.length(); i += Character.charCount(section.codePointAt(i))) {
                String str = source.toString().substring(0, i);
                if (str.getBytes(charset).length <= maxLimit) {
                    val =  str;
                } else {
                    break;
                }
            }
        } else {
            return source;
        }
        return val;
    }
}
