/*
 * Shows one settings list (quality, audio language, subtitle language or playback speed), chosen
 * at construction, as rows with a label and a check icon. Both the items and the current selection
 * are read from the shared AnyWhereSettingUIController. The check appears on the row equal to the
 * controller's current value. A click writes the new value back to the controller, passes the row
 * position to the optional OnFSSettingListener, and then rebinds every row so the check moves.
 * Labels come from string resources found through Util.getResId; when none is found, the raw value
 * or a numbered label is shown instead.
 */
package com.cydara.media.view.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydara.media.info.VideoSettingsInfo;
import com.cydara.media.util.Util;
import com.cydara.media.view.controller.impl.AnyWhereSettingUIController;
import com.cydara.mediaplayer.R;

import java.util.HashMap;

public class AnyWhereSettingRecyclerDataAdapter extends RecyclerView.Adapter<AnyWhereSettingRecyclerDataAdapter.MyViewHolder> {
    public static final String TAG = "com.cydara.media.view.controller.adapter.AnyWhereSettingRecyclerDataAdapter";
    private Context mContext;
    private AnyWhereSettingUIController mSettingFSUIController;
    /**
     * Fixed at construction; every method branches on it to pick which controller list to read and
     * write, so one adapter never mixes setting kinds.
     */
    private SettingType settingType;
    private OnFSSettingListener mListener;
    /**
     * Gives each audio language that has no string resource a number suffix in the order it is
     * first bound. Entries are never removed, so a language keeps its number across rebinds for
     * the life of the adapter.
     */
    private HashMap<String,Integer> languageIndexForOther=new HashMap<>();

    public enum SettingType {QUALITY, AUDIO, SUBTITLE, SPEED}

    public AnyWhereSettingRecyclerDataAdapter(Context context, AnyWhereSettingUIController settingFSUIController,SettingType settingType) {
        // Only the application context is kept, and it is used solely for string and resource
        // lookups.
        this.mContext = context.getApplicationContext();
        this.mSettingFSUIController = settingFSUIController;
        this.settingType = settingType;
    }

