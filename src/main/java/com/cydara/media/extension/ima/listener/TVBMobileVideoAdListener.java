/*
 * Declares what an ad listener supplies and what it is told. It supplies a content progress
 * provider, an ad UI container, a skip-title view, and the content position and duration. It
 * receives callbacks for ad readiness, skips, clicks, data requests and responses, fetch success
 * or failure, timeouts, errors or ignored ads, finished ads and removal of played ad types.
 * Several callbacks carry the ad type, so one listener can tell apart which kind of ad an event
 * concerns.
 */
package com.cydara.media.extension.ima.listener;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;

public interface TVBMobileVideoAdListener {

    ContentProgressProvider getContentProgressProvider();
    ViewGroup getAdUiContainer ();
    View getSkipAdTitle ();
    void onVideoAdsSkip(boolean skippable, double retryTime);
    void onVideoAdsReady(TVBMobileVideoAdAgent.Type type, boolean added);
    void onClickSkipAd();
    void onClickLearnMore ();
    void onVideoAdErrorOrIgnore (TVBMobileVideoAdAgent.Type type);
    void onVideoAdsDataSendingRequest();
    void onVideoAdsDataResponese(TVBMobileVideoAdAgent.Type type, boolean success);
    void onVideoAdFetchSuccess (TVBMobileVideoAdAgent.Type type);
    void onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError errorCode , TVBMobileVideoAdAgent.Type type);
    void onAdsTimeOut(String tag);
    void onFinishedVideoAd (TVBMobileVideoAdAgent.Type type);
    void onVideoAdsEventResponse(boolean success, int adGroupIndex, int adIndexInAdGroup, int podIndex, double cuePointTimeOffset, String adsId);
    int getContentPosition();
    int getContentDuration();
    void onVideoAdsReachReport();
    void onRemoveTypeForMAIGAMPlayed(TVBMobileVideoAdAgent.Type type);
}
