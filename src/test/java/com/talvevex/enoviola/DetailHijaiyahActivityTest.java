/*
 * Drives DetailHijaiyahActivity under Robolectric, opened as the song list opens it, and checks
 * what it shows and plays. setUp makes every shadow media player report a 200 000 ms track and
 * records the most recently created player. Each test therefore reads the player behind the
 * current track, even after a track change. Tests advance the main looper to run the screen's
 * one-second tick, its seek handling and the banner's load result.
 */
package com.talvevex.enoviola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.talvevex.enoviola.Utils.GDPR;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DetailHijaiyahActivityTest {
    /** The device's part: every track lasts 3:20. */
    private static final int DURATION_MS = 200_000;
    /**
     * Resource id of the icon that the play button shows while a track is playing.
     */
    private static final int PAUSE = R.drawable.ic_pause_circle_outline_black_24dp;

    /** The player that the screen created last. */
    private MediaPlayer mediaPlayer;
    /**
     * Shadow of that same player, used to read its state and data source.
     */
    private ShadowMediaPlayer player;

    @Before
    public void setUp() {
        // Every data source reports 200 000 ms with no preparation delay. The screen can therefore
        // show 3:20 and a bar max of 200 right after opening.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(DURATION_MS, 0));
        // Runs for each player created, including those a track change creates, so both fields
        // always point at the latest one.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            mediaPlayer = created;
            player = shadow;
        });
    }

    /** Opens track n as the song list does. */
    private DetailHijaiyahActivity open(int n) {
        // n is 1-based: open(3) reads index 2 of both arrays and puts them in the same extras that
        // MainActivity sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailHijaiyahActivity.class)
                .putExtra("EXTRA_JUDUL", MyData.nameArray[n - 1])
                .putExtra("EXTRA_SUARA", MyData.id_[n - 1]);
        // setup runs create, start, resume and visible, so playback has already begun when this
        // returns.
        return Robolectric.buildActivity(DetailHijaiyahActivity.class, intent).setup().get();
    }

    private static String title(DetailHijaiyahActivity activity) {
        return activity.txt_nama_huruf.getText().toString();
    }

    private static int icon(DetailHijaiyahActivity activity) {
        // Reads which resource the button's drawable came from; this is how the play or pause
        // state is checked.
        return shadowOf(activity.imageButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void putarLaguPlaysTrackWithTitleLyricsAndTimes() {
        DetailHijaiyahActivity activity = open(3);

        assertEquals("3.Cinto Satu Hati", title(activity));
        assertEquals("file:///android_asset/lelelmusik3.html", shadowOf(activity.wv).getLastLoadedUrl());
        assertEquals(DataSource.toDataSource("android.resource://com.talvevex.enoviola/" + R.raw.eno3),
                player.getDataSource());
        assertEquals(State.STARTED, player.getState());
        assertEquals("3:20", activity.txtDurasi.getText().toString());
        assertEquals("0:00", activity.txtCurrentDurasi.getText().toString());
        // The bar max is in seconds: 200 000 ms / 1000 = 200.
        assertEquals(200, activity.sb.getMax());
        assertEquals(PAUSE, icon(activity));
    }

    @Test
    public void imageButtonPausesAndResumes() {
        DetailHijaiyahActivity activity = open(1);

        activity.imageButton.performClick();
        assertEquals(State.PAUSED, player.getState());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(activity));

        activity.imageButton.performClick();
        assertEquals(State.STARTED, player.getState());
        assertEquals(PAUSE, icon(activity));
    }

    @Test
    public void prevAndNextChangeTrackAndShowPause() {
        DetailHijaiyahActivity activity = open(5);
        // Pausing first shows that a track change starts playback and restores the pause icon,
        // whatever the earlier state.
        activity.imageButton.performClick();

        activity.btn_next.performClick();
        assertEquals("6.Patah Alah Disambuang", title(activity));
        assertEquals(State.STARTED, player.getState());
        assertEquals(PAUSE, icon(activity));

        activity.btn_prev.performClick();
        // Two steps back from track 6 reach track 4.
        activity.btn_prev.performClick();
        assertEquals("4.bukan penawar rindu ", title(activity));
    }

    @Test
    public void prevAndNextWrapAtBothEnds() {
        DetailHijaiyahActivity activity = open(1);

        // Moving back from track 1 wraps to track 20, the last of the 20 entries, and loads that
        // track's lyrics page. Moving forward from 20 returns to 1.
        activity.btn_prev.performClick();
        assertEquals("20.Mahligai Sejuta kenangan", title(activity));
        assertEquals("file:///android_asset/lelelmusik20.html", shadowOf(activity.wv).getLastLoadedUrl());

        activity.btn_next.performClick();
        assertEquals("1.Cinto Tak basayok", title(activity));
    }

    @Test
    public void userDragSeeksToProgressSeconds() {
        DetailHijaiyahActivity activity = open(1);

        // A key press moves the bar as a drag does, by max / 20 = 10 seconds.
        activity.sb.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Runs whatever the key press posted before the position is read.
        shadowMainLooper().idle();

        assertEquals(10, activity.sb.getProgress());
        // Progress 10 seeks to 10 × 1000 ms, so the position reads back as 10 seconds.
        assertEquals(10, mediaPlayer.getCurrentPosition() / 1000);
    }

    @Test
    public void seekBarIgnoresChangeNotFromUser() {
        DetailHijaiyahActivity activity = open(1);

        int position = mediaPlayer.getCurrentPosition();

        // A progress change made from code reports fromUser as false, and the screen must not seek
        // for it.
        activity.sb.setProgress(50);
        shadowMainLooper().idle();

        assertEquals(position, mediaPlayer.getCurrentPosition());
    }

    @Test
    public void everySecondBarFollowsPlayerAndNearEndNextTrackStarts() {
        DetailHijaiyahActivity activity = open(2);

        // After 3 s the tick has copied position / 1000 into both the bar and the label: 3 and
        // 0:03.
        shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertEquals(3, activity.sb.getProgress());
        assertEquals("0:03", activity.txtCurrentDurasi.getText().toString());

        // At 198 s, two seconds before the 200 s end, track 2 is still playing. By 200 s the
        // screen has moved on to track 3 by itself.
        shadowMainLooper().idleFor(Duration.ofSeconds(195));
        assertEquals("2.Niaik Suci Panabuih Janji ", title(activity));

        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertEquals("3.Cinto Satu Hati", title(activity));
        assertEquals(State.STARTED, player.getState());
    }

    @Test
    public void backArrowAndBackKeyReleasePlayerAndClose() {
        DetailHijaiyahActivity activity = open(1);
        // Keeps this player's shadow, because the field changes as soon as a later step creates
        // another player.
        ShadowMediaPlayer playing = player;
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is its ImageButton child. Clicking it must release the
        // player, putting it in END, and finish the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(State.END, playing.getState());
        assertTrue(activity.isFinishing());

        activity = open(2);
        playing = player;
        activity.onBackPressed();
        assertEquals(State.END, playing.getState());
        assertTrue(activity.isFinishing());

        // Destroyed without either, as on rotation: the player and the tick end too.
        ActivityController<DetailHijaiyahActivity> controller = Robolectric.buildActivity(
                DetailHijaiyahActivity.class, activity.getIntent()).setup();
        playing = player;
        controller.destroy();
        assertEquals(State.END, playing.getState());
        shadowMainLooper().idle();
        // Nothing left scheduled on the looper shows that the one-second tick was removed on
        // destroy.
        assertEquals(Duration.ZERO, shadowMainLooper().getNextScheduledTaskTime());
    }

    @Test
    public void bannerAsksForNonPersonalisedAdsAndIsRemovedWhenNoneLoads() {
        DetailHijaiyahActivity activity = open(1);
        // The banner's load result arrives on a later main-thread pass, so the looper is idled
        // before checking that the banner is GONE.
        shadowMainLooper().idle();

        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals("1", GDPR.getBundleAd(activity).getString("npa"));
    }

    @Test
    public void milliSecondsToTimerShowsHoursOnlyWhenThereAreAny() {
        DetailHijaiyahActivity activity = open(1);

        // 245 300 ms is 4 min 5.3 s. Seconds are floored and zero-padded, minutes are not, and
        // hours appear only when nonzero, as in 3 725 000 ms = 1:2:05.
        assertEquals("4:05", activity.milliSecondsToTimer(245_300));
        assertEquals("1:2:05", activity.milliSecondsToTimer(3_725_000));
    }
}
