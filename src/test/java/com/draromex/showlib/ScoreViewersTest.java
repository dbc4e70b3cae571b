/*
 * Robolectric tests of the score viewers reached from the jianpu list. open clicks a row, takes
 * the intent it starts and builds that viewer with Robolectric, so each test controls the viewer's
 * lifecycle. The PDF viewer must download the file and render its pages. The long-image viewer
 * must show a placeholder until it is laid out, then show either the downloaded image or an error
 * image when the file is missing. resId tells these drawables apart by the resource each was
 * created from.
 */
package com.draromex.showlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.JianpuActivity;
import com.draromex.showlib.image.LongImageActivity;
import com.draromex.showlib.pdf.PDFActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class ScoreViewersTest {
    private ApiServer server;
    /**
     * Set by openJianpu; open clicks rows in it, so openJianpu must run first.
     */
    private RecyclerView list;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pdfUrlIsDownloadedAndShown() throws Exception {
        openJianpu(ApiServer.readData());
        ViewGroup pages = open(0, PDFActivity.class).setup().get().findViewById(R.id.layout_pages);
        Host.idleUntil(() -> pages.getChildCount() > 0);
        // The served score.pdf renders as two pages.
        assertEquals(2, pages.getChildCount());
    }

    @Test
    public void longImageShowsPlaceholderThenImageOrError() throws Exception {
        JsonObject data = ApiServer.readData();
        // Points item 2 at a file the server does not have, so its image load fails.
        data.getAsJsonArray("items").get(2).getAsJsonObject().addProperty("content", "/files/missing.png");
        openJianpu(data);
        // Created but not laid out: Glide waits for the view's size before it loads anything
        ActivityController<LongImageActivity> shown = open(1, LongImageActivity.class).create();
        ImageView image = shown.get().findViewById(R.id.iv_image);
        // Before layout, only the placeholder is set.
        assertEquals(R.mipmap.all_image_place, resId(image));
        // Finishing the lifecycle lets the view be laid out, so the load can start.
        shown.start().postCreate(null).resume().visible();
        Host.idleUntil(() -> resId(image) != R.mipmap.all_image_place);
        assertEquals(-1, resId(image)); // -1: not from a resource, so the downloaded image

        ImageView broken = open(2, LongImageActivity.class).setup().get().findViewById(R.id.iv_image);
        // The missing file ends in the error drawable.
        Host.idleUntil(() -> resId(broken) == R.mipmap.all_image_error);
    }

    private void openJianpu(JsonObject data) throws Exception {
        server = Host.startServer(data);
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.item_jianpu).performClick();
        list = Host.openStarted(JianpuActivity.class).findViewById(R.id.recycler_view);
        // Rows come from the server asynchronously.
        Host.idleUntil(() -> list.getChildCount() > 0);
    }

    /** Clicks a row and builds the screen it starts; the caller takes it through its start. */
    private <T extends Activity> ActivityController<T> open(int row, Class<T> type) {
        list.getChildAt(row).performClick();
        // The click starts the viewer asynchronously, so this waits with peek, which does not
        // consume the intent, and then takes the intent.
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the row started a different viewer than the one the caller asked for.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent);
    }

    private static int resId(ImageView image) {
        // Returns 0 when there is no drawable; otherwise Robolectric's shadow gives the resource
        // id the drawable was created from.
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
