package app.ui.sheet;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l2.r_2;
import t2.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheetListenersTest {
    @Test
    public void insetsBecomeThePaddingAndMarginsTheSheetAsksFor() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.o = behavior.p_3 = behavior.q = behavior.s = behavior.u_3 = true;
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4))
                .setInsets(WindowInsetsCompat.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 9))
                .build();

        assertSame(insets, new BottomSheetInsetsListener(behavior, true).a(view, insets, new r_2.c_2(5, 6, 7, 8)));

        assertEquals(2, behavior.w);
        assertEquals(4, behavior.v);
        assertEquals(9, behavior.m);
        assertEquals(5 + 1, view.getPaddingLeft());
        assertEquals(7 + 3, view.getPaddingRight());
        assertEquals(8 + 4, view.getPaddingBottom());
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        assertEquals(1, margins.leftMargin);
        assertEquals(0, margins.rightMargin);
        assertEquals(2, margins.topMargin);
    }

    @Test
    public void animationDrivesTheSheetShape() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.i = new f_2();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.25f);
        new BottomSheetAnimationListener(behavior).onAnimationUpdate(animator);
        assertEquals(0.25f, behavior.i.interpolation, 0f);
    }
}
