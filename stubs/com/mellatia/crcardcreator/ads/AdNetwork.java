/*
 * STAND-IN: the ad network is not rebuilt here. This plain stand-in answers what MainActivity asks
 * of an ad network (banner, interstitials, the promoted app) and shows nothing.
 */
package com.mellatia.crcardcreator.ads;

import android.app.Activity;

public class AdNetwork {

    /** How many interstitials were asked for. */
    public int interstitialRequestCount = 0;

    /** No banner is shown, so the screens give its room to the content. */
    public boolean isBannerShown() {
        return false;
    }

    public boolean isInterstitialEnabled() {
        return true;
    }

    public boolean isPromotedAppEnabled() {
        return true;
    }

    /** "Simulator" or "StatsRoyale": the promoted app's picture. */
    public String getPromotedAppImage() {
        return "Simulator";
    }

    /** The promoted app's package id. */
    public String getPromotedAppPackage() {
        return "com.example.promotedapp";
    }

    public void showInterstitial(Activity activity) {
        interstitialRequestCount++;
    }
}
