/*
 * Hosts two subtitle surfaces inflated from one layout: a stroked text view for plain caption
 * strings and a SubtitleLayout that renders lists of Cue objects. Callers push text or cues
 * through the setData overloads and toggle what is seen through the show, hide and caption
 * methods. They call setVideoSizeInformation whenever the video area changes, so the overlay and
 * the text are resized to match it. Every UI change is posted to the activity's UI thread. The
 * other ViewController callbacks do nothing, so this controller neither raises nor receives view
 * events.
 */
package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.subtitles.StrokeTextView;
import com.cydara.media.subtitles.text.Cue;
import com.cydara.media.subtitles.text.SubtitleLayout;
import com.cydara.media.util.Util;
import com.cydara.media.view.controller.ViewController;
import com.cydara.mediaplayer.R;

import java.util.List;

public class SubtitleUIController implements ViewController {

	private LayoutInflater inflater;
    private Activity mActivity;
    private View controller;
    private StrokeTextView mSubtitleView;
    private ViewEventListener viewEventListener;
    /**
     * Comes from the constructor. A value of 1 gives the text view the subtitle_background window
     * colour; other values keep the layout's default.
     */
    private int mType;
    private AdaptivePlayer mPlayer;
	private int[] mLastTimeData;
    /**
     * When true, setVideoSizeInformation pins the overlay to the top-left, as it does for the
     * INVERTED_LSHAPE ad type.
     */
    private boolean isTcomm = false;
    /**
     * Renders cue lists. setData(List) makes it visible, and clearCaptionString and
     * hideCaptionString hide it again.
     */
    private SubtitleLayout native_subtitles;
    
   	public SubtitleUIController(Activity activity,int type) {
		mActivity = activity;
		mType = type;
	    init();
	}
   	
	public void setAdaptivePlayer(AdaptivePlayer mPlayer){
		this.mPlayer = mPlayer;
	}

