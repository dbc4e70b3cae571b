/*
 * Robolectric tests of the version check that MainActivity runs when it starts. Each test serves
 * the bundled data with an edited version block, builds MainActivity and waits for the dialog the
 * response produces. Accepting downloads the APK into the cache directory and hands it to the
 * installer as an ACTION_VIEW intent with a content URI. Cancelling an enforced update, or a
 * failed download of one, finishes the activity. The server field is shared so that stopServer can
 * stop whichever server the test started.
 */
package com.draromex.education.activity.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    /**
     * Every test must assign this before it ends, because stopServer calls stop on it with no null
     * check.
     */
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void updateDownloadsAndHandsTheApkToTheInstaller() throws Exception {
        MainActivity main = startWith(0, "/files/piano2-1.1.0.apk");
        // The message joins the version, the enforce type and the update text on separate lines;
        // is_enforce 0 shows as 非强制.
        AlertDialog dialog = versionDialog();
        assertEquals("新版本：1.1.0\n类型：非强制\n更新内容：修复已知问题，新增曲谱。",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        // The download finishes asynchronously, so this polls until an activity start is recorded;
        // the one-element array lets the lambda pass that intent back out.
        Host.idleUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The authority and the cache path show that the APK is shared from the cache directory
        // through a FileProvider URI.
        assertEquals("content://com.shengma.piano2.fileprovider/cache/piano2-1.1.0.apk", install[0].getData().toString());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // Without this read grant, the installer could not open the content URI.
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Byte-for-byte equality with the file the server serves from ApiServer.DIR shows that the
        // whole download landed in the cache.
        assertArrayEquals(Files.readAllBytes(new File(ApiServer.DIR, "files/piano2-1.1.0.apk").toPath()),
                Files.readAllBytes(new File(main.getCacheDir(), "piano2-1.1.0.apk").toPath()));
        // The progress dialog keeps its last message, 100%, after it has been closed.
        assertEquals("下载新版本：100%", shadowOf(Host.loadingDialog()).getMessage().toString());
        assertFalse(Host.loadingDialog().isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancellingAnEnforcedUpdateFinishes() throws Exception {
        MainActivity main = startWith(1, "/files/piano2-1.1.0.apk");
        AlertDialog dialog = versionDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("类型：强制"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Passes only once the cancel has made the activity finish.
        Host.idleUntil(main::isFinishing);
    }

    @Test
    public void failedDownloadShowsTheErrorAndFinishesAnEnforcedUpdate() throws Exception {
        // The server holds no file at this path, so the download fails.
        MainActivity main = startWith(1, "/files/missing.apk");
        versionDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(main::isFinishing);
        assertEquals("网络连接错误，请重试！", ShadowToast.getTextOfLatestToast());
        // A failed download starts no installer intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noVersionDataShowsNoDialog() throws Exception {
        JsonObject data = ApiServer.readData();
        data.remove("version");
        server = Host.startServer(data);
        Robolectric.buildActivity(MainActivity.class).setup();
        // There is no dialog to wait for, so the test sleeps to let the request return, then
        // drains the main looper once (the condition is true at once) before checking that no
        // dialog was shown.
        Thread.sleep(500);
        Host.idleUntil(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Copies the bundled response, sets the version's is_enforce flag (1 enforced, 0 not) and its
     * download path, serves the result and builds MainActivity, whose setup starts the check.
     */
    private MainActivity startWith(int isEnforce, String downloadUrl) throws Exception {
        JsonObject data = ApiServer.readData();
        data.getAsJsonObject("version").addProperty("is_enforce", isEnforce);
        data.getAsJsonObject("version").addProperty("download_url", downloadUrl);
        server = Host.startServer(data);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Polls until the latest dialog is an AlertDialog, because the check answers asynchronously.
     */
    private static AlertDialog versionDialog() {
        Dialog[] dialog = new Dialog[1];
        Host.idleUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog);
        return (AlertDialog) dialog[0];
    }
}
