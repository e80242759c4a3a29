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
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayThemeId = a.getResourceId(0, 0);
        a.recycle();
        boolean isAlreadyOverlaid = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeId;
        if (overlayThemeId == 0 || isAlreadyOverlaid) {
            return context;
        }
        ContextThemeWrapper overlayContext = new ContextThemeWrapper(context, overlayThemeId);
        TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeId = ta.getResourceId(0, 0);
        int themeId = ta.getResourceId(1, 0);
        ta.recycle();
        if (androidThemeId != 0) {
            themeId = androidThemeId;
        }
        if (themeId != 0) {
            overlayContext.getTheme().applyStyle(themeId, true);
        }
        return overlayContext;
    }
}
