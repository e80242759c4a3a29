/*
 * Drives two bottom-sheet listeners directly against a BottomSheetBehavior whose flags are set in
 * the test. The insets listener must record the top, bottom and gesture insets on the behavior. It
 * must also add the requested sides to the view's padding and margins. The animation listener must
 * pass the animator's value to the sheet's shape.
 */
package app.ui.sheet;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheetListenersTest {
    @Test
    public void insetsBecomeThePaddingAndMarginsTheSheetAsksFor() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // Padding is requested on left, right and bottom, and margins on left and top. The right
        // margin is not requested, so it must stay 0.
        behavior.paddingBottomSystemWindowInsets = behavior.paddingLeftSystemWindowInsets = true;
        behavior.paddingRightSystemWindowInsets = behavior.marginLeftSystemWindowInsets = behavior.marginTopSystemWindowInsets = true;
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        // Insets.of takes left, top, right, bottom, so system bars are 1, 2, 3, 4. The gesture
        // inset adds a bottom of 9.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4))
                .setInsets(WindowInsetsCompat.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 9))
                .build();

        // The listener returns the same insets object it received. RelativePadding(5, 6, 7, 8) is
        // the view's starting padding as start, top, end, bottom.
        assertSame(insets, new BottomSheetInsetsListener(behavior, true).onApplyWindowInsets(view, insets,
                new ViewUtils.RelativePadding(5, 6, 7, 8)));

        assertEquals(2, behavior.insetTop);
        assertEquals(4, behavior.insetBottom);
        assertEquals(9, behavior.gestureInsetBottom);
        // Each padding is the starting padding plus the inset on that side: left 5 + 1, right 7 +
        // 3, bottom 8 + 4.
        assertEquals(5 + 1, view.getPaddingLeft());
        assertEquals(7 + 3, view.getPaddingRight());
        assertEquals(8 + 4, view.getPaddingBottom());
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins take the inset alone: left 1 and top 2.
        assertEquals(1, margins.leftMargin);
        assertEquals(0, margins.rightMargin);
        assertEquals(2, margins.topMargin);
    }

    @Test
    public void animationDrivesTheSheetShape() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.materialShapeDrawable = new MaterialShapeDrawable();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes ValueAnimator run linearly, so a fraction of 0.25 between 0
        // and 1 gives 0.25.
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.25f);
        new BottomSheetAnimationListener(behavior).onAnimationUpdate(animator);
        // The shape's interpolation equals the animated value.
        assertEquals(0.25f, behavior.materialShapeDrawable.interpolation, 0f);
    }
}
