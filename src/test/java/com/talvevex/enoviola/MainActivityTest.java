/*
 * Starts the app's launcher activity as Android would, then checks the song list and what a tap
 * sends to the player screen. setUp resolves the launch intent from the manifest and asserts that
 * it names MainActivity before building it. A manifest that points elsewhere therefore fails every
 * test here.
 */
package com.talvevex.enoviola;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView list;

    /** Starts the launcher that the manifest declares, as Android does. */
    @Before
    public void setUp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talvevex.enoviola");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        list = activity.findViewById(R.id.list);
    }

    @Test
    public void listShowsOneRowPerSong() {
        // One row per nameArray entry.
        assertEquals(20, list.getAdapter().getCount());

        // Position 6 holds song 7; a null convertView makes getView inflate a fresh row.
        View row = list.getAdapter().getView(6, null, list);
        assertEquals("7.Sarunai Babungo Ameh", ((TextView) row.findViewById(R.id.textViewName)).getText());
        assertEquals("Top Lagu enoviola", ((TextView) row.findViewById(R.id.textViewVersion)).getText());
        assertEquals(R.drawable.huruf,
                shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapOpensPlayerForThatSong() {
        // performItemClick calls the click listener with position 6 and the adapter's item id for
        // that row.
        list.performItemClick(list.getAdapter().getView(6, null, list), 6, list.getItemIdAtPosition(6));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailHijaiyahActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7.Sarunai Babungo Ameh", started.getStringExtra("EXTRA_JUDUL"));
        // EXTRA_SUARA carries the track id at index 6, which is 7, not the position itself.
        assertEquals(7, started.getIntExtra("EXTRA_SUARA", 0));
    }
}
