package com.talvevex.enoviola;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * The README's start command, with Robolectric as the host: it starts the launcher that the
 * manifest declares and prints the song list; with -Dsong=N it taps row N, opens the screen that
 * the tap starts, lets it play for five seconds and prints what the player shows. Its name keeps
 * it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The host's audio device: every track lasts 3:20.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(200_000, 0));
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));

        ListView list = launcher.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            System.out.println(text(row, R.id.textViewName) + " | " + text(row, R.id.textViewVersion));
        }

        String song = System.getProperty("song");
        if (song != null) {
            int i = Integer.parseInt(song) - 1;
            list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
            View player = launch(shadowOf(launcher).getNextStartedActivity()).getWindow().getDecorView();
            shadowMainLooper().idleFor(Duration.ofSeconds(5));
            System.out.println();
            System.out.println("Playing: " + text(player, R.id.txt_nama_huruf));
            System.out.println("Time:    " + text(player, R.id.txtCurrentDurasi) + " / " + text(player, R.id.txtDurasi));
            System.out.println("Lyrics:  " + shadowOf((WebView) player.findViewById(R.id.weblirik)).getLastLoadedUrl());
            System.out.println("Banner:  " + (player.findViewById(R.id.adView).getVisibility() == View.VISIBLE
                    ? "shown" : "not shown (no ad loaded)"));
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
