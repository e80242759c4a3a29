// Stand-in for the chart library's Legend: it keeps the placement values set on it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public int horizontalAlignment;
    public int verticalAlignment;
    public int orientation;
    public boolean drawInside = true;
}
