// Stand-in for the ad service's listener. The stand-in InterstitialAd never calls it back.
package com.google.android.gms.ads;

/**
 * Real AdListener also has onAdLoaded and onAdOpened; this stub lacks them.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
