/*
 * Shows the piano settings screen as a list of four rows: language, key count, subtitles and full
 * keyboard, each with its current value as a summary. Tapping a row shows that row's own
 * interstitial ad if one is loaded, and opens the row's choice dialog once the ad is dismissed;
 * with no ad loaded, the dialog opens at once. A dialog choice writes a public static field, sets
 * bConfigurationChanged and restarts the activity, so SetListView rebuilds the rows from the
 * statics. The banner and all four interstitials are created in SetListView and destroyed in
 * onDestroy.
 */
package com.syrarex.real.piano.Utills;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.syrarex.real.piano.Activity.MainActivity;
import com.syrarex.real.piano.R;

import java.util.Locale;

/**
 * The activity is its own item-click listener, so onItemClick gets taps for every row of the list.
 */
public class Piano_Options extends Activity implements AdapterView.OnItemClickListener
{
	public class Class_FbSetShowRunnable implements Runnable
	{
		public void run()
		{
			if(fb_set_show)
			{

			}
		}
	}

	/**
	 * Holds the key count picked in the dialog, which can be 8 to 21, and starts at 11. It is
	 * static, so it survives the restarts done by RestartActivity.
	 */
	public static int nOptionsKeysCount = 11;
	/**
	 * Static flags set by the subtitles and full-keyboard dialogs; Piano_TextViewEx reads
	 * bOptionsSubtitles when it draws.
	 */
	public static boolean bOptionsSubtitles;
	public static boolean bShowFullKeyboard;
	/**
	 * Set true by every dialog choice that changes a setting; nothing in this class sets it back
	 * to false.
	 */
	public static boolean bConfigurationChanged;

	/**
	 * Set to this activity in onCreate before SetListView runs; RestartActivity casts it to
	 * Activity, and LanguageClickListener uses its resources.
	 */
	public Context m_Context;
	public ImageView back1;
public boolean fb_set_show=true;
	public Handler handler = new Handler();
	public Runnable runnable = new Class_FbSetShowRunnable();

