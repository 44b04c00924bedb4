/* Stand-in for Facebook Audience Network's NativeAd: the ad network can't be had here and serves no ads. */
package com.facebook.ads;

public class NativeAd {
}
