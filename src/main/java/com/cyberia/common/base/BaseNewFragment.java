package com.cyberia.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment base with a presenter (the newer pages): inflates getLayoutResource(), binds the views, creates the presenter from the generic
 * type argument with this fragment as its view, then calls initView().
 */
public abstract class BaseNewFragment<P> extends Fragment {
    protected Context mContext;
    protected P mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mPresenter = BasePresenter.create(this, mContext);
        initView();
        return view;
    }

    protected abstract int getLayoutResource();

    protected abstract void initView();
}
