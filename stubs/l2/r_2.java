// Stand-in for the material library's view utilities, under the names their callers use: the insets listener
// type, a view's initial relative padding and the right-to-left test.
package l2;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class r_2 {
    /** Listens for window insets, with the view's padding from before any insets. */
    public interface b_2 {
        WindowInsetsCompat a(View view, WindowInsetsCompat insets, c_2 initialPadding);
    }

    /** Padding relative to the layout direction: start, top, end, bottom. */
    public static class c_2 {
        public int a;
        public int b;
        public int c;
        public int d;

        public c_2(int start, int top, int end, int bottom) {
            this.a = start;
            this.b = top;
            this.c = end;
            this.d = bottom;
        }
    }

    public static boolean c(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
