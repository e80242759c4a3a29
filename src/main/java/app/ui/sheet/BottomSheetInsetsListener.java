package app.ui.sheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import l2.r_2;

public class BottomSheetInsetsListener implements r_2.b_2 {
  public final BottomSheetBehavior behavior;
  public final boolean applyPadding;

  public BottomSheetInsetsListener(
      BottomSheetBehavior behavior,
      boolean applyPadding) {
    this.behavior = behavior;
    this.applyPadding = applyPadding;
  }

  @Override
  public WindowInsetsCompat a(
      View view,
      WindowInsetsCompat windowInsets,
      r_2.c_2 initialPadding) {
    // 7: system bars
    Insets systemBarInset = windowInsets.getInsets(7);
    // 32: mandatory system gestures
    Insets gestureInset = windowInsets.getInsets(32);
    behavior.w = systemBarInset.top;
    boolean isRtl = r_2.c(view);
    int leftPadding = isRtl ? initialPadding.c : initialPadding.a;
    int rightPadding = isRtl ? initialPadding.a : initialPadding.c;
    int bottomPadding = view.getPaddingBottom();
    int startPadding = view.getPaddingLeft();
    int endPadding = view.getPaddingRight();

    if (behavior.o) {
      behavior.v = windowInsets.getSystemWindowInsetBottom();
      bottomPadding = initialPadding.d + behavior.v;
    }
    if (behavior.p_3) {
      startPadding = leftPadding + systemBarInset.left;
    }
    if (behavior.q) {
      endPadding = rightPadding + systemBarInset.right;
    }
    boolean layoutPadding = false;
    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    if (behavior.s) {
      if (mlp.leftMargin != systemBarInset.left) {
        mlp.leftMargin = systemBarInset.left;
        layoutPadding = true;
      }
    }
    if (behavior.t) {
      if (mlp.rightMargin != systemBarInset.right) {
        mlp.rightMargin = systemBarInset.right;
        layoutPadding = true;
      }
    }
    if (behavior.u_3) {
      if (mlp.topMargin != systemBarInset.top) {
        mlp.topMargin = systemBarInset.top;
        layoutPadding = true;
      }
    }

    if (layoutPadding) {
      view.setLayoutParams(mlp);
    }

    view.setPadding(
        startPadding, view.getPaddingTop(), endPadding, bottomPadding);

    if (applyPadding) {
      behavior.m = gestureInset.bottom;
    }

    if (behavior.o || applyPadding) {
      behavior.J(false);
    }

    return windowInsets;
  }
}
