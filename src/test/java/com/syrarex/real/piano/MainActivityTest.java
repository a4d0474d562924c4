/*
 * Each test builds a screen with Robolectric and reads the Intent it started from its shadow, so
 * the opened screen is never created. NextScreen takes the next started Intent off the shadow's
 * queue, so each click is checked right after it.
 */
package com.syrarex.real.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.syrarex.real.piano.Activity.HomeActivity;
import com.syrarex.real.piano.Activity.MainActivity;
import com.syrarex.real.piano.Utills.Piano_Options;
import com.syrarex.real.piano.Utills.Piano_Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MainActivity and its way to the three screens, and back from two of them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private static String NextScreen (Activity activity)
	{
		// With no Intent started this gets null and the call on it throws.
		return shadowOf (activity).getNextStartedActivity ().getComponent ().getClassName ();
	}

	@Test
	public void buttonsOpenTheirScreens ()
	{
		MainActivity main = Robolectric.buildActivity (MainActivity.class).setup ().get ();

		main.findViewById (R.id.main_piano).performClick ();
		assertEquals (HomeActivity.class.getName (), NextScreen (main));
		main.findViewById (R.id.main_tracks).performClick ();
		assertEquals (Piano_Track.class.getName (), NextScreen (main));
		main.findViewById (R.id.main_options).performClick ();
		assertEquals (Piano_Options.class.getName (), NextScreen (main));
	}

	@Test
	public void backByButtonOrKeyGoesToMain ()
	{
		Piano_Options options = Robolectric.buildActivity (Piano_Options.class).setup ().get ();
		options.findViewById (R.id.back1).performClick ();
		assertEquals (MainActivity.class.getName (), NextScreen (options));
		// The options screen must finish as it opens MainActivity, so it is not left under the new
		// one.
		assertTrue (options.isFinishing ());

		Piano_Track tracks = Robolectric.buildActivity (Piano_Track.class).setup ().get ();
		// Back is expected to act like the options' back button: open MainActivity and finish.
		tracks.onBackPressed ();
		assertEquals (MainActivity.class.getName (), NextScreen (tracks));
		assertTrue (tracks.isFinishing ());
	}
}
