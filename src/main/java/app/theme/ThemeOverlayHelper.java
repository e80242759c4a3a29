package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.sylnet.dev.ikingpro.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper {
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int resourceId;
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeAttrId = a.getResourceId(0, 0);
        a.recycle();
        boolean isAlreadyOverlaid = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeAttrId;
        if (themeAttrId == 0 || isAlreadyOverlaid) {
            return context;
        }
        ContextThemeWrapper overlayContext = new ContextThemeWrapper(context, themeAttrId);
        TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int resourceId2 = ta.getResourceId(0, 0);
        resourceId = ta.getResourceId(1, 0);
        ta.recycle();
        if (resourceId2 != 0) {
            resourceId = resourceId2;
        }
        if (resourceId != 0) {
            overlayContext.getTheme().applyStyle(resourceId, true);
        }
        return overlayContext;
    }
}
