// Stand-in for the Google Mobile Ads API (not served): a load answers with the plain ad of its format from
// stubs/ads/gam.json (StandInAds), or reports "no fill" to its AdListener.
package com.google.ads.mediation.admob;

/** Names the network whose extras bundle an ad request carries. */
public final class AdMobAdapter {
}
