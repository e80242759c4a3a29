package app.ui.sheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
  public final BottomSheetBehavior behavior;
  public final boolean handleGestureInsets;

  public BottomSheetInsetsListener(
      BottomSheetBehavior behavior,
      boolean handleGestureInsets) {
    this.behavior = behavior;
    this.handleGestureInsets = handleGestureInsets;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(
      View view,
      WindowInsetsCompat windowInsets,
      ViewUtils.RelativePadding initialPadding) {
    Insets systemBarInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
    Insets gestureInset = windowInsets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
    behavior.insetTop = systemBarInset.top;
    boolean isRtl = ViewUtils.isLayoutRtl(view);
    int initialLeft = isRtl ? initialPadding.end : initialPadding.start;
    int initialRight = isRtl ? initialPadding.start : initialPadding.end;
    int bottomPadding = view.getPaddingBottom();
    int leftPadding = view.getPaddingLeft();
    int rightPadding = view.getPaddingRight();

    if (behavior.paddingBottomSystemWindowInsets) {
      behavior.insetBottom = windowInsets.getSystemWindowInsetBottom();
      bottomPadding = initialPadding.bottom + behavior.insetBottom;
    }
    if (behavior.paddingLeftSystemWindowInsets) {
      leftPadding = initialLeft + systemBarInset.left;
    }
    if (behavior.paddingRightSystemWindowInsets) {
      rightPadding = initialRight + systemBarInset.right;
    }
    boolean marginUpdated = false;
    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    if (behavior.marginLeftSystemWindowInsets) {
      if (mlp.leftMargin != systemBarInset.left) {
        mlp.leftMargin = systemBarInset.left;
        marginUpdated = true;
      }
    }
    if (behavior.marginRightSystemWindowInsets) {
      if (mlp.rightMargin != systemBarInset.right) {
        mlp.rightMargin = systemBarInset.right;
        marginUpdated = true;
      }
    }
    if (behavior.marginTopSystemWindowInsets) {
      if (mlp.topMargin != systemBarInset.top) {
        mlp.topMargin = systemBarInset.top;
        marginUpdated = true;
      }
    }

    if (marginUpdated) {
      view.setLayoutParams(mlp);
    }

    view.setPadding(
        leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);

    if (handleGestureInsets) {
      behavior.gestureInsetBottom = gestureInset.bottom;
    }

    if (behavior.paddingBottomSystemWindowInsets || handleGestureInsets) {
      behavior.updatePeekHeight(false);
    }

    return windowInsets;
  }
}
