// Stand-in for the Google Mobile Ads SDK (play-services-ads): an ad error (raised when an ad is shown twice).
package com.google.android.gms.ads;

public class AdError {
}
