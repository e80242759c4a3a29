package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.sylnet.dev.ikingpro.R;
import app.vpn.ui.JsonFieldComparator;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import text.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void networkRowShowsItsJson() throws Exception {
        JSONObject item = new JSONObject().put(StringDecoder.decode("", ""), "Home Wifi");
        View row = new NetworkAdapter(context, List.of(item)).getView(0, null, new FrameLayout(context));
        assertEquals("Home Wifi", text(row, R.id.network_textview));
        assertEquals("Home Wifi", text(row, R.id.networks));
        // every hidden keyword is empty, so the first one matches
        assertEquals(R.drawable.ic_wifi, icon(row, R.id.network_icon));

        // the main screen sorts its networks by a number field, largest first
        List<JSONObject> networks = new ArrayList<>(List.of(new JSONObject().put(StringDecoder.decode("", ""), 9),
                new JSONObject().put(StringDecoder.decode("", ""), 10)));
        networks.sort(new JsonFieldComparator(null));
        assertEquals(10, networks.get(0).getInt(StringDecoder.decode("", "")));
    }

    @Test
    public void serverRowShowsItsEntryAndRowZeroStopsOnHiddenColour() {
        ServerAdapter adapter = new ServerAdapter(context, new ArrayList<>(List.of(
                new String[] {"Server A", "a.png"}, new String[] {"Server B", "b.png"})));
        View row = adapter.getView(1, null, new FrameLayout(context));
        assertEquals("Server B", text(row, R.id.servers));
        assertEquals(context.getString(R.string.app_name), text(row, R.id.server_textview));
        assertEquals(StringDecoder.decode("PGab\n", "ai/Ly+wkwAE=\n"), text(row, R.id.type));
        assertEquals(context.getColor(R.color.green), ((TextView) row.findViewById(R.id.type)).getCurrentTextColor());
        assertEquals(R.drawable.ic_launcher, icon(row, R.id.server_icon));
        assertThrows(StringIndexOutOfBoundsException.class, () -> adapter.getView(0, null, new FrameLayout(context)));
    }
}
