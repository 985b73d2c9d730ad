package com.cydara.media.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdReachReport;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.view.controller.ViewController;
import java.util.HashMap;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements
	ViewController.ViewEventListener, 
    OnMediaPlayerListener, 
    AdPlayerControl,
    View.OnTouchListener,
    HdmiListener.UpdateHdmiStateListenner,
    DisplayListener.UpdateDisplayStateListener{

	private AdaptivePlayer player;
	private AdaptivePlayer adplayer;
	private int startTime = 0;
	private int duration = 0;
	private boolean isLive = false;

	private IMAManager imaManager = null;

	private boolean isPlayingInstreamAd = true;

	private String pendingAdaUrl = "";

	private boolean isPreRoll = true;


	/** true while playback is paused */
	private boolean isPause = false;

	@Override
	public void onVideoAdClickThrough(AdEvent event)
	{
		if(imaManager != null && imaManager.getTvbMobileVideoAdAgent() !=null)
		{
			imaManager.getTvbMobileVideoAdAgent().videoAdClickThroug(event);
		}
	}

	@Override
	public void onAdsTimeOut(String adUrl) {

		if(adUrl == null && !isLive && player!=null && player instanceof ExoAdaptivePlayer)
		{
			// For a non-live Exo stream a null URL means the stashed pending ad URL is used; it is
			// cleared so a later timeout cannot report the same ad twice.
			adUrl = pendingAdaUrl;
			pendingAdaUrl = "";
		}
		
		
		if(!TextUtils.isEmpty(adUrl))
		{
			// Reach reports are keyed by the file name guessed from the URL, not by the full URL.
			String adFileName = URLUtil.guessFileName(adUrl, null, null);

			if(lifeCycleListener != null)
			{
				HashMap<String, AdReachReport> adReachReportInfos = TVBAdManager
				.getInstance(currentlyAssociatedActivity).getAdRechReportInfos();
		
				if(adReachReportInfos != null 
						&& adReachReportInfos.containsKey(adFileName))
				{
					// Removed rather than read, so each ad file name produces at most one reach
					// report.
					AdReachReport adReachReport = adReachReportInfos.remove(adFileName);
					
					if(adReachReport!=null)
					{
						Log.e(TAG, "loadAd() filename:"+adFileName
							+" playFrom:"+adReachReport.getPlayFrom());
						lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.REACH_REPORT_INSTREAM_ADS,
							adFileName, adReachReport.isPreRoll(), adReachReport.getPlayFrom(), false);
					}
				}
			}
		}
	}

	@Override
	public int getPlayerDuration() {

		// Checked before the null-player test, so a paused live instream ad reports 60 even with
		// no player.
		if (isPause&&isPlayingInstreamAd&&isLive) {

			return 60;

		} else {

			if (player == null) {

				return 0;
			}
			else if ((isLive&&duration <= 0) ) {

				return 60;
				
			}else if(player!= null && (player instanceof ExoAdaptivePlayer)&& isLive  && isPlayingInstreamAd)
			{
				// fixed length of 180 minutes for a live stream during an instream ad
				return 180 * 60000;
			}
			else if(player.getDuration() > 0 && !isPlayingInstreamAd)
			{
				return this.player.getDuration();
			}
			else 
			{
				// Falls back to the stored duration when the player reports zero or less, or while
				// an instream ad plays.
				return (duration);
			} 

			

		}

	}

	@Override
	public int getPlayerCurrentPosition() {
		if (isPause&&isPlayingInstreamAd&&isLive) {

			return startTime;

		} else {
			if (player == null) {

				return 0;

			}
			else if(player!= null 
					&& (player instanceof ExoAdaptivePlayer)
					&& isLive 
					&& isPlayingInstreamAd)
			{
				// fixed position of one hour for a live stream during an instream ad
				return 60000 * 60;
			}
			else if(player.getPosition() > 0  && !isPlayingInstreamAd)
			{
				return this.player.getPosition();
			}
			else {
				return (startTime);
			}

		}
	}

	@Override
	public int getAdDuration() {
		int adDuration=0;
		if(player!=null&&isPlayingInstreamAd)
		{
			// Pre-rolls and Exo players read ad timing from the main player, and only while it
			// reports an ad playing.
			if (isPreRoll || (player!= null && (player instanceof ExoAdaptivePlayer)))
			{
				if(player!= null && ((ExoAdaptivePlayer)player).isAdPlaying())
				{
					adDuration = player.getDuration();
				}
				
			} else {
				if(adplayer!= null 
						&& ((ExoAdaptivePlayer)player).isAdPlaying() )
				{
					adDuration = adplayer.getDuration();
				}
			}
		}
		// Stays 0 when no instream ad is active or no player exists.
		return adDuration;
	}

	@Override
	public int getAdCurrentPosition() {
		int adPosition = 0;
		if(player!=null&& isPlayingInstreamAd)
		{
			if (isPreRoll || (player!= null && (player instanceof ExoAdaptivePlayer))) {
				if(player!= null && ((ExoAdaptivePlayer)player).isAdPlaying())
				{
					adPosition = player.getPosition();
				}

			} else {
				if(adplayer!= null )
				{
					adPosition = adplayer.getPosition();
				}

			}

		}
		return adPosition;
	}

	@Override
	public int getPosition() {
		
		// Unlike getPlayerCurrentPosition, this gives the raw player position even during ads.
		if(player == null)
			return 0;
		else
			return this.player.getPosition();
	}

}
