// Stand-in for the Google Mobile Ads SDK (play-services-ads): an ad error (never raised here).
package com.google.android.gms.ads;

public class AdError {
}
