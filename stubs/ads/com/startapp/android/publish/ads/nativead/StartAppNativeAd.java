/* Stand-in for StartApp's StartAppNativeAd: the ad network can't be had here and serves no ads. */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import java.util.ArrayList;

public class StartAppNativeAd {
    public StartAppNativeAd(Context context) {
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return new ArrayList<NativeAdDetails>();
    }
}
