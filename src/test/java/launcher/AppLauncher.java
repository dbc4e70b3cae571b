/*
 * Launches whatever activity the manifest marks as launcher and dumps the visible text of its
 * window and of every dialog shown. The launcher class is found through the package manager's
 * launch intent and built by Robolectric with that intent. The main looper then runs for up to
 * three seconds, or until a dialog appears. After that, each view tree is walked depth-first.
 */
package launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shengma.piano2.R;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import support.Host;

/**
 * Starts the app in its host: the stand-in server at the app's api_base_url, then the activity
 * that the manifest names as launcher, and prints the texts its screen shows.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The port is taken from api_base_url rather than a free port, so the URL the app is
        // configured with reaches this server unchanged.
        ApiServer server = new ApiServer(URI.create(app.getString(R.string.api_base_url)).getPort(), ApiServer.readData());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // The deadline sits inside the condition, so the wait ends after about three seconds even
        // when no dialog shows. idleUntil's ten-second limit is never reached.
        long end = System.currentTimeMillis() + 3000;
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null || System.currentTimeMillis() > end);

        System.out.println("== " + activity.getTitle() + " (" + type.getName() + ")");
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        server.stop();
    }

    /**
     * Recurses through children in order. A view that is not VISIBLE is skipped along with its
     * whole subtree, and empty texts are not printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
