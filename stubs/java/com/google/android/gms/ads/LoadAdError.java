// Stand-in for the Google Mobile Ads SDK (play-services-ads): a load error (never raised here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
