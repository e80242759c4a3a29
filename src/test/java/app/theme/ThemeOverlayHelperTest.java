/*
 * Checks that ThemeOverlayHelper wraps a context in a ContextThemeWrapper carrying the style named
 * by the materialThemeOverlay attribute. It wraps only once and leaves the context alone when the
 * attribute is absent.
 */
package app.theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.sylnet.dev.ikingpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {
    @Test
    public void overlayWrapsTheContextOnce() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/AppTheme").build();

        Context wrapped = ThemeOverlayHelper.wrapWithOverlay(context, attrs, 0, 0);
        assertNotSame(context, wrapped);
        assertEquals(R.style.AppTheme, ((ContextThemeWrapper) wrapped).getThemeResId());
        // An already wrapped context comes back unchanged, so repeated calls do not stack
        // wrappers.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithOverlay(wrapped, attrs, 0, 0));
        // Without the overlay attribute the original context is returned.
        assertSame(context, ThemeOverlayHelper.wrapWithOverlay(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
