// Stand-in for Android-PullToRefresh (pull-to-refresh list widgets): only the listener type the app implements.
package com.handmark.pulltorefresh.library;

import android.view.View;

public abstract class PullToRefreshBase<T extends View> {
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
