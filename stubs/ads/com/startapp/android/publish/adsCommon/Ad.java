/* Stand-in for StartApp's Ad: the ad network can't be had here and serves no ads. */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
