/*
 * Starts the app from the launcher activity that the package manager resolves, then follows each
 * activity it starts until none is left. describe then walks the final screen's view tree and
 * prints its visible text and the row count of each list. The test requires MainActivity to be
 * reached with all three cards present.
 */
package bridavia.diasdasemana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import bridavia.diasdasemana.presentation.main.MainActivity;

/**
 * Starts the app as Android would, at the launcher activity the manifest names, follows it to the
 * screen it reaches and prints what that screen shows. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesHomeWithThreeCards() throws Exception {
        Activity screen = start();
        assertEquals(MainActivity.class, screen.getClass());
        List<String> lines = new ArrayList<>();
        describe(screen.getWindow().getDecorView(), lines);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Title: " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        for (String line : lines) System.out.println("  " + line);
        for (int id : new int[]{R.id.card_1, R.id.card_2, R.id.card_3}) {
            assertNotNull(screen.findViewById(id));
        }
    }

    /** Launches the launcher activity and follows every started activity to the last one. */
    static Activity start() throws Exception {
        // setPackage limits resolution to this app's own launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> launcher = Class.forName(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name);
        // setup takes the activity through create, start and resume, and idling runs any posted
        // work that may start the next screen.
        Activity screen = Robolectric.buildActivity((Class<Activity>) launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next;
        // getNextStartedActivity removes the intent it returns. After screen moves on, only the
        // new activity's started intents are followed, and any left on the earlier one are
        // ignored.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // A system request, such as the notification permission prompt, is not a screen of the app.
            if (next.getComponent() == null) continue;
            Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(cls, next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        return screen;
    }

    static void describe(View view, List<String> lines) {
        // A view that is not visible skips its whole subtree, so hidden children are never listed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views are left out; only text that would show is listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add("text: " + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            lines.add("list rows: " + ((RecyclerView) view).getAdapter().getItemCount());
        }
        // Children are visited in index order, so lines follow the layout's depth-first order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }
}
