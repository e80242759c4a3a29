// Stand-in for the chart library's Utils: the dp-to-pixel conversion, under the name its caller uses.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    /** Converts density-independent pixels to pixels. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