    private void init() {
    	inflater = LayoutInflater.from(mActivity);
    	// Inflated without a parent. The cast in setVideoSizeInformation assumes the host later
    	// adds this view to a FrameLayout.
    	controller = inflater.inflate(R.layout.subbtitle_controller, null, false);
    	mSubtitleView  = (StrokeTextView) controller.findViewById(R.id.subtitle_textview);
    	if(mType == 1) {
    		if(null != mSubtitleView && null != mActivity) {
            	mSubtitleView.setWindowColor(mActivity.getResources().getColor(R.color.subtitle_background));
    		}
    	}
    	native_subtitles = (SubtitleLayout)controller.findViewById(R.id.native_subtitles);
    }
    public void setData(final String textInfo) {
    	Log.i("NexStreamingVideoPlayerWrapper","setData");
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
                if(null != mSubtitleView) {
                	mSubtitleView.setText(textInfo);
                }
			}
		});
    }
    /**
     * Forces the cue layout visible before each update, so cues reappear after clearCaptionString
     * or hideCaptionString made it invisible.
     */
    public void setData(final List<Cue> cues) {
    	Log.i("NexStreamingVideoPlayerWrapper","setData");
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
                if(native_subtitles != null) {
                	if(native_subtitles.getVisibility() != View.VISIBLE) {
                		native_subtitles.setVisibility(View.VISIBLE);
                	}
                	native_subtitles.setCues(cues);
                }
			}
		});
    }
	
	/**
	 * Empties both surfaces. The text view keeps its current visibility, but the cue layout is
	 * hidden as well as emptied.
	 */
	public void clearCaptionString () {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
                if(null != mSubtitleView) {
                	mSubtitleView.setText("");
                }
                if(native_subtitles != null) {
                	native_subtitles.setCues(null);
                	native_subtitles.setVisibility(View.INVISIBLE);
                }
			}
		});
		
	}
	
	/**
	 * Unlike clearCaptionString, this keeps the caption text, so showCaptionString can bring it
	 * back; the cues are dropped and return only with the next setData(List).
	 */
	public void hideCaptionString () {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
                if(null != mSubtitleView) {
                	mSubtitleView.setVisibility(View.INVISIBLE);
                }
                if(native_subtitles != null) {
                	native_subtitles.setCues(null);
                	native_subtitles.setVisibility(View.INVISIBLE);
                }
			}
		});
		
	}
	
	/**
	 * Restores only the text view; the cue layout comes back on the next cue update.
	 */
	public void showCaptionString () {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
                if(null != mSubtitleView) {
                	mSubtitleView.setVisibility(View.VISIBLE);
                }
			}
		});
		
	}
	public void show() {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
                public void run() {
                	if (null != mSubtitleView) {
                		mSubtitleView.setVisibility(View.VISIBLE);
                    }
                }
            });
		}
	}
	/**
	 * Uses GONE where hideCaptionString uses INVISIBLE, so the text view also gives up its layout
	 * space.
	 */
	public void hide() {
		 if (mActivity != null) {
	            mActivity.runOnUiThread(new Runnable() {
	                public void run() {
	                    if (null != mSubtitleView) {
	                    	mSubtitleView.setVisibility(View.GONE);
	                    }
	                }
	            });
	        }
	}
	public void setTextType(int type) {
    	
    }
	public void setTcomm(boolean tcomm) {
		isTcomm = tcomm;
	}
	/**
	 * videoWidth, videoHeight and isFullScreen are not read. Example on a phone with a 1920x1080
	 * display, screenWidth 1920 and screenHeight 1080: rate is 1, text size is 1080/15 = 72 px,
	 * and the bottom margin is 1080/18 = 60 px.
	 */
	public void setVideoSizeInformation(int videoWidth, int videoHeight,
			final int screenWidth, final int screenHeight,
			final int left, final int top, boolean isFullScreen) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
                if(null != mSubtitleView) {
                	float bottomMargin = 0;
                	float rate;
                	int textSizeparm;
                	
                	// ratio of the given width to the longer side of the device screen
                	rate = (float) (screenWidth / (float)Math.max(mActivity.getResources().getDisplayMetrics().heightPixels, mActivity.getResources().getDisplayMetrics().widthPixels));
                	
                	// Dividing by 20 on tablets gives smaller text for the same height than the 15
                	// used on phones.
                	if(null != mActivity && com.cydara.media.util.Util.isTabletDevice(mActivity)) {
                		textSizeparm = 20;
                	} else {
                		textSizeparm = 15;
                	}
                	// The integer division happens before widening to float, so a height of 1000
                	// gives 66 px rather than 66.67.
                	float textSize = screenHeight / textSizeparm;
                    mSubtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
                	
                	bottomMargin = (float) (screenHeight / 18);

					if(controller != null) {
						// The cast assumes the parent is a FrameLayout. If the view has no parent,
						// the params are null and only requestLayout runs.
						FrameLayout.LayoutParams slp = (FrameLayout.LayoutParams) controller.getLayoutParams();
						if(slp != null) {
							slp.width = screenWidth;
							slp.height = screenHeight;
							// In both cases the top margin follows the given top; only the
							// horizontal placement differs.
							if(mActivity != null && (TVBAdManager.getInstance(mActivity).mAdType == TVBAdManager.AdType.INVERTED_LSHAPE  || isTcomm)){
								slp.gravity = Gravity.LEFT | Gravity.TOP;
							}else{
								slp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
							}
							slp.topMargin = top;
						}
						controller.requestLayout();
					}
                	
                    FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams)mSubtitleView.getLayoutParams();
                    if(frame != null) {
                    	try {
                    		// Applies only for one specific host package name. The text box
                    		// becomes a 16:9 area of the given width: width 1000 gives 1000/16*9 =
                    		// 62*9 = 558 px high, text of 558/15 = 37.2 px on a phone, and a
                    		// bottom margin of 558/16 = 34.875 px.
                    		if(mActivity != null && (mActivity.getPackageName().equals("com.cydara.iNews"))) {
                    			int width = screenWidth;
                            	float height = (float) (width / 16 * 9);
                            	frame.width = width;
                            	frame.height = (int) height;
                            	if(mActivity != null && com.cydara.media.util.Util.isTabletDevice(mActivity)) {
                            		textSizeparm = 20;
                            	} else {
                            		textSizeparm = 15;
                            	}
                            	
                            	textSize = height / textSizeparm;
                            	bottomMargin = height / 16.0f;
                                mSubtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
                            	mSubtitleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                                frame.gravity = Gravity.CENTER;
                            	
                            }
                    	} catch (Exception e) {
                    		// An exception in the package-specific branch is only printed, and the
                    		// margin steps below still run.
                    		e.printStackTrace();
                    	}
                        // Scales the margin by the share of the display's longer side that the
                        // given width covers; for example, 60 px at width 960 on a 1920-wide
                        // display becomes 30 px.
                        bottomMargin = bottomMargin * rate;
                        
                        // Only the left and bottom margins are set: the text shifts right by the
                        // given left and sits above the scaled bottom margin.
                        frame.setMargins(left, 0, 0, (int) bottomMargin);
                    	mSubtitleView.setLayoutParams(frame);
                    }
                }
			}
		});
	}

	@Override
	public View getContainerView() {
		return controller;
	}

	/**
	 * The listener is discarded, because this controller sends no events.
	 */
	@Override
	public void setViewEventListener(ViewEventListener viewEventListener) {
		
		
	}

	@Override
	public <E extends ViewEvent> void setViewVisibility(E event,
			int visibility) {
		
		
	}

	@Override
	public void onViewEventComplete(ViewEvent event, Object... params) {
		
		
	}

	@Override
	public void initialize() {
		
		
	}

	@Override
	public ViewGroup getLayoutContainer() {
		
		return null;
	}

	@Override
	public View getViewById(int resId) {
		
		return null;
	}

	@Override
	public View getViewByTag(Object tag) {
		
		return null;
	}

	@Override
	public void setViewStatus(VideoPlayerUIComponent videoPlayerUIComponent,
			DisplayStatus status) {
		
		
	}

	

}
