// Stand-in for the ad network SDK, which is not served here: no ad network is reached and no ad loads.
package com.facebook.ads;

public class AdSize
{
	/**
	 * Carries no width or height, unlike the SDK's AdSize.
	 */
	public static final AdSize BANNER_HEIGHT_50 = new AdSize ();
}
