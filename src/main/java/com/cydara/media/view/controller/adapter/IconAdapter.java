/*
 * Shows a list of icons whose images Glide loads from each IconItem, one ImageView per row. Clicks
 * on an icon report it and its absolute adapter position to an optional listener. Rows use their
 * position as a stable ID and attach a focus listener that only logs. scaleView plays a short
 * scale animation that holds its end size.
 */
package com.cydara.media.view.controller.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cydara.media.view.controller.model.IconItem;
import com.cydara.mediaplayer.R;

import java.util.ArrayList;
import java.util.List;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {

    public static final String TAG = "CannedMsgAdapter";
    private int columnHeight = 0;
    private OnItemClickedListener onItemClickedListener;
    /**
     * The list is kept as given and getIconItems returns the same instance, so changes made by the
     * caller appear the next time rows are bound.
     */
    private final ArrayList<IconItem> mIconItems;

    public IconAdapter(ArrayList<IconItem> iconItems) {
        mIconItems = iconItems;
        // Stable IDs are on and getItemId returns the position, so the ID of a row is its index.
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

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.icon_item, parent, false);
        Log.d(TAG, "onCreateViewHolder parent:" + parent);
        return new IconViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        // RecyclerView reaches this through the super call in the payload overload, which binds
        // the image before the focus logger is attached.
        holder.bind(mIconItems.get(position));

    }

    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            Log.d(TAG, "v:" + v + "  hasFocus:" + hasFocus);
        }
    };

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payloads are not inspected; the super call always does a full bind through the
        // two-argument overload.
        super.onBindViewHolder(holder, position, payloads);
        Log.d(TAG, "onBindViewHolder 1111 position:" + position);
        holder.itemView.setOnFocusChangeListener(onFocusChangeListener);

        Log.d(TAG, "position:" + position);
    }

    /**
     * X goes from 1 to startScale and Y from 1 to endScale, with the X pivot as a fraction of the
     * width and Y at the centre. The end scale is kept after the 150 ms run.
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
        return mIconItems.size();
    }

    public ArrayList<IconItem> getIconItems() {
        return mIconItems;
    }

    @Override
    public long getItemId(int position) {
        // Provide a unique ID for each item based on its position
        return position;
    }

    public class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
        public ImageView icon;


        public IconViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
        }

        public void bind(IconItem item) {

            // Glide ties the request to the icon's host lifecycle, and into(icon) replaces any
            // earlier load on this recycled view. onResourceReady sets the drawable itself and
            // returns true, so Glide does not set it again. onLoadFailed returns false, which
            // leaves failure handling to Glide.
            Glide.with(icon)
                    .asDrawable()
                    .load(item.getImage())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            icon.setImageDrawable(resource);

                            return true;
                        }
                    })
                    .into(icon);
            // Focusable and clickable so that D-pad focus and select reach the icon and trigger
            // onClick.
            icon.setFocusable(true);
            icon.setClickable(true);
            icon.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The absolute position counts rows across the whole RecyclerView adapter. Clicks
            // arriving with NO_POSITION, or with no listener set, are ignored.
            int position = getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION && onItemClickedListener != null ) {
                onItemClickedListener.onItemClicked(v, position);
            }

        }

        @Override
        public void onFocusChange(View view, boolean b) {
        }
    }
}
