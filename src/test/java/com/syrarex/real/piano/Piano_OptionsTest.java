/*
 * Tests of Piano_Options through its list adapter and dialogs, with the static options and the
 * default locale reset before each test. Picking a dialog item is expected to finish the screen
 * and start a new one, so Pick returns that new screen and the rows read from it show both the
 * stored value and its text. The last test calls the listeners straight with indexes past their
 * items.
 */
package com.syrarex.real.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.syrarex.real.piano.Utills.Piano_Options;
import com.syrarex.real.piano.Utills.Piano_OptionsItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

/**
 * The options screen: its rows, each row's dialog and the restart that shows the new value.
 */
@RunWith(RobolectricTestRunner.class)
public class Piano_OptionsTest
{
	@Before
	public void SetOptions ()
	{
		Piano_Options.nOptionsKeysCount = 11;
		Piano_Options.bOptionsSubtitles = false;
		Piano_Options.bShowFullKeyboard = false;
		Piano_Options.bConfigurationChanged = false;
		// Row texts are compared in English and one test switches to Polish, so the locale must be
		// set back.
		Locale.setDefault (Locale.ENGLISH);
	}

	private static Piano_OptionsItem Row (Piano_Options options, int nRow)
	{
		// Reads the adapter's item, not a drawn row, so its fields are checked without any layout.
		return (Piano_OptionsItem) ((ListView) options.findViewById (R.id.listview_list)).getAdapter ().getItem (nRow);
	}

	/**
	 * Taps the row, picks the item in its dialog and returns the screen that the restart opens.
	 */
	private static Piano_Options Pick (Piano_Options options, int nRow, int nItem)
	{
		ListView lv = (ListView) options.findViewById (R.id.listview_list);
		// The row's position serves as its id too.
		lv.performItemClick (lv.getAdapter ().getView (nRow, null, lv), nRow, nRow);
		shadowOf (ShadowAlertDialog.getLatestAlertDialog ()).clickOnItem (nItem);
		assertTrue (options.isFinishing ());
		Intent intent = shadowOf (options).getNextStartedActivity ();
		return Robolectric.buildActivity (Piano_Options.class, intent).setup ().get ();
	}

	@Test
	public void showsFourRowsWithTheirValues ()
	{
		Piano_Options.bShowFullKeyboard = true;
		Piano_Options options = Robolectric.buildActivity (Piano_Options.class).setup ().get ();

		assertEquals (4, ((ListView) options.findViewById (R.id.listview_list)).getAdapter ().getCount ());
		assertEquals ("English", Row (options, 0).secondary);
		assertEquals ("Keys: 11", Row (options, 1).secondary);
		assertEquals ("Disabled", Row (options, 2).secondary);
		assertEquals ("Enabled", Row (options, 3).secondary);
	}

	@Test
	public void eachDialogSetsItsValueAndTheScreenShowsIt ()
	{
		Piano_Options options = Robolectric.buildActivity (Piano_Options.class).setup ().get ();

		// Keys entries start at 8: index 7 is 15.
		options = Pick (options, 1, 7);
		assertEquals (15, Piano_Options.nOptionsKeysCount);
		assertEquals ("Keys: 15", Row (options, 1).secondary);
		// The key count sets bConfigurationChanged, which HomeActivity's onResume uses to rebuild
		// its keys.
		assertTrue (Piano_Options.bConfigurationChanged);

		// Item 0 of the on/off dialogs is Enabled, as this and the next pick show.
		options = Pick (options, 2, 0);
		assertTrue (Piano_Options.bOptionsSubtitles);
		assertEquals ("Enabled", Row (options, 2).secondary);

		options = Pick (options, 3, 0);
		assertTrue (Piano_Options.bShowFullKeyboard);
		assertEquals ("Enabled", Row (options, 3).secondary);

		// After the language pick every row is built again in Polish, so the other rows' texts
		// change too.
		options = Pick (options, 0, 1);
		assertEquals ("pl", Locale.getDefault ().getLanguage ());
		assertEquals ("Język", Row (options, 0).primary);
		assertEquals ("Włączone", Row (options, 3).secondary);
	}

	@Test
	public void dialogIndexOutOfRangeChangesNothing ()
	{
		Piano_Options options = Robolectric.buildActivity (Piano_Options.class).setup ().get ();

		// Index 2 is past both items of the on/off dialogs, and 5 past the language items.
		options.new SubtitlesClickListener ().onClick (null, 2);
		options.new FullKeyboardClickListener ().onClick (null, 2);
		options.new LanguageClickListener ().onClick (null, 5);

		assertFalse (Piano_Options.bOptionsSubtitles);
		assertFalse (Piano_Options.bShowFullKeyboard);
		assertEquals ("en", Locale.getDefault ().getLanguage ());
		assertFalse (Piano_Options.bConfigurationChanged);
		// No pick means no restart, so no screen was started.
		assertNull (shadowOf (options).getNextStartedActivity ());
	}
}
