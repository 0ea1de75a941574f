package com.cyberia.game.ui.main.videogame.newvideo;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {
    /** The first page has been laid out. */
    void onInitComplete();

    /** A page left the screen; isNext is true when the user moved forward. */
    void onPageRelease(boolean isNext, int position);

    /** A page settled on screen; isBottom is true for the last item. */
    void onPageSelected(int position, boolean isBottom);
}
