package app.ui.sheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import b0.b_2;
import i0.k0_2;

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
  public k0_2 a(
      View view,
      k0_2 windowInsets,
      r_2.c_2 initialPadding) {
    // 7: system bars
    b_2 systemBarInset = windowInsets.a(7);
    // 32: mandatory system gestures
    b_2 gestureInset = windowInsets.a(32);
    behavior.w = systemBarInset.b;
    boolean isRtl = r_2.c(view);
    int leftPadding = isRtl ? initialPadding.c : initialPadding.a;
    int rightPadding = isRtl ? initialPadding.a : initialPadding.c;
    int bottomPadding = view.getPaddingBottom();
    int startPadding = view.getPaddingLeft();
    int endPadding = view.getPaddingRight();

    if (behavior.o) {
      behavior.v = windowInsets.b();
      bottomPadding = initialPadding.d + behavior.v;
    }
    if (behavior.p_3) {
      startPadding = leftPadding + systemBarInset.a;
    }
    if (behavior.q) {
      endPadding = rightPadding + systemBarInset.c;
    }
    boolean layoutPadding = false;
    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    if (behavior.s) {
      if (mlp.leftMargin != systemBarInset.a) {
        mlp.leftMargin = systemBarInset.a;
        layoutPadding = true;
      }
    }
    if (behavior.t) {
      if (mlp.rightMargin != systemBarInset.c) {
        mlp.rightMargin = systemBarInset.c;
        layoutPadding = true;
      }
    }
    if (behavior.u_3) {
      if (mlp.topMargin != systemBarInset.b) {
        mlp.topMargin = systemBarInset.b;
        layoutPadding = true;
      }
    }

    if (layoutPadding) {
      view.setLayoutParams(mlp);
    }

    view.setPadding(
        startPadding, view.getPaddingTop(), endPadding, bottomPadding);

    if (applyPadding) {
      behavior.m = gestureInset.d;
    }

    if (behavior.o || applyPadding) {
      behavior.J(false);
    }

    return windowInsets;
  }
}
