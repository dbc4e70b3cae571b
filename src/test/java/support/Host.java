package support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import api.RetrofitClient;
import database.DbManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * What the tests share: the stand-in server, waiting on the main looper, and opening the screen
 * that the app started last.
 */
public final class Host {

    /**
     * Starts the stand-in server on a free port, serving data, and points the app at it.
     */
    public static ApiServer startServer(JsonObject data) throws IOException {
        ApiServer server = new ApiServer(0, data);
        RetrofitClient.getInstance().setBaseUrl(server.url());
        return server;
    }

    public static ApiServer startServer() throws IOException {
        return startServer(ApiServer.readData());
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Opens the activity that the app started last, which must be of the given type.
     */
    public static <T extends Activity> T openStarted(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The loading dialog that was shown last, or null.
     */
    public static ProgressDialog loadingDialog() {
        ProgressDialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                last = (ProgressDialog) dialog;
            }
        }
        return last;
    }

    /**
     * Closes the app's database and forgets it, so that the next test opens its own.
     */
    public static void resetDatabase() throws ReflectiveOperationException {
        DbManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase().close();
        Field instance = DbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Taps the list's row and waits for the screen it opens, which must be of the given type; gives
     * the path or URL handed to it, its one extra.
     */
    public static String tapAndWait(RecyclerView list, int position, Class<?> opened) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(opened.getName(), started[0].getComponent().getClassName());
        return started[0].getExtras().getString(started[0].getExtras().keySet().iterator().next());
    }
}
