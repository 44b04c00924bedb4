/* Stand-in for StartApp's StartAppAd: the ad network can't be had here and serves no ads. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }
}
