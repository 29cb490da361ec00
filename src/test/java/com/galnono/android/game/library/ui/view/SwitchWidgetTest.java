/*
 * Tests that a SwitchWidget built from a layout attribute set keeps the contentDescription given
 * in that set, rather than losing it during inflation.
 */
package com.galnono.android.game.library.ui.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The settings switch row's widget as a layout inflates it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchWidgetTest {
    @Test
    public void layoutDescriptionIsKeptWhileInflating() {
        SwitchWidget widget = new SwitchWidget(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.contentDescription, "Sound").build());
        assertEquals("Sound", widget.getContentDescription());
    }
}
