/*
 * Prepares a presenter-backed screen in onCreate. The layout goes in first, then the views are
 * bound, then the presenter is built and wired, and initView() runs last, so subclasses find both
 * views and presenter ready there. The title helpers look up the title bar's views by id and skip
 * any the layout lacks, so screens without that bar can still call them.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyberia.game.R;

import butterknife.ButterKnife;

/**
 * Base of the MVP screens: sets the layout, binds the views, creates the presenter from the
 * generic type argument, then calls initView(). The title bar is the included include_title.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    protected Context mContext;
    /**
     * Stays null unless the concrete class directly extends BaseActivity with a BasePresenter
     * subclass as its argument. BasePresenter.create reads only the immediate generic superclass,
     * so a screen that extends another screen gets no presenter.
     */
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and before findViewById, or both find nothing.
        setContentView(getLayoutId());
        mContext = this;
        ButterKnife.bind(this);
        mPresenter = BasePresenter.create(this, this);
        // By default the back arrow just closes the screen; showTitle with a listener replaces
        // this.
        View back = findViewById(R.id.title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void showTitle(String title) {
        TextView name = findViewById(R.id.title_name);
        if (name != null) {
            name.setText(title);
        }
    }

    public void showTitle(String title, View.OnClickListener backListener) {
        showTitle(title);
        View back = findViewById(R.id.title_back);
        if (back != null) {
            back.setOnClickListener(backListener);
        }
    }

    public void showRightBtn(String text, View.OnClickListener listener) {
        TextView right = findViewById(R.id.title_right);
        if (right != null) {
            right.setText(text);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(listener);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void setFitsSystemWindows(boolean fits) {
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }
}
