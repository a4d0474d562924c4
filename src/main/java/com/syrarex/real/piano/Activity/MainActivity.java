/*
 * Each button gets an OpenClickListener holding the activity class to open, so one listener type
 * serves all three screens and a click only starts an explicit Intent from here.
 */
package com.syrarex.real.piano.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrarex.real.piano.R;
import com.syrarex.real.piano.Utills.Piano_Options;
import com.syrarex.real.piano.Utills.Piano_Track;

/**
 * Start screen: three buttons that open the piano, the saved tracks and the options.
 */
public class MainActivity extends Activity
{
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_main);

		findViewById (R.id.main_piano).setOnClickListener (new OpenClickListener (HomeActivity.class));
		findViewById (R.id.main_tracks).setOnClickListener (new OpenClickListener (Piano_Track.class));
		findViewById (R.id.main_options).setOnClickListener (new OpenClickListener (Piano_Options.class));
	}

	public class OpenClickListener implements View.OnClickListener
	{
		public Class<?> m_Screen;

		public OpenClickListener (Class<?> screen)
		{
			m_Screen = screen;
		}

		@Override
		public void onClick (View v)
		{
			// This screen is not finished, so it stays under the one opened.
			startActivity (new Intent (MainActivity.this, m_Screen));
		}
	}
}
