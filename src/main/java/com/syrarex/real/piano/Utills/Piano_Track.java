/*
 * Lists the tracks returned by Piano_TracksTools in reverse order, and shows a placeholder view
 * when there are none. Tapping a track stores its file in the static fTrack, sets bFileLoading,
 * and starts HomeActivity. If an interstitial is loaded, it is shown first and HomeActivity starts
 * when it is dismissed. Back goes to MainActivity, and the banner and interstitial created in
 * SetListView are destroyed in onDestroy.
 */
package com.syrarex.real.piano.Utills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.syrarex.real.piano.Activity.HomeActivity;
import com.syrarex.real.piano.Activity.MainActivity;
import com.syrarex.real.piano.R;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

public class Piano_Track extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * Static so the tapped track and the loading flag stay readable from other classes after
	 * HomeActivity starts; both are set on each tap.
	 */
	public static File fTrack;
	public static boolean bFileLoading = false;
	public Context m_Context;
	public ImageView back1;
	public RelativeLayout nullcreation;
public boolean fb_load_show=true;

	/**
	 * Kept after loading because onItemClick looks tracks up by list position in it.
	 */
	public Vector<Piano_TrackItem> m_Tracks;
	public Handler handler=new Handler();
	private void SetListView ()
	{
		setContentView (R.layout.listview_main);
		showfbbanner();
		interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_full_screen_fb));
		// Load ads into Interstitial Ads
		interstitialAd.loadAd();

		back1 = (ImageView) findViewById(R.id.back1);
		nullcreation = (RelativeLayout) findViewById(R.id.nullcreation);

		back1.setOnClickListener(new BackPress());
		Piano_TracksTools mTracksTools = new Piano_TracksTools (m_Context);
		m_Tracks = mTracksTools.LoadTracksList ();
		// The vector is reversed before it is copied, so the adapter's array and m_Tracks share
		// the same order and row positions match vector indexes.
		Collections.reverse(m_Tracks);
		// An empty vector gives a zero-length array, which makes the placeholder below visible.
		Piano_TrackItem[] lItem = new Piano_TrackItem[m_Tracks.size ()];
		int nIndex = 0;
		for (Iterator<Piano_TrackItem> iterator = m_Tracks.iterator (); iterator.hasNext ();)
		{
			lItem[nIndex++] = iterator.next ();
		}

		Piano_TrackArray mAdapter = new Piano_TrackArray (m_Context, lItem);

		ListView lv = (ListView) findViewById (R.id.listview_list);

        lv.setOnItemClickListener (this);

		lv.setAdapter (mAdapter);
		if(lItem.length == 0){
			nullcreation.setVisibility(View.VISIBLE);
		}else{
			nullcreation.setVisibility(View.GONE);
		}
		// Set listeners for the Interstitial Ad
		interstitialAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial displayed callback
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Reload for the next tap, then start the HomeActivity that the tap deferred while
				// the ad showed; this activity is not finished, so it stays on the back stack.
				interstitialAd.loadAd();
				Intent intent=new Intent(Piano_Track.this,HomeActivity.class);
				startActivity(intent);
				// Interstitial dismissed callback
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
			}
		});
	}

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		m_Context = this;
		SetListView ();
	}

	@Override
	public void onItemClick (AdapterView<?> lv, View v, int position, long id)
	{
		// The flag and file are set before either path runs, so they are already in place whether
		// the ad shows first or HomeActivity starts directly.
		bFileLoading = true;
		fTrack = new File (m_Tracks.elementAt (position).path);
		Log.e("Path",""+m_Tracks.elementAt (position).path);
		if(interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		}else {
			Intent intent = new Intent(Piano_Track.this, HomeActivity.class);
			startActivity(intent);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onDestroy() {
		// The banner and the interstitial hold this activity until they are destroyed.
		adViewbanner.destroy();
		interstitialAd.destroy();
		super.onDestroy();
	}

	/**
	 * Starts MainActivity and finishes this screen, with the slide animation set after finish.
	 */
	@Override
	public void onBackPressed()
	{
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		finish();
		this.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	}

	public class BackPress implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {

			onBackPressed();
		}
	}
	public InterstitialAd interstitialAd;
	public AdView adViewbanner;
	private void showfbbanner() {
		// A 50-high banner added in code, so the layout needs a LinearLayout with the id
		// banner_container.
		adViewbanner = new AdView(this, getString(R.string.banner_ad_fb), AdSize.BANNER_HEIGHT_50);
		// Add the ad view to your activity layout
		LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);
		adContainer.addView(adViewbanner);

		// Request an ad
		adViewbanner.loadAd();

	}
}
