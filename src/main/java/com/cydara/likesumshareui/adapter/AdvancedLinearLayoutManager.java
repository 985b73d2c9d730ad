/*
 * Extends LinearLayoutManager with a scroll offset built from remembered child heights, and with
 * first and last visible lookups measured against the RecyclerView's own size and padding. Each
 * completed layout records the decorated height of every laid-out child by adapter position.
 * computeVerticalScrollOffset sums those heights for the positions before the first visible one.
 * The find methods all go through calcItemPosition, which folds an Operator over the current
 * children to pick one View and returns its adapter position. The RecyclerView reference is held
 * only between attach and detach, and outside that window every find method returns NO_POSITION.
 */
package com.cydara.likesumshareui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class AdvancedLinearLayoutManager extends LinearLayoutManager {

    /**
     * Set on attach and cleared on detach; calcItemPosition reads its size, padding and children
     * from it.
     */
    private RecyclerView rv;
    /**
     * Maps adapter position to decorated height; entries are only added or overwritten, so
     * positions never laid out are absent and count as zero in the offset.
     */
    private Map<Integer, Integer> childSizesMap = new HashMap<>();

    public AdvancedLinearLayoutManager(Context context) {
        super(context);
    }

    public AdvancedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AdvancedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        rv = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        rv = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                // Keyed by adapter position so a row keeps its last seen height after it scrolls
                // off screen.
                childSizesMap.put(getPosition(child), getDecoratedMeasuredHeight(child));
            }
        }
    }


    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0)
            return 0;
        // This calls the override below, which measures against the RecyclerView's padding rather
        // than the parent class's own lookup.
        int firstVisiblePosition = findFirstVisibleItemPosition();
        View firstItem = findViewByPosition(firstVisiblePosition);
        if (firstItem == null) // just in case
            return super.computeVerticalScrollOffset(state);
        // A partly scrolled-off first item has a negative top, so negating it gives how far into
        // that item the list has moved; e.g. top -30 with earlier heights 100 and 120 gives 30 +
        // 220 = 250, plus top padding.
        int top = -getDecoratedTop(firstItem);
        for (int i = 0; i < firstVisiblePosition; i++) {
            Integer height = childSizesMap.get(i);
            top += height != null ? height : 0;
        }
        return top + getPaddingTop();
    }

    /**
     * Walks children in child order, passing each child as i and the best View so far as item, so
     * the Operator works as a reducer; start is the leading padding, end the full height or width,
     * end2 the trailing padding.
     */
    private int calcItemPosition(Operator operator) {
        if (rv == null)
            return RecyclerView.NO_POSITION;
        boolean vectical = getOrientation() == RecyclerView.VERTICAL;
        int end = vectical ? rv.getHeight() : rv.getWidth();
        int start = vectical ? rv.getPaddingTop() : rv.getPaddingStart();
        int end2 = vectical ? rv.getPaddingBottom() : rv.getPaddingEnd();
        View item = null;
        for (int i = 0; i < rv.getChildCount(); i++)
            item = operator.apply(vectical, start, end2, end, rv.getChildAt(i), item);
        if (item == null)
            return RecyclerView.NO_POSITION;
        return getPosition(item);
    }

    @Override
    public int findFirstVisibleItemPosition() {
        return findFirstVisibleItemPosition(false);
    }

    public int findFirstVisibleItemPosition(boolean ignorePadding) {
        // Picks the child with the smallest trailing edge (position plus size) that is not before
        // start; edges before start become MAX_VALUE so they never win. E.g. with start 10 and
        // trailing edges 5, 60, 120, the second child is chosen.
        return calcItemPosition((vectical, start, end2, end, i, item) -> {
            if (ignorePadding)
                start = 0;
            float i_start = i == null ? Float.MAX_VALUE : (vectical ? i.getY() : i.getX()) + (vectical ? i.getHeight() : i.getWidth());
            float item_start = item == null ? Float.MAX_VALUE : (vectical ? item.getY() : item.getX()) + (vectical ? item.getHeight() : item.getWidth());
            return (i_start < start ? Float.MAX_VALUE : i_start) < (item_start < start ? Float.MAX_VALUE : item_start) ? i : item;
        });
    }

    @Override
    public int findFirstCompletelyVisibleItemPosition() {
        return findFirstCompletelyVisibleItemPosition(false);
    }

    public int findFirstCompletelyVisibleItemPosition(boolean ignorePadding) {
        return calcItemPosition((vectical, start, end2, end, i, item) -> {
            if (ignorePadding)
                start = 0;
            // Uses leading edges instead, so only children starting at or after start qualify, and
            // the smallest such edge wins.
            float i_start = i == null ? Float.MAX_VALUE : (vectical ? i.getY() : i.getX());
            float item_start = item == null ? Float.MAX_VALUE : (vectical ? item.getY() : item.getX());
            return (i_start < start ? Float.MAX_VALUE : i_start) < (item_start < start ? Float.MAX_VALUE : item_start) ? i : item;
        });
    }

    @Override
    public int findLastVisibleItemPosition() {
        return findLastVisibleItemPosition(false);
    }

    public int findLastVisibleItemPosition(boolean ignorePadding) {
        return calcItemPosition((vectical, start, end2, end, i, item) -> {
            // Subtracting the trailing padding pulls the end bound inward unless padding is
            // ignored.
            if (!ignorePadding)
                end -= end2;
            // Compares leading edges: the child with the greatest leading edge not past end wins,
            // and a child past end is given -MAX_VALUE so it loses.
            float i_end = i == null ? -Float.MAX_VALUE : (vectical ? i.getY() : i.getX());
            float item_end = item == null ? -Float.MAX_VALUE : (vectical ? item.getY() : item.getX());
            return (i_end > end ? -Float.MAX_VALUE : i_end) > (item_end > end ? -Float.MAX_VALUE : item_end) ? i : item;
        });
    }

    @Override
    public int findLastCompletelyVisibleItemPosition() {
        return findLastCompletelyVisibleItemPosition(false);
    }

    public int findLastCompletelyVisibleItemPosition(boolean ignorePadding) {
        return calcItemPosition((vectical, start, end2, end, i, item) -> {
            if (!ignorePadding)
                end -= end2;
            // Compares trailing edges: the largest trailing edge still at or within end wins; a
            // child past end, or a missing one, takes Float.MIN_VALUE, the smallest positive
            // float.
            float i_end = i == null ? Float.MIN_VALUE : (vectical ? i.getY() + i.getHeight() : i.getX() + i.getWidth());
            float item_end = item == null ? Float.MIN_VALUE : (vectical ? item.getY() + item.getHeight() : item.getX() + item.getWidth());
            return (i_end > end ? Float.MIN_VALUE : i_end) > (item_end > end ? Float.MIN_VALUE : item_end) ? i : item;
        });
    }

    /**
     * Reducer for calcItemPosition: receives orientation, leading padding, trailing padding, full
     * extent, the current child and the best so far, and returns the new best.
     */
    private interface Operator {
        View apply(boolean vectical, int start, int end2, int end, View i, View item);
    }

}
