// Stand-in for the ad network SDK, which is not served here: no ad network is reached and no ad loads.
// The banner is a plain empty View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	/**
	 * Placement id and size are ignored.
	 */
	public AdView (Context context, String szPlacementId, AdSize size)
	{
		super (context);
	}

	public void loadAd ()
	{
	}

	public void destroy ()
	{
	}
}
