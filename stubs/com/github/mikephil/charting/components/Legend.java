// Stand-in for the chart library's Legend: it keeps the placement values set on it, under the names its
// caller uses.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public int h;
    public int i;
    public int j;
    public boolean k = true;
}
