// Stand-in for the ad network SDK, which is not served here: no ad network is reached and no ad loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad
{
	private InterstitialAdListener m_Listener;

	/**
	 * Context and placement id are ignored here, unlike the SDK.
	 */
	public InterstitialAd (Context context, String szPlacementId)
	{
	}

	public void loadAd ()
	{
	}

	public void setAdListener (InterstitialAdListener listener)
	{
		m_Listener = listener;
	}

	// Drops the listener, which holds the caller's activity.
	public void destroy ()
	{
		m_Listener = null;
	}

	public boolean isAdLoaded ()
	{
		return false;
	}

	// Acts as an ad that was shown and closed at once, so the caller's dismiss path runs.
	public void show ()
	{
		m_Listener.onInterstitialDisplayed (this);
		m_Listener.onInterstitialDismissed (this);
	}
}
