/*
 * Robolectric tests that drive HomeActivity with Piano_Track and Piano_TracksTools, with the
 * static options and flags reset before each one because static fields are shared between tests.
 * Time moves only when Idle runs the main looper, which also advances SystemClock.uptimeMillis, so
 * recorded times and delayed playback posts can be checked to the millisecond. The record test
 * goes from a saved file through the track list's click and flag back into HomeActivity's
 * onResume, covering the whole record and play path.
 */
package com.syrarex.real.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syrarex.real.piano.Activity.HomeActivity;
import com.syrarex.real.piano.Utills.Piano_Options;
import com.syrarex.real.piano.Utills.Piano_RecordItem;
import com.syrarex.real.piano.Utills.Piano_Track;
import com.syrarex.real.piano.Utills.Piano_TrackItem;
import com.syrarex.real.piano.Utills.Piano_TracksTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Vector;

/**
 * The piano: keys from the options, recording into the tracks list and playing a picked track.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
	@Before
	public void SetOptions ()
	{
		Piano_Options.nOptionsKeysCount = 11;
		Piano_Options.bOptionsSubtitles = true;
		Piano_Options.bShowFullKeyboard = false;
		Piano_Options.bConfigurationChanged = false;
		Piano_Track.bFileLoading = false;
	}

	/**
	 * Runs every task due within nMs while advancing the clock by that much.
	 */
	private static void Idle (long nMs)
	{
		shadowOf (Looper.getMainLooper ()).idleFor (Duration.ofMillis (nMs));
	}

	private static TextView Label (HomeActivity home, int nKey)
	{
		return (TextView) home.m_Keys.elementAt (nKey).findViewById (R.id.piano_key_label);
	}

	/**
	 * Down and up come at one time; only the down is recorded.
	 */
	private static void Press (HomeActivity home, int nKey)
	{
		long nNow = SystemClock.uptimeMillis ();
		home.m_Keys.elementAt (nKey).dispatchTouchEvent (MotionEvent.obtain (nNow, nNow, MotionEvent.ACTION_DOWN, 1, 1, 0));
		home.m_Keys.elementAt (nKey).dispatchTouchEvent (MotionEvent.obtain (nNow, nNow, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	@Test
	public void keysFollowTheOptions ()
	{
		Piano_Options.nOptionsKeysCount = 15;
		HomeActivity home = Robolectric.buildActivity (HomeActivity.class).setup ().get ();
		assertEquals (15, ((LinearLayout) home.findViewById (R.id.home_keys)).getChildCount ());
		for (int i = 0; i < 15; i++)
		{
			// Key 7 is C again, as the labels repeat every seven keys.
			assertEquals ("CDEFGAB".charAt (i % 7) + "", Label (home, i).getText ().toString ());
			assertEquals (View.VISIBLE, Label (home, i).getVisibility ());
		}

		// A new activity is built, since the options are only read when the keys are built.
		Piano_Options.bOptionsSubtitles = false;
		ActivityController<HomeActivity> controller = Robolectric.buildActivity (HomeActivity.class).setup ();
		home = controller.get ();
		assertEquals (View.INVISIBLE, Label (home, 0).getVisibility ());

		// On resume a changed configuration rebuilds the keys, once.
		Piano_Options.bOptionsSubtitles = true;
		Piano_Options.bShowFullKeyboard = true;
		Piano_Options.bConfigurationChanged = true;
		controller.pause ().resume ();
		assertFalse (Piano_Options.bConfigurationChanged);
		// 52 comes from the full keyboard, not from the 15 keys still set.
		assertEquals (52, home.m_Keys.size ());
		// Robolectric lays the window out but does not draw it, which the labels need.
		Idle (0);
		home.getWindow ().getDecorView ().draw (new Canvas ());
		// Subtitles are on, so every label is hidden only because 52 keys leave each one too
		// narrow.
		for (int i = 0; i < 52; i++)
		{
			assertEquals (View.INVISIBLE, Label (home, i).getVisibility ());
		}
		// A label that widens shows again, though an invisible view is not drawn.
		Label (home, 0).layout (0, 0, 100, 20);
		assertEquals (View.VISIBLE, Label (home, 0).getVisibility ());
	}

	@Test
	public void emptyTracksShowThePlaceholder ()
	{
		// Passes only while the tracks folder holds no file.
		Piano_Track tracks = Robolectric.buildActivity (Piano_Track.class).setup ().get ();
		assertEquals (View.VISIBLE, tracks.findViewById (R.id.nullcreation).getVisibility ());
	}

	@Test
	public void recordingShowsFirstInTracksAndPlaysBack ()
	{
		HomeActivity home = Robolectric.buildActivity (HomeActivity.class).setup ().get ();
		View record = home.findViewById (R.id.home_record);

		// A recording with no press saves nothing.
		record.performClick ();
		record.performClick ();
		assertTrue (new Piano_TracksTools (home).LoadTracksList ().isEmpty ());

		// A single press makes the older of the two tracks.
		record.performClick ();
		Press (home, 0);
		record.performClick ();
		// The second recording times from this click: key 4 at 100 ms, key 2 at 350, key 4 at 650,
		// the times checked in playback.
		record.performClick ();
		Idle (100);
		Press (home, 4);
		Idle (250);
		Press (home, 2);
		Idle (300);
		Press (home, 4);
		record.performClick ();

		Piano_Track tracks = Robolectric.buildActivity (Piano_Track.class).setup ().get ();
		ListView lv = (ListView) tracks.findViewById (R.id.listview_list);
		assertEquals (View.GONE, tracks.findViewById (R.id.nullcreation).getVisibility ());
		assertEquals (2, lv.getCount ());
		// That position 0 holds the second recording, the newest, is proved by the playback below,
		// which expects its keys.
		Piano_TrackItem newest = (Piano_TrackItem) lv.getItemAtPosition (0);
		// The click is expected to set the flag and file that HomeActivity's onResume reads.
		lv.performItemClick (lv.getAdapter ().getView (0, null, lv), 0, 0);
		assertTrue (Piano_Track.bFileLoading);
		assertEquals (newest.path, Piano_Track.fTrack.getPath ());

		// Playing starts on resume, before setup lets the clock run on.
		long nStart = SystemClock.uptimeMillis ();
		Intent intent = shadowOf (tracks).getNextStartedActivity ();
		assertEquals (HomeActivity.class.getName (), intent.getComponent ().getClassName ());
		// setup runs onCreate and then onResume, which sees the flag and posts the playback.
		home = Robolectric.buildActivity (HomeActivity.class, intent).setup ().get ();
		assertFalse (Piano_Track.bFileLoading);
		// Each key goes down at its recorded time, not before, and up again after.
		int[] lKeys = {4, 2, 4};
		long[] lTimes = {100, 350, 650};
		for (int i = 0; i < 3; i++)
		{
			// Idles until one ms before each press is due, as nStart plus 99 for the first key.
			Idle (nStart + lTimes[i] - 1 - SystemClock.uptimeMillis ());
			assertFalse (home.m_Keys.elementAt (lKeys[i]).isPressed ());
			Idle (1);
			assertTrue (home.m_Keys.elementAt (lKeys[i]).isPressed ());
		}
		// Key 4's last press at 650 ms is released at 850.
		Idle (HomeActivity.KEY_RELEASE_DELAY);
		assertFalse (home.m_Keys.elementAt (4).isPressed ());
	}

	@Test
	public void trackSavesAndLoadsBack ()
	{
		Piano_TracksTools tools = new Piano_TracksTools (RuntimeEnvironment.getApplication ());
		Vector<Piano_RecordItem> lRecords = new Vector<Piano_RecordItem> ();
		lRecords.add (new Piano_RecordItem (3, 0));
		lRecords.add (new Piano_RecordItem (20, 1234));

		// SaveTrack's file goes straight into LoadTrack, so the round trip must keep order and
		// values.
		Vector<Piano_RecordItem> lLoaded = tools.LoadTrack (tools.SaveTrack (lRecords));
		assertEquals (2, lLoaded.size ());
		assertEquals (20, lLoaded.elementAt (1).id);
		assertEquals (1234, lLoaded.elementAt (1).time);
	}
}
