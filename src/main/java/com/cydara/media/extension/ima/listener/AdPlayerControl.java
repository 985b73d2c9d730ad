/*
 * Declares the contract an ad-playing component fulfils for the ad layer. It covers commands to
 * load, play, pause, stop and remove ads of a given ad type, and queries for player and ad
 * position, duration and volume. It also covers callbacks for reach reports, skips, clicks, data
 * requests, fetch results, timeouts, errors and completion. No implementation appears here, so the
 * timing and threading of these calls rest with the implementer.
 */
package com.cydara.media.extension.ima.listener;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;

public interface AdPlayerControl {
    void playAd(String adUrl, int skipAdTime, TVBMobileVideoAdAgent.Type adType);
    void playAdForMAIGAM(TVBMobileVideoAdAgent.Type adType);
    void removeAds(TVBMobileVideoAdAgent.Type type);
    void pauseAd();
    void stopAd();
    int getVolume();
    int getPlayerCurrentPosition();
    int getPlayerDuration();
    void onVideoAdsReachReport();
    void onVideoAdsError(int resourceId);
    void onVideoAdsSkip();
    void onClickSkipAd();
    void onClickLearnMore ();
    void onVideoAdClickThrough (AdEvent adEvent);
    void onVideoAdsDataSendingRequest();
    void onVideoAdsDataResponese(boolean success);
    void onVideoAdFetchSuccess ();
    void onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError errorCode);
    void onAdsTimeOut(String tag);
    void onFinishedVideoAd();
    void onVideoAdsEventResponse(boolean success, int adGroupIndex, int adIndexInAdGroup, int podIndex, double cuePointTimeOffset, String adsId);
    int getAdCurrentPosition();
    int getAdDuration();
    void loadAd(String adRequestUrl, AdPodInfo adPodInfo, TVBMobileVideoAdAgent.Type type);
}
