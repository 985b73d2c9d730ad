/*
 * Builds a settings overlay from the setting_controller layout: a done button and three rows
 * (quality, audio, subtitle), each showing a current value. Clicks on those four views become
 * PlayerUIControllerViewEvent values and go to the ViewEventListener, if one is set. The overlay
 * is shown or hidden either directly through show and hide or through setViewStatus with
 * SHOW_SETTING or HIDE_SETTING. Text and visibility changes are posted to the activity's UI
 * thread. When a player is attached, showing the overlay or a configuration change resizes it to
 * the player's surface and centres it.
 */
package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.view.controller.ViewController;
import com.cydara.mediaplayer.R;

public class SettingUIController implements ViewController, View.OnClickListener{

	private LayoutInflater inflater;
    private Activity mActivity;
    /**
     * Root of the inflated layout. It starts GONE, and getContainerView hands it out so the host
     * can add it to its own hierarchy.
     */
    private View controller;
    private Button done;
    private LinearLayout quality_button_layout;
    private LinearLayout audio_button_layout;
    private LinearLayout subtitle_button_layout;
    private TextView quality_value;
    private TextView audio_value;
    private TextView subtitle_value;
    
    /**
     * Stays null until setViewEventListener is called; while null, clicks are dropped.
     */
    private ViewEventListener viewEventListener;
    
    /**
     * Supplies the surface size that the overlay copies. It is optional, and resizing is skipped
     * while it is null.
     */
    private AdaptivePlayer mPlayer;
    
    /**
     * These values are sent on clicks, and setViewVisibility also uses them as keys to pick which
     * child view to show or hide.
     */
    public static enum PlayerUIControllerViewEvent implements ViewEvent {
        DONE, QUALITY, AUDIO, SUBTITLE;
    }

    public SettingUIController(Activity mActivity){
    	this.mActivity = mActivity;
    	init();
    }
    public void setAdaptivePlayer(AdaptivePlayer mPlayer){
    	this.mPlayer = mPlayer;
    }
    private void init(){
    	inflater = LayoutInflater.from(mActivity);
    	// Inflated with no parent, so the view has no layout params until a host attaches it; the
    	// FrameLayout checks in show and onConfigurationChanged rely on that.
    	controller = inflater.inflate(R.layout.setting_controller, null, false);
        controller.setVisibility(View.GONE);
    	done = (Button)controller.findViewById(R.id.done);
    	quality_button_layout = (LinearLayout)controller.findViewById(R.id.quality_button_layout);
    	audio_button_layout = (LinearLayout)controller.findViewById(R.id.audio_button_layout);
    	subtitle_button_layout = (LinearLayout)controller.findViewById(R.id.subtitle_button_layout);
    	quality_value = (TextView)controller.findViewById(R.id.quality_value);
    	audio_value = (TextView)controller.findViewById(R.id.audio_value);
    	subtitle_value = (TextView)controller.findViewById(R.id.subtitle_value);
    	// The controller handles all four clicks itself and tells them apart by view identity in
    	// onClick.
    	done.setOnClickListener(this);
    	quality_button_layout.setOnClickListener(this);
    	audio_button_layout.setOnClickListener(this);
    	subtitle_button_layout.setOnClickListener(this);
    }
    
    /**
     * Each setter posts its own UI-thread task, so the three texts are updated in separate
     * runnables.
     */
    public void setSettingValue(String quality, String audio, String subtile){
		setQuality(quality);
		setAudio(audio);
		setSubtitle(subtile);
    }
    public void setQuality(final String quality){
    	if(mActivity != null){
    		mActivity.runOnUiThread(new Runnable() {
                public void run() {
                	if(null != quality_value){
                		quality_value.setText(quality);
                	}
                }
            });
    	}
    }
    public void setAudio(final String audio){
    	if(mActivity != null){
    		mActivity.runOnUiThread(new Runnable() {
                public void run() {
                	if(null != audio_value){
                		audio_value.setText(audio);
                	}
                }
            });
    	}
    }
    public void setSubtitle(final String subtile){
    	if(mActivity != null){
    		mActivity.runOnUiThread(new Runnable() {
                public void run() {
                	if(null != subtitle_value){
                		subtitle_value.setText(subtile);
                	}
                }
            });
    	}
    }

