/*
 * Shows a list of message buttons from a caller-supplied list of CannedMsgItem. A click on a
 * button reports that button and its adapter position to the click listener. The last row also
 * catches D-pad down presses and reports them to a key-down listener. Item IDs are positions, and
 * scaleView plays a 150 ms scale animation that stays at its end size.
 */
package com.cydara.media.view.controller.adapter;

import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cydara.media.view.controller.model.CannedMsgItem;
import com.cydara.mediaplayer.R;

import java.util.ArrayList;
import java.util.List;

public class CannedMsgAdapter extends RecyclerView.Adapter<CannedMsgAdapter.CannedMsgViewHolder> {

    public static final String TAG = "CannedMsgAdapter";
    private int columnHeight = 0;
    private OnItemClickedListener onItemClickedListener;
    private OnKeyDownListener onKeyDownListener;
    /**
     * The list is kept as given and getCannedMsgItems hands back the same instance, so changes
     * made through either reference appear the next time rows are bound.
     */
    private final ArrayList<CannedMsgItem> mCannedMsgItems;

    public CannedMsgAdapter(ArrayList<CannedMsgItem> cannedMsgItems) {
        mCannedMsgItems = cannedMsgItems;
        // With stable IDs on, RecyclerView keys rows by getItemId, which here returns the
        // position.
        setHasStableIds(true);
    }

    public void setColumnHeight(int columnHeight) {
        this.columnHeight = columnHeight;
    }



    public interface OnItemClickedListener {
        void onItemClicked(View itemView, int position);
    }

    public void setOnItemClicked(OnItemClickedListener onItemClicked) {
        this.onItemClickedListener = onItemClicked;
    }

    public void setOnKeyDown(OnKeyDownListener onKeyDown) {
        this.onKeyDownListener = onKeyDown;
    }

    @NonNull
    @Override
    public CannedMsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cannedmsg_item, parent, false);
        Log.d(TAG, "onCreateViewHolder parent:" + parent);
        return new CannedMsgViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CannedMsgViewHolder holder, int position) {
        // RecyclerView reaches this through the super call in the payload overload below, so the
        // button text is set before the key listener is attached.
        holder.bind(mCannedMsgItems.get(position));

    }

    /**
     * One shared listener for all rows that only logs focus changes.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            Log.d(TAG, "v:" + v + "  hasFocus:" + hasFocus);
        }
    };

    @Override
    public void onBindViewHolder(@NonNull CannedMsgViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        Log.d(TAG, "onBindViewHolder 1111 position:" + position);
        holder.itemView.setOnFocusChangeListener(onFocusChangeListener);

        Log.d(TAG, "position:" + position);
        // Holders are recycled, so a holder that was once the last row must lose its key listener
        // when it is bound to another position.
        holder.itemView.setOnKeyListener(null);//keep normal
        // With five items, only position 4 gets this listener. It consumes the key-down event of
        // D-pad down, so focus does not move past the list. All other keys, and every key-up,
        // return false and keep their default handling.
        if (position == getItemCount() - 1) {  //special handling of arrow down on the last item
            holder.itemView.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (onKeyDownListener != null) {
                            onKeyDownListener.onKeyDown();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    /**
     * X scales from 1 to startScale and Y from 1 to endScale. The X pivot is a fraction of the
     * view's width and Y pivots at the centre, so (v, 0.5f, 1.1f, 1.1f) grows the view by 10%
     * around its middle.
     */
    public void scaleView(View v, float pivotX, float startScale, float endScale) {

        Animation anim = new ScaleAnimation(
                1f, startScale, // Start and end values for the X axis scaling
                1f, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, pivotX, // Pivot point of X scaling, relative to the view
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling in CENTER to center the zoom effect vertically
        anim.setFillAfter(true); // Ensures the animation holds the final size
        anim.setDuration(150); // Duration of the animation in milliseconds
        v.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return mCannedMsgItems.size();
    }

    public ArrayList<CannedMsgItem> getCannedMsgItems() {
        return mCannedMsgItems;
    }

    /**
     * Because the ID is the index, an item that moves to another index takes that index's ID.
     */
    @Override
    public long getItemId(int position) {
        // Provide a unique ID for each item based on its position
        return position;
    }

    public class CannedMsgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
        private AppCompatButton cannedMsgBtn;


        public CannedMsgViewHolder(@NonNull View itemView) {
            super(itemView);
            cannedMsgBtn = itemView.findViewById(R.id.msg);
        }

        public void bind(CannedMsgItem item) {

            cannedMsgBtn.setText(item.getMsg());
            // The tag carries the item's id on the button, which is the view later passed to
            // onItemClicked.
            cannedMsgBtn.setTag(item.getId());
            cannedMsgBtn.setFocusable(true);
            cannedMsgBtn.setClickable(true);
            // The click listener is set on the button rather than on itemView, so the v that
            // reaches the listener is the button.
            cannedMsgBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the holder has no valid adapter position, for example
            // during pending changes; such clicks are dropped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onItemClickedListener != null ) {
                onItemClickedListener.onItemClicked(v, position);
            }

        }

        @Override
        public void onFocusChange(View view, boolean b) {
        }
    }

    public interface OnKeyDownListener {
        void onKeyDown();
    }
}
