/*
 * Checks MainActivity under Robolectric: the home screen, ad banner and storage request at start,
 * the screen each menu button puts in content_frame, the rows of the description and instruction
 * lists, and a full install. Each test gets a fresh activity from start(), and the helpers tap a
 * view and then read back the fragment now shown.
 */
package minecraft.kantick.mutantcreaturesmcpezombieaddon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a button and lets its animation end. */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Only for screens whose layout has listview_any_app_faq; on any other screen findViewById
     * gives null and getAdapter throws.
     */
    private ListAdapter listTapped(int id) {
        tap(id);
        return ((ListView) shown().getView().findViewById(R.id.listview_any_app_faq)).getAdapter();
    }

    @Test
    public void startShowsHomeWithAdAndAsksForStorage() {
        assertTrue(shown() instanceof dasufchikgh);
        assertNotNull(activity.findViewById(R.id.adView));
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 and only WRITE_EXTERNAL_STORAGE are expected; asking for any further
        // permission fails the array check.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        // ids and screens are parallel arrays; the last tap returns to home, so each screen is
        // reached from the one before.
        int[] ids = {R.id.dasufchikin, R.id.dasufchikscr, R.id.dasufchikdesc, R.id.dasufchikins, R.id.dasufchikgh};
        Class<?>[] screens = {dasufchikin.class, dasufchikscr.class, dasufchikdesc.class, dasufchikins.class, dasufchikgh.class};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            assertEquals(screens[i], shown().getClass());
        }
    }

    @Test
    public void descriptionListsEachItem() {
        ListAdapter rows = listTapped(R.id.dasufchikdesc);
        String[] items = activity.getResources().getStringArray(R.array.dasufchikf);
        assertEquals(items.length, rows.getCount());
        for (int i = 0; i < items.length; i++) assertEquals(items[i], rows.getItem(i));
    }

    @Test
    public void instructionsFillInTheInstallPath() {
        ListAdapter rows = listTapped(R.id.dasufchikins);
        String[] items = activity.getResources().getStringArray(R.array.dasufchikins);
        String path = "/Download/Minecraft packs/" + activity.getString(R.string.app_name);
        assertEquals(items.length, rows.getCount());
        // Every row must equal its source item with the {dasufchikap_n} placeholder replaced by
        // the path under external storage, for example /Download/Minecraft packs/ followed by
        // app_name.
        for (int i = 0; i < items.length; i++) assertEquals(items[i].replace("{dasufchikap_n}", path), rows.getItem(i));
        // Pins that row 1 really holds the placeholder and row 0 does not, so the loop above
        // cannot pass with nothing replaced.
        assertTrue(((String) rows.getItem(1)).contains(path));
        assertEquals(items[0], rows.getItem(0));
    }

    @Test
    public void installUnpacksTheArchive() throws InterruptedException {
        // The install is started from the description screen, which must still be shown when it
        // ends.
        tap(R.id.dasufchikdesc);
        tap(R.id.dasufchikinst);
        TextView path = activity.findViewById(R.id.dasufchikp_r_p);
        long end = System.currentTimeMillis() + 35000;
        // The path text turning visible marks the end; the wait is capped at 35 s and idles the
        // looper so posted progress runs.
        while (path.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File packs = new File(Environment.getExternalStorageDirectory(), "Download/Minecraft packs");
        File unpacked = new File(packs, activity.getString(R.string.app_name));
        assertTrue(new File(unpacked, "manifest.json").isFile());
        assertTrue(new File(unpacked, "textures/mob.txt").isFile());
        // The archive named by dasufchikar_n must not remain in the packs folder once it is
        // unpacked.
        assertFalse(new File(packs, activity.getString(R.string.dasufchikar_n)).exists());
        assertEquals(activity.getString(R.string.dasufchikinscom), ((TextView) activity.findViewById(R.id.dasufchikp_t)).getText().toString());
        assertEquals("/Download/Minecraft packs/" + activity.getString(R.string.app_name), path.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.dasufchikbar).getVisibility());
        assertTrue(shown() instanceof dasufchikdesc);
    }
}
