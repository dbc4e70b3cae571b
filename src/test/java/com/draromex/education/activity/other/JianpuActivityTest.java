package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.main.MainActivity;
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
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsScores() throws Exception {
        server = Host.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_jianpu).performClick();
        JianpuActivity jianpu = Host.openStarted(JianpuActivity.class);
        RecyclerView list = jianpu.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
