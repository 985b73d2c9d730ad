/*
 * Supplies a RecyclerView with one menu icon per integer type code in a list, choosing each
 * ImageView's drawable from its code. The volume icon follows the current volume index and is
 * hidden unless there is more than one volume level. Each update method replaces state and calls
 * notifyDataSetChanged, so every item is rebound with the new focus, highlight and volume values.
 * Clicks report the item's type code to one listener, while D-pad up is consumed and forwarded to
 * another.
 */
package com.cydara.media.adapter;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydara.mediaplayer.R;

import java.util.ArrayList;

public class MenuGridViewAdapter extends RecyclerView.Adapter<MenuGridViewAdapter.ViewHolder> {

    public static final String TAG = "MenuGridViewAdapter";

    /**
     * Type codes that callers put in the path list; onBindViewHolder maps each one to a drawable.
     */
    public static final int MENU_QRCODE = 1;
    public static final int MENU_EMOJI = 2;
    public static final int MENU_MSG = 3;
    public static final int MENU_VOLUME = 4;
    public static final int MENU_CHAT = 5;

    private Context mContext;
    /**
     * Chooses among the three volume drawables with values 0, 1 and 2.
     */
    private int mCurrentVolumeIndex = 0;
    /**
     * Number of volume levels; a value of 1 or less hides the volume icon.
     */
    private int mVolumeSize = 1;

    private ArrayList<Integer> mPathList;

    /**
     * Applied to every icon at bind time; false also clears focus, so no icon keeps it.
     */
    private boolean setFocus = true;
    /**
     * Type code to show as selected. The default -1 matches none of the MENU_ codes, so nothing
     * starts highlighted.
     */
    private int hasClickType = -1;

    public MenuGridViewAdapter(Context context, ArrayList<Integer> pathlist) {
        mContext  = context;
        mPathList = pathlist;
    }

    @Override
    public MenuGridViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.like_sum_share_item_menu, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder: " + position);
        holder.mImage.setFocusable(setFocus);
        if (!setFocus) {
            holder.mImage.clearFocus();
        }
        // Selection and visibility are reset first because ViewHolders are recycled. A holder last
        // bound to the hidden volume icon or to the highlighted item would otherwise keep those
        // states.
        holder.mImage.setSelected(false);
        holder.mImage.setVisibility(View.VISIBLE);
        holder.mImage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        if (onKeyUpListener != null) {
                            onKeyUpListener.onKeyUp();
                        }
                        // D-pad up is consumed even when no listener is set, so upward focus
                        // movement never starts from these icons.
                        return true;
                    }
                }
                return false;
            }
        });

        switch (mPathList.get(position).intValue()) {
            case MENU_CHAT:
                holder.mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.like_sum_share_menu_chat_selector));
                break;

            case MENU_EMOJI:
                holder.mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.like_sum_share_menu_emoji_selector));
                break;
            case MENU_MSG:
                holder.mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.like_sum_share_menu_msg_selector));
                break;
            case MENU_QRCODE:
                holder.mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.like_sum_share_menu_qrcode_selector));
                break;
            case MENU_VOLUME:
                Log.d(TAG, "MENU_VOLUME");
                if (mCurrentVolumeIndex == 0) {
                    holder.mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.like_sum_share_menu_volume_1_selector));
                } else if (mCurrentVolumeIndex == 1) {
                    holder.mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.like_sum_share_menu_volume_2_selector));
                } else if (mCurrentVolumeIndex == 2) {
                    holder.mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.like_sum_share_menu_volume_3_selector));
                }
                // For example, updateVolume(1, 1) sets the level-2 drawable but hides the icon,
                // while updateVolume(1, 3) shows it.
                if (mVolumeSize > 1) {
                    holder.mImage.setVisibility(View.VISIBLE);
                } else {
                    holder.mImage.setVisibility(View.GONE);
                }
                break;
        }

        // The list entry is unboxed and compared with the stored code. For example, hasClickType 4
        // highlights only the volume icon.
        if (hasClickType == mPathList.get(position)) {
            holder.mImage.setSelected(true);
        }

        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null){
                    // Reports the type code at the position captured when this holder was bound,
                    // not the holder's current adapter position.
                    mOnItemClickListener.onItemClick(mPathList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPathList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;

        ViewHolder (View itemView) {
            super(itemView);

            mImage = (ImageView) itemView.findViewById(R.id.image_menu);
        }
    }

    /**
     * Keeps the caller's list reference without copying it, so later outside changes to that list
     * appear at the next bind.
     */
    public void updateItems(ArrayList<Integer> pathList) {
        mPathList = pathList;
        notifyDataSetChanged();
    }

    /**
     * volumeTablePathLength becomes mVolumeSize, which only controls whether the volume icon is
     * visible.
     */
    public void updateVolume(int volumeIndex, int volumeTablePathLength) {
        mCurrentVolumeIndex = volumeIndex;
        mVolumeSize = volumeTablePathLength;
        notifyDataSetChanged();
    }

    /**
     * Both values take effect at the next bind, and notifyDataSetChanged forces a rebind of every
     * item.
     */
    public void updateMenuStatus(boolean setFocus, int hasClickType) {
        this.setFocus = setFocus;
        this.hasClickType = hasClickType;
        notifyDataSetChanged();
    }

    /**
     * Null until setItemClickListener is called; until then, clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(int type);
    }


    private OnKeyUpListener onKeyUpListener;

    /**
     * 设置Item上方向键的点击回调
     * @param listener
     */
    public void setOnKeyUp(OnKeyUpListener listener) {
        onKeyUpListener = listener;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnKeyUpListener {
        void onKeyUp();
    }
}
