// Stand-in for the material library's shape drawable: it keeps the interpolation that a bottom sheet's
// animation hands it.
package com.google.android.material.shape;

public class MaterialShapeDrawable {
    public float interpolation = 1f;

    public void setInterpolation(float interpolation) {
        this.interpolation = interpolation;
    }
}
