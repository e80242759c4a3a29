// Stand-in for the chart library's Utils: the dp-to-pixel conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    /** Converts density-independent pixels to pixels. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
