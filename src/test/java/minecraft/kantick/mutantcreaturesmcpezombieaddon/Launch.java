/*
 * Replays taps given by resource id name, resolving each through getIdentifier against the app's
 * package. After each tap it advances the main looper one second, then keeps idling it while the
 * progress bar dasufchikbar is shown, so an install can finish before the screen is dumped. show
 * walks the view tree with print and then names the fragment in content_frame.
 */
package minecraft.kantick.mutantcreaturesmcpezombieaddon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: launches MainActivity as the launcher would, taps the buttons named in -Dtaps (ids,
 * comma separated) and prints what the screen shows. Plain test runs leave it out; run it with
 * mvn -B test -Dtest=Launch -Dtaps=dasufchikdesc,dasufchikinst
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, "start");
        for (String tap : System.getProperty("taps", "").split(",")) {
            // With no taps set, the property is empty and split gives one empty token; empty
            // tokens, as in a,,b, are skipped.
            if (tap.isEmpty()) continue;
            activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // An install's ticks run on their own thread and post back to the main looper.
            long end = System.currentTimeMillis() + 40000;
            // Waits at most 40 s; each idle() runs whatever the install thread posted since the
            // last pass.
            while (activity.findViewById(R.id.dasufchikbar).isShown() && System.currentTimeMillis() < end) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            show(activity, "after tapping " + tap);
        }
    }

    private static void show(MainActivity activity, String when) {
        System.out.println("== " + when);
        print(activity.getWindow().getDecorView());
        System.out.println("fragment: " + activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass().getName());
    }

    private static void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            System.out.println(v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        } else if (v instanceof ListView) {
            ListView list = (ListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) System.out.println("row: " + list.getAdapter().getItem(i));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
