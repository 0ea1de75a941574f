/*
 * Turns a RecyclerView into a pager that settles one item at a time. A PagerSnapHelper, attached
 * together with the layout manager, snaps each fling onto a single item. A child attach/detach
 * listener reports the first layout and each page that leaves the screen, and onScrollStateChanged
 * reports the page that settled once scrolling stops. The scroll overrides record the latest
 * scroll delta in mDrift, and the detach callback turns its sign into the isNext flag.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that snaps one full item at a time and reports page changes.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    /**
     * One helper for the manager's whole lifetime. findSnapView in onScrollStateChanged depends on
     * it being attached to the same list.
     */
    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /** Scroll direction of the last drag: positive = towards the next page. */
    private int mDrift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        // Re-attaching the list must not register the listener twice.
        view.removeOnChildAttachStateChangeListener(mChildListener);
        view.addOnChildAttachStateChangeListener(mChildListener);
    }

    private final RecyclerView.OnChildAttachStateChangeListener mChildListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View child) {
            // The count is 1 right after a child is attached to an empty list, as at the first
            // layout, so that is when onInitComplete fires.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View child) {
            if (mOnViewPagerListener != null) {
                // mDrift >= 0 means the last scroll step moved forward, so a page detached while
                // moving forward is reported with isNext true. A zero drift also counts as
                // forward.
                mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(child));
            }
        }
    };

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null) {
            View snap = mPagerSnapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                // isBottom compares the settled position with the last adapter position. For
                // example, 10 items with the settle at position 9 gives true.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the latest step's delta is kept, and the detach callback reads just its sign.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
