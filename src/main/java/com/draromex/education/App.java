/*
 * Sets up the process as it starts. Paper's storage is made ready, the one Retrofit is built at
 * the base URL from the app's resources, and the bundled grading-notes PDF is put in private
 * storage. Application.onCreate runs before any screen, so screens can create services from
 * RetrofitClient and open the PDF by its path.
 */
package com.draromex.education;

import android.app.Application;
import android.util.Log;

import com.shengma.piano2.R;

import api.RetrofitClient;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's start: saved settings, the server's address, and the bundled grading notes.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        // Until this runs, RetrofitClient.getRetrofit returns null, so every screen that creates
        // an ApiService relies on it.
        RetrofitClient.getInstance().setBaseUrl(getString(R.string.api_base_url));
        copyGradingNotes();
    }

    /**
     * Puts the bundled grading-notes PDF at filesDir/draromex/, where KaojiActivity opens it.
     */
    private void copyGradingNotes() {
        File file = new File(getFilesDir(), "draromex/钢琴考级事项.pdf");
        // An existing file is kept as is, so the asset is copied only on first start or after the
        // app's files are cleared.
        if (file.exists()) {
            return;
        }
        // The draromex folder may not exist yet, and FileOutputStream cannot create a file in a
        // missing directory.
        file.getParentFile().mkdirs();
        try (InputStream in = getAssets().open("draromex/kaoji.pdf"); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the asset, and only the count bytes actually read are
            // written.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // A failed copy is only logged, and start-up goes on.
            Log.e("App", "grading notes not copied", e);
        }
    }
}
