// Stand-in for the material library's BottomSheetBehavior: only the members that app.ui.sheet reads and writes,
// under the names its callers use (material's own fields are private and not reachable from a served jar).
package com.google.android.material.bottomsheet;

import t2.f_2;

public class BottomSheetBehavior {
    /** The sheet's background shape, whose interpolation follows the animation. */
    public f_2 i;
    /** Gesture inset at the bottom. */
    public int m;
    /** Bottom system window inset. */
    public int v;
    /** Top system bar inset. */
    public int w;
    /** Whether the bottom, left and right insets turn into padding. */
    public boolean o;
    public boolean p_3;
    public boolean q;
    /** Whether the left, right and top insets turn into margins. */
    public boolean s;
    public boolean t;
    public boolean u_3;
    /** Updates the peek height from the insets now known; the stand-in has no sheet to lay out. */
    public void J(boolean animate) {
    }
}
