/*
 * Stand-in for the ad network, which cannot be had on the desktop: it shows no ad and prints what
 * the game asked of it.
 */
package com.garvador.AntMunchGame.desktop;

import com.garvador.AntMunchGame.AdsController;

public class StubAdsController implements AdsController {

	private boolean bannerShown = false;

	@Override
	public boolean isWifiConnected() {
		return true;
	}

	@Override
	public void showBannerAd() {
		bannerShown = true;
		System.out.println("ads stand-in: banner shown");
	}

	/**
	 * The game calls this on every frame of the intro and menu, so only hiding a shown banner
	 * prints.
	 */
	@Override
	public void hideBannerAd() {
		if (bannerShown){
			bannerShown = false;
			System.out.println("ads stand-in: banner hidden");
		}
	}

	@Override
	public void showInterstitialAd(Runnable then) {
		System.out.println("ads stand-in: interstitial shown and closed");
		then.run();
	}
}
