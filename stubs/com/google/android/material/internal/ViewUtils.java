// Stand-in for the material library's view utilities: the insets listener type, a view's initial relative
// padding and the right-to-left test.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class ViewUtils {
    /** Listens for window insets, with the view's padding from before any insets. */
    public interface OnApplyWindowInsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
    }

    /** Padding relative to the layout direction: start, top, end, bottom. */
    public static class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
