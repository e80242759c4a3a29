// Stand-in for the chart library's ComponentBase: what every chart component keeps.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public class ComponentBase {
    /** Whether the component is drawn. */
    public boolean enabled = true;
    public Typeface typeface;
    /** Text size in pixels. */
    public float textSize = Utils.convertDpToPixel(10f);
    public int textColor = Color.BLACK;

    /** Sets the text size in dp. */
    public void setTextSize(float size) {
        // No 6 to 24 dp clamp here, unlike the library.
        this.textSize = Utils.convertDpToPixel(size);
    }
}
