/*
 * Starts the crash screen with a stack-trace string in its intent. Checks that the first text view
 * inside the content's scroll container shows that string unchanged.
 */
package master.ds.app.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ExceptionActivityTest {
    @Test
    public void crashScreenShowsItsTrace() {
        // The trace goes in under the key the activity reads, so a change to that key on either
        // side breaks the test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExceptionActivity.class)
                .putExtra(StringDecoder.decode("", ""), "java.lang.IllegalStateException: boom");
        ExceptionActivity activity = Robolectric.buildActivity(ExceptionActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Goes from content to its first child, then to that child's first child, the scroll
        // container. The scroll container's first child holds the trace, so a layout change means
        // updating this path.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("java.lang.IllegalStateException: boom", ((TextView) scroll.getChildAt(0)).getText().toString());
    }
}
