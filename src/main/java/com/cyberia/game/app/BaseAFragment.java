package com.cyberia.game.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the video page: builds the view with createContentView, binds it, then initView() and
 * initData(). videoView is the page's shared player.
 */
public abstract class BaseAFragment<T> extends Fragment {
    protected T videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState);

    protected abstract void initData();

    public abstract void initView();

    /** Whether the page is shown to the user now. */
    protected boolean isVisibles() {
        return isResumed() && !isHidden() && getUserVisibleHint();
    }
}
