// Stand-in for the Google Mobile Ads API (not served): it loads no ad; a load request reports a
// failure to load to its AdListener.
package com.google.ads.mediation.admob;

/** Names the network whose extras bundle an ad request carries. */
public final class AdMobAdapter {
}
