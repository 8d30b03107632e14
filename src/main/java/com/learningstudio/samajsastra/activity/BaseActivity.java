/*
 * Gives each screen a click animation loaded in onCreate, a click sound played from the assets,
 * and one interstitial ad. A subclass calls loadAd once, then onUserAction on each counted action,
 * and the ad shows only after it has finished loading.
 */
package com.learningstudio.samajsastra.activity;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.learningstudio.samajsastra.R;

/**
 * What every screen shares: the click animation and sound, and the interstitial ad shown on a
 * user's action once one has loaded.
 */
public class BaseActivity extends Activity {
	public Animation clickAnimation;
	public InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		clickAnimation = AnimationUtils.loadAnimation(this, R.anim.click);
	}

	/**
	 * Makes a new ad on each call, replacing any earlier one, and starts loading it. The listener
	 * may be null. It must run before onUserAction, which reads interstitialAd.
	 */
	public void loadAd(InterstitialAdListener listener) {
		interstitialAd = new InterstitialAd(this, "samajsastra_interstitial");
		interstitialAd.setAdListener(listener);
		interstitialAd.loadAd();
	}

	public void onUserAction() {
		if (interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		}
	}

	/** Plays the named asset; a sound that cannot play is skipped. */
	public void playSound(String name) {
		try (AssetFileDescriptor descriptor = getAssets().openFd(name)) {
			MediaPlayer player = new MediaPlayer();
			player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			// Each sound gets its own player, which is freed when playback ends.
			player.setOnCompletionListener(MediaPlayer::release);
			player.prepare();
			player.start();
		} catch (Exception ignored) {
		}
	}
}
