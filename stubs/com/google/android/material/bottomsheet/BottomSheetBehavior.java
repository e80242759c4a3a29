// Stand-in for the material library's BottomSheetBehavior: only the members that app.ui.sheet reads and writes
// (material's own fields are private and not reachable from a served jar).
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetBehavior {
    /** The sheet's background shape, whose interpolation follows the animation. */
    public MaterialShapeDrawable materialShapeDrawable;
    public int gestureInsetBottom;
    /** Bottom system window inset. */
    public int insetBottom;
    /** Top system bar inset. */
    public int insetTop;
    /** Whether the bottom, left and right insets turn into padding. */
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    /** Whether the left, right and top insets turn into margins. */
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    /** Updates the peek height from the insets now known; the stand-in has no sheet to lay out. */
    public void updatePeekHeight(boolean animate) {
    }
}
