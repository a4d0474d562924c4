// Stand-in for the ad network SDK, which is not served here: no ad network is reached and no ad loads.
package com.facebook.ads;

/**
 * Declares none of the SDK's Ad methods.
 */
public interface Ad
{
}
