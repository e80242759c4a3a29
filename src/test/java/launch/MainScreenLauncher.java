/*
 * Runs as a JUnit test under Robolectric with native graphics on a 400 by 720 dp screen, so the
 * activity's decor view draws into a real bitmap. After writing the PNG it walks the screen's view
 * tree and then the latest dialog's tree, printing the visible text.
 */
package launch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import master.ds.app.activities.OpenVPNClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Starts the main screen (README: Start), saves target/main-screen.png and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class MainScreenLauncher {
    @Test
    public void start() throws Exception {
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        View root = client.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup() has laid the activity out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist there.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen (target/main-screen.png):");
        print(root);
        System.out.println("Dialog on top:");
        // Depends on a dialog having been shown at start-up, such as the agreement dialog.
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // The ViewGroup check comes first in the loop condition, so a plain view visits no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
