/*
 * Platform hooks for checking Wi-Fi and showing or hiding ads.
 */
package com.garvador.AntMunchGame;

public interface AdsController {
    public boolean isWifiConnected();
    public void showBannerAd();
    public void hideBannerAd();
    public void showInterstitialAd(Runnable then);
}
