package app.ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * An {@link ValueAnimator.AnimatorUpdateListener} that passes its {@link ValueAnimator}'s
 * animated value to the {@link BottomSheetBehavior}'s {@link MaterialShapeDrawable}, if it has one.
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
    MaterialShapeDrawable shapeDrawable = behavior.materialShapeDrawable;
    if (shapeDrawable != null) {
      shapeDrawable.setInterpolation(ratio);
    }
  }
}
