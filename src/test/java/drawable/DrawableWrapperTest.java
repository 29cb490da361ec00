package drawable;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/** The wrapper passes what it is told on to the drawable it wraps. */
@RunWith(RobolectricTestRunner.class)
public class DrawableWrapperTest {
    @Test
    public void hidingWrapperHidesWrappedDrawable() {
        ColorDrawable inner = new ColorDrawable();
        new DrawableWrapper(inner).setVisible(false, false);
        assertFalse(inner.isVisible());
    }
}
