package com.rensavo.android.terrorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app's jobs (../shared/JOBS.md) under Robolectric, each screen started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class TerrorAppTest {

    /** Every MediaPlayer that the app makes, in order. */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void knowTheMedia() {
        // Host set-up: Robolectric's MediaPlayer plays nothing unless told how long each sound is.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static DataSource raw(int id) {
        return DataSource.toDataSource("android.resource://com.rensavo.android.terrorapp/" + id);
    }

    private MediaPlayer last() {
        return players.get(players.size() - 1);
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String name(android.widget.AdapterView<?> view, int position) {
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(R.id.tvNombre)).getText().toString();
    }

    @Test
    public void startScreenShowsTheGridAndPlaysTheTappedCell() {
        terror activity = Robolectric.setupActivity(terror.class);
        AnimationDrawable fondo = (AnimationDrawable) activity.findViewById(R.id.MainActivityFrame2).getBackground();
        assertEquals(6, fondo.getNumberOfFrames());
        assertEquals(5000, fondo.getDuration(5));
        assertFalse(fondo.isOneShot());

        GridView grid = activity.findViewById(R.id.GridView1);
        assertEquals(47, grid.getAdapter().getCount());
        assertEquals("Aparición 1", name(grid, 12));

        grid.performItemClick(null, 12, 12);
        MediaPlayer cell = last();
        assertEquals(raw(R.raw.a13), shadowOf(cell).getDataSource());
        assertEquals(State.STARTED, shadowOf(cell).getState());
        wait(1000);
        assertEquals(State.END, shadowOf(cell).getState());
    }
}
