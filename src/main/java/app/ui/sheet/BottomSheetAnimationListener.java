package app.ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import t2.f_2;

/**
 * An {@link ValueAnimator.AnimatorUpdateListener} that passes its {@link ValueAnimator}'s
 * animated value to the {@link BottomSheetBehavior}'s {@code f_2}, if it has one.
 *
 */
public class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final BottomSheetBehavior behavior;

  public BottomSheetAnimationListener(BottomSheetBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float ratio = (Float) animation.getAnimatedValue();
    f_2 callback = behavior.i;
    if (callback != null) {
      callback.r(ratio);
    }
  }
}
