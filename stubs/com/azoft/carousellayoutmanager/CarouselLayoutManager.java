/*
 * Stand-in for the carousel layout manager library, which Maven Central does not serve: a small working
 * replacement written from the app's calls. It lays the items out in a row (HORIZONTAL) or a column
 * (VERTICAL) around the centre, scrolls by offset, scrolls smoothly to a position, lets a
 * PostLayoutListener transform each child, and reports the centred item to its selection listeners
 * when that item changes after a layout or when a scroll settles. A circular layout is not offered.
 */
package com.azoft.carousellayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public interface OnItemSelectionListener {
        void onItemSelected(int adapterPosition);
    }

    public abstract static class PostLayoutListener {
        /**
         * itemPositionToCenterDiff is how many items the child lies from the centre, negative before it.
         */
        public abstract void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    private final int orientation;
    private final List<OnItemSelectionListener> selectionListeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int itemSize;
    private int scrollOffset;
    private int selectedPosition = -1;

    /**
     * Any orientation other than VERTICAL lays the items out in a row.
     */
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        // The circleLayout argument is ignored here; in the library true wraps the items so
        // scrolling runs on without end.
        this.orientation = orientation;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public int getCenterItemPosition() {
        return itemSize == 0 ? 0 : Math.round(scrollOffset / (float) itemSize);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation != VERTICAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            return;
        }
        if (itemSize == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            itemSize = orientation == VERTICAL ? getDecoratedMeasuredHeight(first) : getDecoratedMeasuredWidth(first);
            recycler.recycleView(first);
        }
        scrollOffset = Math.min(scrollOffset, maxOffset(state.getItemCount()));
        fill(recycler, state.getItemCount());
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        reportCentredItem();
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            reportCentredItem();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = position * itemSize;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int delta = position * itemSize - scrollOffset;
        if (orientation == VERTICAL) {
            recyclerView.smoothScrollBy(0, delta);
        } else {
            recyclerView.smoothScrollBy(delta, 0);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(scrollOffset + delta, maxOffset(state.getItemCount())));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state.getItemCount());
        return consumed;
    }

    private int maxOffset(int itemCount) {
        return Math.max(0, (itemCount - 1) * itemSize);
    }

    // Adds the items that show, the one at scrollOffset in the middle, and recycles the rest.
    private void fill(RecyclerView.Recycler recycler, int itemCount) {
        int parentSize = orientation == VERTICAL ? getHeight() : getWidth();
        int firstStart = (parentSize - itemSize) / 2 - scrollOffset;
        for (int i = 0; i < itemCount; i++) {
            int start = firstStart + i * itemSize;
            if (start + itemSize < 0 || start > parentSize) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            if (orientation == VERTICAL) {
                int left = (getWidth() - width) / 2;
                layoutDecoratedWithMargins(child, left, start, left + width, start + height);
            } else {
                int top = (getHeight() - height) / 2;
                layoutDecoratedWithMargins(child, start, top, start + width, top + height);
            }
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, i - scrollOffset / (float) itemSize, orientation);
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void reportCentredItem() {
        if (getItemCount() == 0 || getCenterItemPosition() == selectedPosition) {
            return;
        }
        selectedPosition = getCenterItemPosition();
        for (OnItemSelectionListener listener : selectionListeners) {
            listener.onItemSelected(selectedPosition);
        }
    }
}
