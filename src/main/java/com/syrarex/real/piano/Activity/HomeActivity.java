/*
 * Keys are built by SetKeys from the static options, first in onCreate and again whenever onResume
 * finds bConfigurationChanged set; the old views are removed first, so key ids restart at 0. A
 * non-null m_Records means recording is on: the record button creates and ends it, and each key's
 * touch listener adds to it. Playback runs from onResume when Piano_Track.bFileLoading is set,
 * loading the file through Piano_TracksTools and posting press and release runnables on the one
 * Handler. Each flag is cleared before it is acted on, so a change is applied once.
 */
package com.syrarex.real.piano.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syrarex.real.piano.R;
import com.syrarex.real.piano.Utills.Piano_Options;
import com.syrarex.real.piano.Utills.Piano_RecordItem;
import com.syrarex.real.piano.Utills.Piano_TextViewEx;
import com.syrarex.real.piano.Utills.Piano_Track;
import com.syrarex.real.piano.Utills.Piano_TracksTools;

import java.util.Vector;

/**
 * The piano: one row of white keys built from the options, a record button that saves the keys
 * pressed as a track, and playback of the track picked in Piano_Track.
 */
public class HomeActivity extends Activity
{
	/**
	 * Labels cycle through these by key index mod 7, so key 7 is C again.
	 */
	public static final String[] NOTES = {"C", "D", "E", "F", "G", "A", "B"};
	// White keys of a full 88-key piano, which starts at A.
	public static final int FULL_KEYS_COUNT = 52;
	/**
	 * Milliseconds a key stays shown pressed during playback; a record at 100 ms is released at
	 * 300 ms.
	 */
	public static final long KEY_RELEASE_DELAY = 200;

	/**
	 * Keys in screen order; a key's index here is the id stored in a recording and looked up in
	 * playback.
	 */
	public Vector<View> m_Keys = new Vector<View> ();
	public LinearLayout m_KeysLayout;
	public Button m_RecordButton;
	// Null while not recording.
	public Vector<Piano_RecordItem> m_Records;
	/**
	 * Stored times are offsets from this; it and Handler.postDelayed both count uptimeMillis, so
	 * playback repeats the recorded gaps.
	 */
	public long m_nRecordStart;
	public Handler handler = new Handler ();

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_home);

		m_KeysLayout = (LinearLayout) findViewById (R.id.home_keys);
		m_RecordButton = (Button) findViewById (R.id.home_record);
		m_RecordButton.setOnClickListener (new RecordClickListener ());
		SetKeys ();
	}

	@Override
	public void onResume ()
	{
		super.onResume ();
		if (Piano_Options.bConfigurationChanged)
		{
			Piano_Options.bConfigurationChanged = false;
			SetKeys ();
		}

		if (Piano_Track.bFileLoading)
		{
			Piano_Track.bFileLoading = false;
			PlayTrack ();
		}
	}

	public void SetKeys ()
	{
		m_KeysLayout.removeAllViews ();
		m_Keys.clear ();

		// With the full keyboard, starting at NOTES[5] makes key 0 an A and key 2 a C; otherwise
		// key 0 is C.
		int nCount = Piano_Options.bShowFullKeyboard ? FULL_KEYS_COUNT : Piano_Options.nOptionsKeysCount;
		int nFirstNote = Piano_Options.bShowFullKeyboard ? 5 : 0;
		for (int i = 0; i < nCount; i++)
		{
			View key = getLayoutInflater ().inflate (R.layout.piano_key, m_KeysLayout, false);
			Piano_TextViewEx label = (Piano_TextViewEx) key.findViewById (R.id.piano_key_label);
			label.setText (NOTES[(i + nFirstNote) % NOTES.length]);
			// Piano_TextViewEx hides a shown label itself when its key is too narrow.
			label.setVisibility (Piano_Options.bOptionsSubtitles ? View.VISIBLE : View.INVISIBLE);
			key.setOnTouchListener (new KeyTouchListener (i));
			m_KeysLayout.addView (key);
			m_Keys.add (key);
		}
	}

	/**
	 * Shows each record's key pressed at its time, then released, for the track in fTrack.
	 */
	public void PlayTrack ()
	{
		// All presses and releases are posted at once, each delayed from now by its recorded time;
		// an unreadable file gives no records and posts nothing.
		for (Piano_RecordItem item : new Piano_TracksTools (this).LoadTrack (Piano_Track.fTrack))
		{
			// A track recorded on more keys than there are now skips the missing ones.
			if (item.id < m_Keys.size ())
			{
				View key = m_Keys.elementAt (item.id);
				handler.postDelayed (new KeyPressRunnable (key, true), item.time);
				handler.postDelayed (new KeyPressRunnable (key, false), item.time + KEY_RELEASE_DELAY);
			}
		}
	}

	public class KeyPressRunnable implements Runnable
	{
		public View m_Key;
		public boolean bPressed;

		public KeyPressRunnable (View key, boolean bPressed)
		{
			m_Key = key;
			this.bPressed = bPressed;
		}

		public void run ()
		{
			m_Key.setPressed (bPressed);
		}
	}

	public class KeyTouchListener implements View.OnTouchListener
	{
		public int nKey;

		public KeyTouchListener (int nKey)
		{
			this.nKey = nKey;
		}

		@Override
		public boolean onTouch (View v, MotionEvent event)
		{
			// Only the down event is stored, once per touch; a touch 350 ms after recording began
			// stores time 350.
			if (event.getAction () == MotionEvent.ACTION_DOWN && m_Records != null)
			{
				m_Records.add (new Piano_RecordItem (nKey, SystemClock.uptimeMillis () - m_nRecordStart));
			}
			// The key's own touch handling shows it pressed.
			return false;
		}
	}

	public class RecordClickListener implements View.OnClickListener
	{
		/**
		 * The first press starts recording, the next stops it and saves a recording that has at
		 * least one key press.
		 */
		@Override
		public void onClick (View v)
		{
			if (m_Records == null)
			{
				m_Records = new Vector<Piano_RecordItem> ();
				m_nRecordStart = SystemClock.uptimeMillis ();
				m_RecordButton.setText (R.string.home_stop);
				return;
			}

			if (!m_Records.isEmpty ())
			{
				new Piano_TracksTools (HomeActivity.this).SaveTrack (m_Records);
			}
			// Dropping the vector ends timing in KeyTouchListener, whether or not anything was
			// saved.
			m_Records = null;
			m_RecordButton.setText (R.string.home_record);
		}
	}
}
