package app.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Sizes as the file-size formatter shows them. */
public class FileSizeUtilsTest {
    @Test
    public void twoTerabytesShowInTerabytes() {
        assertEquals("2.00TB", FileSizeUtils.formatFileSize(2048L * 1024 * 1024 * 1024, true));
    }
}
