/*
 * Robolectric tests that start each screen as the app would and check what it shows, plays and
 * launches. A create listener records every MediaPlayer the app makes, in order, so each test can
 * pick out the newest player or a preloaded one by index. Its shadow then reports the data source
 * and playback state. Sounds run for a fixed, short time, and time passes only when a test moves
 * the main looper's clock forward. That is how completion and delayed tasks are made to happen.
 * Launched screens are checked by popping intents from the activity's started-activity queue.
 */
package com.rensavo.android.terrorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app's screens under Robolectric, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class TerrorAppTest {

    /** Every MediaPlayer that the app makes, in order. */
    private final List<MediaPlayer> players = new ArrayList<>();

    /**
     * Runs before each test and resets the media hooks, so every sound is given a duration of 1000
     * ms unless a test installs its own provider.
     */
    @Before
    public void knowTheMedia() {
        // Host set-up: Robolectric's MediaPlayer plays nothing unless told how long each sound is.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Players are appended in creation order, so index 0 is the first player the screen made
        // and last() is the newest.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Builds the same resource URI the app sets for a raw id, so a player's data source can be
     * compared directly against it.
     */
    private static DataSource raw(int id) {
        return DataSource.toDataSource("android.resource://com.rensavo.android.terrorapp/" + id);
    }

    /**
     * Throws IndexOutOfBoundsException if the app has created no player yet.
     */
    private MediaPlayer last() {
        return players.get(players.size() - 1);
    }

    /**
     * Moves the paused main looper's clock forward and runs every delayed task and media
     * completion callback due within that span.
     */
    private static void passTime(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Inflates a fresh row with a null convertView and reads its label, without depending on rows
     * already laid out.
     */
    private static String name(AdapterView<?> view, int position) {
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(R.id.tvNombre)).getText().toString();
    }

    @Test
    public void startScreenShowsTheGridAndPlaysTheTappedCell() {
        terror activity = Robolectric.setupActivity(terror.class);
        AnimationDrawable fondo = (AnimationDrawable) activity.findViewById(R.id.MainActivityFrame2).getBackground();
        // Six background frames, the sixth held 5000 ms, and the animation loops instead of
        // stopping on its last frame.
        assertEquals(6, fondo.getNumberOfFrames());
        assertEquals(5000, fondo.getDuration(5));
        assertFalse(fondo.isOneShot());

        GridView grid = activity.findViewById(R.id.GridView1);
        assertEquals(47, grid.getAdapter().getCount());
        assertEquals("Aparición 1", name(grid, 12));

        // The clicked view is null because the grid's listener is driven by position alone;
        // position and id are both 12.
        grid.performItemClick(null, 12, 12);
        MediaPlayer cell = last();
        assertEquals(raw(R.raw.a13), shadowOf(cell).getDataSource());
        assertEquals(State.STARTED, shadowOf(cell).getState());
        // After the 1000 ms duration set in knowTheMedia the sound completes, and END shows the
        // app released the player on completion.
        passTime(1000);
        assertEquals(State.END, shadowOf(cell).getState());

        // The later blocks of cells play the sounds that their labels name, too.
        assertEquals("Efecto 1", name(grid, 17));
        grid.performItemClick(null, 17, 17);
        assertEquals(raw(R.raw.a01), shadowOf(last()).getDataSource());
        // Cells 12 and 46 carry the same label and both play a13, so separate label blocks map
        // back onto the same sounds.
        assertEquals("Aparición 1", name(grid, 46));
        grid.performItemClick(null, 46, 46);
        assertEquals(raw(R.raw.a13), shadowOf(last()).getDataSource());
    }

    /**
     * Each call consumes one queued intent, and it throws NullPointerException if nothing was
     * started.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void optionsMenuOpensInfoAndTheStorePage() {
        terror activity = Robolectric.setupActivity(terror.class);
        shadowOf(activity).clickMenuItem(R.id.menu_info);
        assertEquals(info_activity.class.getName(), nextStarted(activity));

        shadowOf(activity).clickMenuItem(R.id.menu_puntuar);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.rensavo.android.terrorapp"), store.getData());
    }

    @Test
    public void firstBackPressWarnsThenGoesHomeASecondLater() {
        terror activity = Robolectric.setupActivity(terror.class);
        activity.onBackPressed();
        assertEquals("Pulsa otra vez para salir de TerrorApp!", ShadowToast.getTextOfLatestToast());
        // The move to the home screen is delayed by exactly 1000 ms: at 999 ms nothing has been
        // started yet.
        passTime(999);
        assertNull(shadowOf(activity).getNextStartedActivity());

        passTime(1);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // NEW_TASK must be the only flag set, since getFlags is compared for equality.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        // The app goes to the launcher rather than finishing itself.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void infoScreenPlaysScrollsTheHtmlTextAndClosesOnOk() {
        // The music outlasts the 30 s scroll, which Robolectric runs to its end while it starts the screen.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        info_activity activity = Robolectric.setupActivity(info_activity.class);
        MediaPlayer music = last();
        assertEquals(raw(R.raw.hellbilly_club_dark_witch), shadowOf(music).getDataSource());
        assertEquals(State.STARTED, shadowOf(music).getState());

        TextView tvInfo = activity.findViewById(R.id.tvInfo);
        Spanned text = (Spanned) tvInfo.getText();
        // The shown text is the info string with its HTML parsed, and it holds exactly one link
        // that taps can follow.
        assertEquals(Html.fromHtml(activity.getString(R.string.info)).toString(), text.toString());
        assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
        assertTrue(tvInfo.getMovementMethod() instanceof LinkMovementMethod);
        // The scroll has already run to its end by this point, so 550 is its final offset.
        assertEquals(550, tvInfo.getScrollY());

        // OK both releases the music and finishes the screen.
        activity.findViewById(R.id.bOK).performClick();
        assertEquals(State.END, shadowOf(music).getState());
        assertTrue(activity.isFinishing());

        // Leaving with back instead of OK stops the music too.
        ActivityController<info_activity> again = Robolectric.buildActivity(info_activity.class).setup();
        again.get().onBackPressed();
        // Running the lifecycle through destroy is what lets the release on leaving happen.
        again.pause().stop().destroy();
        assertEquals(State.END, shadowOf(last()).getState());
    }

    @Test
    public void zombieButtonsPlayTheirSoundsNewOrRewound() {
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        Main2Activity activity = controller.get();
        // Setup preloads 13 players before any tap, and the fourth one created holds z4.
        assertEquals(13, players.size());
        MediaPlayer az4 = players.get(3);
        assertEquals(raw(R.raw.z4), shadowOf(az4).getDataSource());

        activity.findViewById(R.id.button2).performClick();
        activity.findViewById(R.id.button2).performClick();
        // Two taps on button2 add two players, so this button makes a new player on every tap
        // instead of reusing one.
        assertEquals(15, players.size());
        assertEquals(raw(R.raw.z2), shadowOf(last()).getDataSource());
        assertEquals(State.STARTED, shadowOf(last()).getState());

        // b4 reuses its preloaded player and rewinds it, wherever an earlier tap left it.
        shadowOf(az4).setCurrentPosition(700);
        activity.findViewById(R.id.button4).performClick();
        // Running due tasks with zero elapsed time lets the seek and start settle before the state
        // and position are read.
        passTime(0);
        assertEquals(15, players.size());
        assertEquals(State.STARTED, shadowOf(az4).getState());
        assertEquals(0, az4.getCurrentPosition());

        // Closing the screen frees its preloaded players.
        controller.pause().stop().destroy();
        // Only the 13 preloaded players are checked; the two made by button2 are left out.
        for (MediaPlayer preloaded : players.subList(0, 13)) {
            assertEquals(State.END, shadowOf(preloaded).getState());
        }
    }

    @Test
    public void musicPlaysOneCopyAtATime() {
        MusicaActivity activity = Robolectric.setupActivity(MusicaActivity.class);
        TextView tv1 = activity.findViewById(R.id.tv1);
        tv1.performClick();
        // The second tap, made while the first copy is still playing, creates no new player.
        tv1.performClick();
        assertEquals(1, players.size());
        assertEquals(raw(R.raw.m01), shadowOf(last()).getDataSource());
        assertEquals(State.STARTED, shadowOf(last()).getState());

        passTime(1000);
        assertEquals(State.END, shadowOf(last()).getState());
        // Once the copy has finished and ended, a tap creates a fresh player, bringing the count
        // to 2.
        tv1.performClick();
        assertEquals(2, players.size());
        assertEquals(State.STARTED, shadowOf(last()).getState());
    }

    @Test
    public void ambientListPlaysTheTappedRow() {
        ActivityController<AmbientActivity> controller = Robolectric.buildActivity(AmbientActivity.class).setup();
        AmbientActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listView1);
        assertEquals(9, list.getAdapter().getCount());
        assertEquals("Radikal piano", name(list, 5));

        list.performItemClick(null, 0, 0);
        MediaPlayer first = last();
        list.performItemClick(null, 5, 5);
        // Tapping a second row ends the player of the first.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(raw(R.raw.ambient3), shadowOf(last()).getDataSource());
        assertEquals(State.STARTED, shadowOf(last()).getState());

        // Rows repeat the three tracks in order, and closing the screen stops the one playing.
        assertEquals("Dark ambient", name(list, 3));
        // Row i plays track i % 3 + 1: row 5 gives 2, so ambient3, and row 3 gives 0, so ambient1.
        list.performItemClick(null, 3, 3);
        assertEquals(raw(R.raw.ambient1), shadowOf(last()).getDataSource());
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(last()).getState());
    }

    @Test
    public void screenBarLinksTheScreensAndMarksTheCurrentOne() {
        terror activity = Robolectric.setupActivity(terror.class);
        // On the start screen its own bar button is coloured red.
        assertEquals(Color.RED, ((ColorDrawable) activity.findViewById(R.id.buBasic).getBackground()).getColor());
        activity.findViewById(R.id.buZombie).performClick();
        assertEquals(Main2Activity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.buMusic).performClick();
        assertEquals(MusicaActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.buAmbient).performClick();
        assertEquals(AmbientActivity.class.getName(), nextStarted(activity));

        // Each of the other screens has its own buBasic, which leads back to the start screen.
        for (Class<? extends Activity> screen : List.of(Main2Activity.class, MusicaActivity.class, AmbientActivity.class)) {
            Activity other = Robolectric.setupActivity(screen);
            other.findViewById(R.id.buBasic).performClick();
            assertEquals(terror.class.getName(), nextStarted(other));
        }
    }

    @Test
    public void testScreenShowsItsLayout() {
        Test_se_puede_borrar activity = Robolectric.setupActivity(Test_se_puede_borrar.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the type of the first child under the content root is checked.
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }
}