    public void setSettingListener(OnFSSettingListener listener) {
        this.mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取子项布局并填充viewholder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View childView = inflater.inflate(R.layout.anywhere_setting_item_child, parent, false);
        return new MyViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int groupPosition) {
        // Each branch indexes the same list that getItemCount sized, so groupPosition stays inside
        // it.
        if (settingType == SettingType.QUALITY){
            String quality = mSettingFSUIController.getQualitylist().get(groupPosition);
            // A null current quality leaves every row unchecked; otherwise only rows equal to it
            // show the check.
            if (mSettingFSUIController.getCurrentQuality() != null && mSettingFSUIController.getCurrentQuality().equals(quality)){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else {
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
            // The lower-cased value is the resource name to look up, for example "HD" becomes
            // "hd"; a result above zero counts as found, and anything else shows the raw value.
            int resId = Util.getResId(mContext, quality.toLowerCase());
            holder.textView.setText(resId > 0 ? mContext.getString(resId) : quality);
        }else if (settingType == SettingType.AUDIO){
            String audio = mSettingFSUIController.getAudioLanguageList().get(groupPosition);
            if (mSettingFSUIController.getCurrentAudioLanguage() != null && mSettingFSUIController.getCurrentAudioLanguage().equals(audio)){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else {
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
            int resId = Util.getResId(mContext, audio.toLowerCase());
            // For live streams the label is always the audio text plus the 1-based row number, so
            // the third row ends in "3", whatever resource exists.
            if(mSettingFSUIController != null && mSettingFSUIController.isLive()){
                holder.textView.setText(mContext.getString(R.string.audio) + (groupPosition + 1));
            }else{
                if(resId > 0){
                    holder.textView.setText(mContext.getString(resId));
                }else{
                    // languages without a string resource get a stable "Audio N" label
                    if(languageIndexForOther.containsKey(audio)){
                        holder.textView.setText(mContext.getString(R.string.audio)+languageIndexForOther.get(audio));
                    }else{
                        // The number is one more than the count of languages already labelled. The
                        // first unknown language gets 1 and a second distinct one gets 2; binding
                        // the first again reuses 1. Numbering follows bind order, not list order.
                        int index=languageIndexForOther.size()+1;
                        languageIndexForOther.put(audio,index);
                        holder.textView.setText(mContext.getString(R.string.audio)+index);
                    }
                }
            }
        }else if (settingType == SettingType.SUBTITLE) {
            VideoSettingsInfo.Subtitle subtitle = mSettingFSUIController.getSubtitleLanguageList().get(groupPosition);
            String sub_title=subtitle.getLanguage();
            if (mSettingFSUIController.getCurrentSubtitleLanguage() != null && mSettingFSUIController.getCurrentSubtitleLanguage().equals(sub_title)){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else {
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
            // Subtitle resource names carry a "sub_" prefix, so "EN" is looked up as "sub_en".
            int resId = Util.getResId(mContext, "sub_"+sub_title.toLowerCase());
            if(mSettingFSUIController != null && mSettingFSUIController.isLive()){
                // For live streams with no resource, the fallback is the subtitle text plus the
                // 1-based row number instead of the language code.
                holder.textView.setText(resId > 0 ? mContext.getString(resId) : mContext.getString(R.string.subtitle) + (groupPosition + 1));
            }else{
                holder.textView.setText(resId > 0 ? mContext.getString(resId) : sub_title);
            }
        }else if (settingType == SettingType.SPEED) {
            // The speed list is a public array on the controller. The check uses exact float
            // equality with the current speed.
            float speed = mSettingFSUIController.mSpeedList[groupPosition];
            if (mSettingFSUIController.getCurrentSpeed() == speed){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else {
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
            // The key uses Java's float text, so 1.5f looks up "sub_1.5" and 1f looks up
            // "sub_1.0".
            int resId = Util.getResId(mContext, "sub_"+speed);
            if(mSettingFSUIController != null && mSettingFSUIController.isLive()){
                holder.textView.setText(resId > 0 ? mContext.getString(resId) : mContext.getString(R.string.speed) + (groupPosition + 1));
            }else{
                holder.textView.setText(resId > 0 ? mContext.getString(resId) : speed + "");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, and so does any type not matched below.
        if (settingType == SettingType.QUALITY){
            return mSettingFSUIController.getQualitylist() == null ? 0 : mSettingFSUIController.getQualitylist().size();
        }else if (settingType == SettingType.AUDIO){
            return mSettingFSUIController.getAudioLanguageList() == null ? 0 : mSettingFSUIController.getAudioLanguageList().size();
        }else if (settingType == SettingType.SUBTITLE) {
            return mSettingFSUIController.getSubtitleLanguageList() == null ? 0 : mSettingFSUIController.getSubtitleLanguageList().size();
        }else if (settingType == SettingType.SPEED) {
            return mSettingFSUIController.mSpeedList == null ? 0 : mSettingFSUIController.mSpeedList.length;
        }
        return 0;
    }

    /**
     * The whole row is the click target; the check icon and the label are only updated in
     * onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView textView;
        public ImageView checkBox;

        // 构造方法，这里传入的是子项的View
        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            checkBox = (ImageView) itemView.findViewById(R.id.iv_child_checkbox);
            textView = (TextView) itemView.findViewById(R.id.tv_childName);
        }

        @Override
        public void onClick(View v) {
            // The layout position indexes the same controller list that was used when this row was
            // bound.
            int position = getLayoutPosition();
            if(settingType == SettingType.QUALITY){
                // The controller is updated before the listener runs, so a listener that reads the
                // current value already sees the new one.
                mSettingFSUIController.setCurrentQuality(mSettingFSUIController.getQualitylist().get(position));
                if(mListener != null){
                    mListener.onQuality(position);
                }
            }else if(settingType == SettingType.AUDIO){
                mSettingFSUIController.setCurrentAudioLanguage(mSettingFSUIController.getAudioLanguageList().get(position));
                if(mListener != null){
                    mListener.onAudio(position);
                }
            }else if(settingType == SettingType.SUBTITLE){
                mSettingFSUIController.setCurrentSubtitleLanguage(mSettingFSUIController.getSubtitleLanguageList().get(position).getLanguage());
                if(mListener != null){
                    mListener.onSutitle(position);
                }
            }else if(settingType == SettingType.SPEED){
                mSettingFSUIController.setCurrentSpeed(mSettingFSUIController.mSpeedList[position]);
                if(mListener != null){
                    // The row position is passed to a float parameter, so row 2 arrives as 2.0f.
                    mListener.onSpeed(position);
                }
            }
            // A full rebind is needed because the old checked row must also redraw to hide its
            // check.
            AnyWhereSettingRecyclerDataAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Each callback receives the position of the clicked row within its setting list.
     */
    public interface OnFSSettingListener {
        void onQuality(int index);
        void onAudio(int index);
        void onSutitle(int index);
        void onSpeed(float v);
    }
}
