/*
 * Robolectric tests of the jianpu score list, reached from MainActivity's er tab. The list is
 * filled from the items the ApiServer serves, and tapping a row starts a viewer whose URL
 * Host.tapAndWait returns. The second test removes every item whose list is 107; it then expects
 * an empty list and a closed loading dialog.
 */
package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.showlib.image.LongImageActivity;
import com.draromex.showlib.pdf.PDFActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shengma.piano2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class JianpuActivityTest {
    /**
     * Each test must start a server, because stopServer stops it with no null check.
     */
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsScoresAndOpensEachByItsFileName() throws Exception {
        server = Host.startServer();
        RecyclerView list = openJianpu();
        // Items arrive asynchronously, so the test waits for the first one before it counts them.
        Host.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(Host.loadingDialog().isShowing());

        // score.pdf?t=1, then long.png and score.pdf with no '?'
        assertEquals(server.url() + "files/score.pdf?t=1", Host.tapAndWait(list, 0, PDFActivity.class));
        // The png row opens the long-image viewer. Each URL is the server's base URL followed by
        // the item's file path, with any query kept.
        assertEquals(server.url() + "files/long.png", Host.tapAndWait(list, 1, LongImageActivity.class));
        assertEquals(server.url() + "files/score.pdf", Host.tapAndWait(list, 2, PDFActivity.class));
    }

    @Test
    public void codeOtherThan200GivesAnEmptyList() throws Exception {
        JsonObject data = ApiServer.readData();
        JsonArray items = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("items")) {
            // Keeps every item whose list is not 107; with those removed, the screen receives no
            // rows.
            if (!item.getAsJsonObject().get("list").getAsString().equals("107")) {
                items.add(item);
            }
        }
        data.add("items", items);
        server = Host.startServer(data);
        RecyclerView list = openJianpu();
        // With no rows arriving, the closing of the loading dialog is the only sign that the
        // response has been handled.
        Host.idleUntil(() -> !Host.loadingDialog().isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Goes home, switches to the er tab, taps the jianpu item and returns the RecyclerView of the
     * screen that starts.
     */
    private static RecyclerView openJianpu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.er).performClick();
        main.findViewById(R.id.item_jianpu).performClick();
        return Host.openStarted(JianpuActivity.class).findViewById(R.id.recycler_view);
    }
}