	@Override
	public void initialize() {
		
	}
	
	/**
	 * Resizes only when the overlay already sits in a FrameLayout. It copies the surface's current
	 * pixel size, so a surface that has not been laid out yet gives 0 by 0.
	 */
	public void onConfigurationChanged() {
		if (mPlayer != null && mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
                public void run() {
                	if(controller.getLayoutParams() instanceof FrameLayout.LayoutParams ) {
                		View v = mPlayer.getSurface();
                		FrameLayout.LayoutParams surfaceLp = new FrameLayout.LayoutParams(v.getWidth(), v.getHeight(),  Gravity.CENTER);
            		    controller.setLayoutParams(surfaceLp);
                	}
                }
            });
        }
	}	
	public void show() {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
                public void run() {
                	if (null != controller) {
                		// Applies the same resizing as onConfigurationChanged before the overlay
                		// becomes visible, so it appears at the surface's size.
                		if (null != mPlayer && (controller.getLayoutParams() instanceof FrameLayout.LayoutParams )) {
                            View v = mPlayer.getSurface();
                            FrameLayout.LayoutParams surfaceLp = new FrameLayout.LayoutParams(v.getWidth(), v.getHeight(),  Gravity.CENTER);
                            controller.setLayoutParams(surfaceLp);
                		}
                		controller.setVisibility(View.VISIBLE);
                    }
                }
            });
		}
	}
	public void hide() {
		 if (mActivity != null) {
	            mActivity.runOnUiThread(new Runnable() {
	                public void run() {
	                    if (null != controller) {
	                    	controller.setVisibility(View.GONE);
	                    }
	                }
	            });
	        }
	}
	public boolean isShowing() {
		// Reads the visibility directly, not through the UI thread, so a show or hide that has
		// been posted but has not run yet is not reflected.
		return controller == null ? false : controller.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public void onViewEventComplete(ViewEvent event, Object... params) {
		
	}

	@Override
	public void setViewEventListener(ViewEventListener viewEventListener) {
		this.viewEventListener = viewEventListener;
	}

	@Override
	public View getContainerView() {
		return controller;
	}

	@Override
	public <E extends ViewEvent> void setViewVisibility(E event,
			int visibility) {
		// Events of any other type match no branch and change nothing.
		if(PlayerUIControllerViewEvent.AUDIO==event){
			audio_button_layout.setVisibility(visibility);
		}
		else if(PlayerUIControllerViewEvent.DONE==event){
			done.setVisibility(visibility);
		}
		else if(PlayerUIControllerViewEvent.QUALITY==event){
			quality_button_layout.setVisibility(visibility);
		}
		else if(PlayerUIControllerViewEvent.SUBTITLE==event){
			subtitle_button_layout.setVisibility(visibility);
		}
	}

	@Override
	public void onClick(View view) {
		// Compared by reference against the views bound in init; clicks from any other view are
		// ignored.
		if(view == done){
			if(viewEventListener!=null)
			viewEventListener.onViewEvent(PlayerUIControllerViewEvent.DONE);
		}else if(view == quality_button_layout){
			if(viewEventListener!=null)
			viewEventListener.onViewEvent(PlayerUIControllerViewEvent.QUALITY);
		}else if(view == audio_button_layout){
			if(viewEventListener!=null)
			viewEventListener.onViewEvent(PlayerUIControllerViewEvent.AUDIO);
		}else if(view == subtitle_button_layout){
			if(viewEventListener!=null)
			viewEventListener.onViewEvent(PlayerUIControllerViewEvent.SUBTITLE);
		}
		
	}
	
	@Override
	public void setViewStatus(VideoPlayerUIComponent videoPlayerUIComponent,
			DisplayStatus status) {
		// Only the SETTING_UICONTROLLER component reacts; any other component or status is
		// ignored.
		if(videoPlayerUIComponent==VideoPlayerUIComponent.SETTING_UICONTROLLER && status== DisplayStatus.SHOW_SETTING){
			show();
		}else if(videoPlayerUIComponent==VideoPlayerUIComponent.SETTING_UICONTROLLER && status== DisplayStatus.HIDE_SETTING){
			hide();
		}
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
	
	
}
