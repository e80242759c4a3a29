// Stand-in for the chart library's ComponentBase: what every chart component keeps, under the names its
// callers use.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public class ComponentBase {
    /** Whether the component is drawn. */
    public boolean a = true;
    public Typeface d;
    /** Text size in pixels. */
    public float e = Utils.c(10f);
    /** Text colour. */
    public int f = Color.BLACK;

    /** Sets the text size in dp. */
    public void a(float size) {
        this.e = Utils.c(size);
    }
}
