package com.syrarex.real.piano.Utills;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class Piano_TextViewEx extends TextView
{
	public Piano_TextViewEx (Context context, AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
	}

	public Piano_TextViewEx (Context context, AttributeSet attrs)
	{
		super (context, attrs);
	}

	public Piano_TextViewEx (Context context)
	{
		super (context);
	}

	/**
	 * While subtitles are enabled, this view hides itself when narrower than 18 pixels and shows
	 * itself otherwise. With subtitles off, the visibility stays as it last was.
	 */
	@Override
	public void onDraw (Canvas canvas)
	{
		super.onDraw (canvas);

		int nWidth = getWidth ();
		if (!Piano_Options.bOptionsSubtitles)
		{
			return;
		}

		if (nWidth < 18)
		{
			setVisibility (View.INVISIBLE);
		}
		else
		{
			setVisibility (View.VISIBLE);
		}
	}

	/**
	 * onDraw does not run while this view is invisible, so a view that widens to 18 pixels or more
	 * is shown here, while subtitles are enabled.
	 */
	@Override
	protected void onSizeChanged (int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged (w, h, oldw, oldh);

		if (Piano_Options.bOptionsSubtitles && w >= 18)
		{
			setVisibility (View.VISIBLE);
		}
	}
}
