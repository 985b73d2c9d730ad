/*
 * Adapts a list of Message objects to RecyclerView rows, with four row layouts chosen from each
 * message's artist and self flags. getItemViewType maps those flags to a TYPE_ constant,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills avatar, name, text
 * and text color, then tags the row with its message. addToStart puts new messages at index 0 and
 * can scroll the layout manager given through setLayoutManager back to the top. When a row leaves
 * the window its message is removed from the list on the main thread.
 */
package com.cydara.likesumshareui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cydara.likesumshareui.R;
import com.cydara.likesumshareui.controller.RecyclerScrollMoreListener;
import com.cydara.likesumshareui.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessagesListAdapter extends RecyclerView.Adapter<MessagesListAdapter.MyViewHolder> implements RecyclerScrollMoreListener.OnLoadMoreListener {

    private static final String TAG = "MessagesListAdapter";


    /**
     * View type codes from getItemViewType; the switch in onCreateViewHolder accepts only these
     * four and throws on any other.
     */
    public static final int TYPE_USER_MESSAGE = 0;
    public static final int TYPE_SELF_USER_MESSAGE = 1;
    public static final int TYPE_ARTIST_MESSAGE = 2;
    public static final int TYPE_SELF_ARTIST_MESSAGE = 3;


    /**
     * Backing list for both counts; index 0 holds the newest entry from addToStart.
     */
    private List<Message> items = new ArrayList<>();

    /**
     * Used only by addToStart to scroll; while null, no scroll happens.
     */
    private RecyclerView.LayoutManager layoutManager;


    /**
     * When non-empty, overrides each artist message's own color; parsed again on every bind.
     */
    private String mArtistMessageColorCode;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder:" + viewType);
        View view = null;
        switch (viewType) {
            case TYPE_USER_MESSAGE: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_message, parent, false);

            }
            break;
            case TYPE_SELF_USER_MESSAGE: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_user_message, parent, false);

            }
            break;
            case TYPE_ARTIST_MESSAGE: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist_message, parent, false);

            }
            break;
            case TYPE_SELF_ARTIST_MESSAGE: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_artist_message, parent, false);

            }
            break;
            default:
                // Reached only if getItemViewType returned a code outside the four constants.
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Message item = items.get(position);
        Log.d(TAG, item.toString());
        /**
         * set common view for all type
         * */
        holder.icon.setVisibility(View.GONE);
        // Both avatar views start hidden because rows are reused; the branches below show at most
        // one: the image when an icon URL exists, otherwise the first letter of the user name.
        holder.iconTV.setVisibility(View.GONE);
        if (item != null && !TextUtils.isEmpty(item.getIconUrl())) {
            holder.icon.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transform(new CircleCrop()); // circle crop the image
            // Skipping the memory cache makes Glide load from disk cache or network on each bind
            // rather than reuse an in-memory bitmap.
            requestOptions.skipMemoryCache(true);
            Glide.with(holder.icon).load(item.getIconUrl()).apply(requestOptions).into(holder.icon);
        } else if (item != null && !TextUtils.isEmpty(item.getUserName())) {
            holder.iconTV.setVisibility(View.VISIBLE);
            try {
                // The name is non-empty here, so this takes its first character (its first UTF-16
                // unit).
                holder.iconTV.setText(item.getUserName().substring(0, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.username.setText(item.getUserName());
        holder.message.setText(item.getText());
        /**
         * message text color; artists use the configured color if set
         * */
        try {
            // Artists use the shared color when one is set, otherwise their own message color, as
            // other users do; a string parseColor cannot read throws, the catch logs it, and the
            // view keeps its previous color.
            if (item.isIsArtist()) {
                if (!TextUtils.isEmpty(mArtistMessageColorCode)) {
                    holder.message.setTextColor(Color.parseColor(mArtistMessageColorCode));
                } else {
                    holder.message.setTextColor(Color.parseColor(item.getMessageColorCode()));
                }
            } else {
                holder.message.setTextColor(Color.parseColor(item.getMessageColorCode()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onViewDetachedFromWindow reads this tag to find which message to remove.
        holder.itemView.setTag(item);
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Removes the message bound to this row, found through the tag set in onBindViewHolder,
        // from the backing list, and tells the list so. Posted, because the row is detached
        // during a layout or scroll, when the list may not be told of changes.
        final Object message = holder.itemView.getTag();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Looked up by value when the post runs, since positions may shift between the
                // detach and this moment; a message already gone gives -1 and nothing changes.
                int position = items.indexOf(message);
                if (position >= 0) {
                    items.remove(position);
                    notifyItemRemoved(position);
                }
            }
        });
    }

    @Override
    public boolean onFailedToRecycleView(MyViewHolder holder) {
        // Returns the default result, false, so a view whose transient state blocks recycling is
        // not reused.
        return super.onFailedToRecycleView(holder);
    }

    /**
     * 返回 类型 , 对应是以下 之一
     *
     * @see #TYPE_USER_MESSAGE
     * @see #TYPE_SELF_USER_MESSAGE
     * @see #TYPE_ARTIST_MESSAGE
     * @see #TYPE_SELF_ARTIST_MESSAGE
     */
    @Override
    public int getItemViewType(int position) {
        // Defaults to the plain user type, which is also what comes back if reading the message
        // throws, e.g. for a null entry.
        int type = TYPE_USER_MESSAGE;
        try {
            // The artist flag picks the artist pair, then the self flag picks the self variant:
            // artist and self give 3, artist alone 2, self alone 1, neither 0.
            if (items.get(position).isIsArtist()) {
                if (items.get(position).isSelf()) {
                    type = TYPE_SELF_ARTIST_MESSAGE;
                } else {
                    type = TYPE_ARTIST_MESSAGE;
                }
            } else {
                if (items.get(position).isSelf()) {
                    type = TYPE_SELF_USER_MESSAGE;
                }
            }

            Log.d(TAG, "type:" + type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public int getMessagesCount() {
        // Same count as getItemCount, offered to RecyclerScrollMoreListener through its
        // OnLoadMoreListener interface.
        return items == null ? 0 : items.size();
    }

    public List<Message> getItems() {
        // Returns the live list, not a copy; changes made through it are not announced to the
        // RecyclerView.
        return items;
    }


    @Override
    public void onLoadMore(int page, int totalItemsCount) {

    }


    public void addToStart(Message message, boolean isScrollToFirst) {
        items.add(0, message);
        // Announces one insertion at index 0 so existing rows shift down by one instead of the
        // whole list rebinding.
        notifyItemRangeInserted(0, 1);
        if (layoutManager != null && isScrollToFirst) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Looks up the child views once per inflated row; each of the four layouts needs icon,
     * icon_tv, username and message ids, or binding hits null views.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView username;
        private TextView message;
        private Context context;
        private ImageView icon;
        private TextView iconTV;

        MyViewHolder(View view) {
            super(view);
            context = view.getContext();
            icon = view.findViewById(R.id.icon);
            iconTV = view.findViewById(R.id.icon_tv);
            username = view.findViewById(R.id.username);
            message = view.findViewById(R.id.message);
        }

        @Override
        public void onClick(View v) {
            Log.d(TAG, "onClick position" + getLayoutPosition());
        }
    }

    public void setArtistMessageColorCode(String artistMessageColorCode) {
        // Takes effect on the next bind of each artist row; rows already on screen keep their
        // color until rebound.
        mArtistMessageColorCode = artistMessageColorCode;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

}
