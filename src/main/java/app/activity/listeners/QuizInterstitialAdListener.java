/*
 * Interstitial ad callbacks from the Facebook ads SDK for the quiz screen. Every callback is
 * empty, so loads, displays, errors, clicks and impressions trigger nothing. The activity passed
 * in is not kept.
 */
package app.activity.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.learningstudio.samajsastra.activity.QuizActivity;

public class QuizInterstitialAdListener implements InterstitialAdListener {

	public QuizInterstitialAdListener(QuizActivity instance) {
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError adError) {

	}

	@Override
	public void onAdLoaded(Ad ad) {

	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}
}