	private void SetListView ()
	{
		setContentView (R.layout.listview_main);

		back1 = (ImageView) findViewById(R.id.back1);
		back1.setOnClickListener(new BackPress());

		// The language summary is the display name of the current default locale, which
		// LanguageClickListener replaces before it restarts the screen.
		String szOptionLang = Locale.getDefault ().getDisplayLanguage ();
		String szKeysCount  = getString (R.string.options_keyscount_text) + " " + nOptionsKeysCount;

		// The order of these rows fixes the positions handled in onItemClick: 0 language, 1 key
		// count, 2 subtitles, 3 full keyboard.
		Piano_OptionsItem[] lItem = new Piano_OptionsItem[] {
			new Piano_OptionsItem (getString (R.string.options_lang), szOptionLang),
			new Piano_OptionsItem (getString (R.string.options_keyscount), szKeysCount),
			new Piano_OptionsItem (getString (R.string.options_subtitles),
				bOptionsSubtitles ? getString (R.string.enabled) : getString (R.string.disabled)),
			new Piano_OptionsItem (getString (R.string.options_fullkey),
				bShowFullKeyboard ? getString (R.string.enabled) : getString (R.string.disabled))
		};

		Piano_OptionsArray mAdapter = new Piano_OptionsArray (this, lItem);
		ListView lv = (ListView) findViewById (R.id.listview_list);
		lv.setOnItemClickListener (this);
		lv.setAdapter (mAdapter);

		showfbbanner();

		// Each interstitial loads here and loads again after each dismissal, so a later tap on the
		// same row can show an ad again.
		interstitialAdLanguage = new InterstitialAd(this, getResources().getString(R.string.interstitial_full_screen_fb));
		interstitialAdLanguage.loadAd();
		interstitialAdLanguage.setAdListener(new InterstitialAdListener() {

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial displayed callback
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Reload first, then open the language dialog that the tap was waiting on.
				interstitialAdLanguage.loadAd();
				SetLanguage();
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

		interstitialAdKeysCount = new InterstitialAd(this, getResources().getString(R.string.interstitial_full_screen_fb));
		interstitialAdKeysCount.loadAd();
		interstitialAdKeysCount.setAdListener(new InterstitialAdListener() {

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial displayed callback
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Same pattern as the language ad: reload, then open the key-count dialog.
				interstitialAdKeysCount.loadAd();
				SetKeysCount();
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

		interstitialAdSubtitles = new InterstitialAd(this, getResources().getString(R.string.interstitial_full_screen_fb));
		interstitialAdSubtitles.loadAd();
		interstitialAdSubtitles.setAdListener(new InterstitialAdListener() {

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial displayed callback
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Reload, then open the subtitles dialog that was deferred while the ad showed.
				interstitialAdSubtitles.loadAd();
				SetSubtitles();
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

		interstitialAdFullKeyboard = new InterstitialAd(this, getResources().getString(R.string.interstitial_full_screen_fb));
		interstitialAdFullKeyboard.loadAd();
		interstitialAdFullKeyboard.setAdListener(new InterstitialAdListener() {

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial displayed callback
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Reload, then open the full-keyboard dialog that was deferred while the ad
				// showed.
				interstitialAdFullKeyboard.loadAd();
				SetFullKeyboard();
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

	/**
	 * Starts a fresh instance of this screen and finishes the current one, with no animation
	 * either way, so the list reappears built from the updated statics and, after a language
	 * change, in the new locale.
	 */
	public void RestartActivity ()
	{
		Intent intent = new Intent(m_Context, Piano_Options.class);

		intent.addFlags (Intent.FLAG_ACTIVITY_NO_ANIMATION);
		m_Context.startActivity (intent);
        ((Activity) m_Context).overridePendingTransition (0, 0);
        ((Activity) m_Context).finish ();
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
		if (v != null)
		{
			// For each position, a loaded interstitial is shown and its dismiss callback opens the
			// dialog; otherwise the dialog opens straight away. A position outside 0 to 3 does
			// nothing.
			switch (position)
			{
			case 0:
				if(interstitialAdLanguage.isAdLoaded())
				{
					interstitialAdLanguage.show();
				}
				else
				{
					SetLanguage ();
				}
				break;

			case 1:
				if(interstitialAdKeysCount.isAdLoaded())
				{
					interstitialAdKeysCount.show();
				}
				else
				{
					SetKeysCount ();
				}
				break;


			case 2:
				if(interstitialAdSubtitles.isAdLoaded())
				{
					interstitialAdSubtitles.show();
				}
				else
				{
					SetSubtitles ();
				}

				break;

			case 3:
				if(interstitialAdFullKeyboard.isAdLoaded())
				{
					interstitialAdFullKeyboard.show();
				}
				else
				{
					SetFullKeyboard ();
				}

				break;
			}
		}
	}

	public void SetLanguage ()
	{
		AlertDialog.Builder alert = new AlertDialog.Builder (this);

		alert.setTitle (getString (R.string.options_lang));

		// The indexes 0 to 4 of this list map to locale codes in the same order inside
		// LanguageClickListener, so both lists must change together.
		alert.setItems (new String[] {getString (R.string.options_lang_english),
				getString (R.string.options_lang_polish),
				getString (R.string.options_lang_japanese),
				getString (R.string.options_lang_korean),
				getString (R.string.options_lang_chinese)},
			new LanguageClickListener ());

		alert.create ().show ();
	}

	public void SetKeysCount ()
	{
		AlertDialog.Builder alert = new AlertDialog.Builder (this);

		alert.setTitle (getString (R.string.options_alertkeys_title));

		// The entries are the counts 8 to 21 in order, so the tapped index plus 8 gives the count.
		String[] l_Elements = new String[] {"8", "9", "10", "11", "12", "13", "14",
				"15", "16", "17", "18", "19", "20", "21"};

		alert.setItems (l_Elements, new KeysCountClickListener ());
		alert.create ().show ();
	}

	public void SetSubtitles ()
	{
		AlertDialog.Builder alert = new AlertDialog.Builder (this);

		alert.setTitle (getString (R.string.options_subtitles));

		// Index 0 is enabled and 1 is disabled; SubtitlesClickListener maps them to true and
		// false.
		alert.setItems (new String[] {getString (R.string.enabled),
				getString (R.string.disabled)},
			new SubtitlesClickListener ());

		alert.create ().show ();
	}

	public void SetFullKeyboard ()
	{
		AlertDialog.Builder alert = new AlertDialog.Builder (this);

		alert.setTitle (getString (R.string.options_fullkey));

		// Index 0 is enabled and 1 is disabled, as FullKeyboardClickListener expects.
		alert.setItems (new String[] {getString (R.string.enabled),
				getString (R.string.disabled)},
			new FullKeyboardClickListener ());

		alert.create ().show ();
	}

	/**
	 * Starts MainActivity and finishes this screen instead of popping the back stack; the slide
	 * animation is set after finish.
	 */
	@Override
	public void onBackPressed()
	{
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		finish();
		this.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	}


	/**
	 * Sends the on-screen back image to the same handling as the system back key.
	 */
	public class BackPress implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {

			onBackPressed();
		}
	}


	/**
	 * One interstitial per settings row, so each row keeps its own load state.
	 */
	public InterstitialAd interstitialAdLanguage,interstitialAdKeysCount,interstitialAdSubtitles,interstitialAdFullKeyboard;
	public AdView adViewbanner;

	@Override
	public void onResume() {
		super.onResume();
		handler.postDelayed(runnable, 4000);
	}
	@Override
	public void onDestroy() {
		// The banner and the four interstitials hold this activity until they are destroyed.
		adViewbanner.destroy();
		interstitialAdLanguage.destroy();
		interstitialAdKeysCount.destroy();
		interstitialAdSubtitles.destroy();
		interstitialAdFullKeyboard.destroy();
		super.onDestroy();
	}
	private void showfbbanner() {
		// The banner is added in code, so the layout must contain a LinearLayout with the id
		// banner_container.
		adViewbanner = new AdView(this, getString(R.string.banner_ad_fb), AdSize.BANNER_HEIGHT_50);
		// Add the ad view to your activity layout
		LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);
		adContainer.addView(adViewbanner);

		// Request an ad
		adViewbanner.loadAd();

	}
	/**
	 * Index 0 turns the full keyboard on and 1 turns it off; any other index returns without
	 * flagging a change or restarting.
	 */
	public class FullKeyboardClickListener implements DialogInterface.OnClickListener
	{
		public void onClick (DialogInterface dialog, int item)
		{
			switch (item)
			{
			case 0:
				bShowFullKeyboard = true;
				break;

			case 1:
				bShowFullKeyboard = false;
				break;

			default:
				return;
			}

			bConfigurationChanged = true;
			RestartActivity ();
		}
	}

	/**
	 * Index 0 enables subtitles and 1 disables them; any other index returns with no restart.
	 */
	public class SubtitlesClickListener implements DialogInterface.OnClickListener
	{
		public void onClick (DialogInterface dialog, int item)
		{
			switch (item)
			{
			case 0:
				bOptionsSubtitles = true;
				break;

			case 1:
				bOptionsSubtitles = false;
				break;

			default:
				return;
			}

			bConfigurationChanged = true;
			RestartActivity ();
		}
	}

	public class KeysCountClickListener implements DialogInterface.OnClickListener
	{
		public void onClick (DialogInterface dialog, int item)
		{
			// The first entry of the list is 8 keys
			nOptionsKeysCount = item+8;

			// Tapping the last entry, index 13, stores 13 + 8 = 21. Any tap, even on the value
			// already set, flags a change and restarts the screen.
			bConfigurationChanged = true;
			RestartActivity ();
		}
	}

	/**
	 * Makes the chosen locale the default and applies it to the resource configuration, so the
	 * restarted screen's getString calls return the new language; for example, index 1 gives "pl".
	 */
	public class LanguageClickListener implements DialogInterface.OnClickListener
	{
		public void onClick (DialogInterface dialog, int item)
		{
			// Only locale is set on this new Configuration before it is applied, and the display
			// metrics argument passed is null.
			Configuration config = new Configuration ();
			Locale locale = Locale.getDefault ();
			switch (item)
			{
			case 0:
				locale = new Locale ("en");
				break;

			case 1:
				locale = new Locale ("pl");
				break;

			case 2:
				locale = new Locale ("ja");
				break;

			case 3:
				locale = new Locale ("ko");
				break;

			case 4:
				locale = new Locale ("zh");
				break;

			default:
				return;
			}

			Locale.setDefault (locale);
			config.locale = locale;
			m_Context.getResources ().updateConfiguration (config, null);
			bConfigurationChanged = true;
			RestartActivity ();
		}
	}
}
