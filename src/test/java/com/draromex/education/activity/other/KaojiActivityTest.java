/*
 * Robolectric tests of the grading screen. Its list has four rows: one row's button starts a
 * browser ACTION_VIEW intent, and another's opens the grading notes in PDFActivity. The notes are
 * read from a PDF under the app's files directory. The second test overwrites that file with plain
 * text to check that an unreadable file yields no pages and a toast.
 */
package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.showlib.pdf.PDFActivity;
import com.shengma.piano2.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Host;

@RunWith(RobolectricTestRunner.class)
public class KaojiActivityTest {

    @Test
    public void rowsOpenNotesAndWebPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_kaoji).performClick();
        RecyclerView list = Host.openStarted(KaojiActivity.class).findViewById(R.id.recycler_view);
        // Rows are counted as child views, so all four must be laid out on the test screen.
        assertEquals(4, list.getChildCount());

        // Row 1's button starts an outside web page instead of an in-app screen.
        list.getChildAt(1).findViewById(R.id.tv_btn).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.chnmusic.org/", web.getDataString());

        // The bundled notes render as one page.
        assertEquals(1, openNotes(list).getChildCount());
    }

    @Test
    public void unreadableNotesShowToast() throws Exception {
        // Putting non-PDF text at this path under the files directory makes the notes row fail to
        // open its file.
        File notes = new File(RuntimeEnvironment.getApplication().getFilesDir(), "draromex/钢琴考级事项.pdf");
        Files.write(notes.toPath(), "not a pdf".getBytes(StandardCharsets.UTF_8));
        // KaojiActivity is built directly here instead of being reached through MainActivity.
        KaojiActivity kaoji = Robolectric.buildActivity(KaojiActivity.class).setup().get();
        assertEquals(0, openNotes(kaoji.findViewById(R.id.recycler_view)).getChildCount());
        assertEquals("文件无法打开", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the grading-notes row and gives the pages of the PDF screen it opens.
     */
    private static ViewGroup openNotes(RecyclerView list) {
        // Row 0 is the grading-notes row.
        list.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        return Host.openStarted(PDFActivity.class).findViewById(com.draromex.showlib.R.id.layout_pages);
    }
}
