package master.ds.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.support.ContextHolder;
import app.sylnet.dev.ikingpro.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import text.StringDecoder;
import ui.generator.GeneratorDialog;

@RunWith(RobolectricTestRunner.class)
public class ExceptionActivityTest {
    @Test
    public void crashScreenShowsItsTrace() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExceptionActivity.class)
                .putExtra(StringDecoder.decode("", ""), "java.lang.IllegalStateException: boom");
        ExceptionActivity activity = Robolectric.buildActivity(ExceptionActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup scroll = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("java.lang.IllegalStateException: boom", ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void generatorHandsItsPayloadToTheHook() {
        GeneratorDialog generator = new GeneratorDialog(Robolectric.buildActivity(ExceptionActivity.class).setup().get());
        List<String> payloads = new ArrayList<>();
        generator.holder = new ContextHolder(generator.dialog.getContext());
        generator.holder.hook = payloads::add;
        generator.dialog.show();
        ((EditText) generator.dialog.findViewById(R.id.generator_host)).setText("example.com");
        ((Spinner) generator.dialog.findViewById(R.id.generator_method)).setSelection(4);
        generator.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("CONNECT / HTTP/1.1\r\nHost: example.com\r\n\r\n"), payloads);
    }
}
