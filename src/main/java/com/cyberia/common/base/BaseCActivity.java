/*
 * Prepares a screen that has no presenter. onCreate sets the layout, binds the views and only then
 * calls initView(), so subclasses can use the bound views there; the other methods are shortcuts
 * for starting a screen by class and for showing toasts.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/** Base of the screens without a presenter: sets the layout, binds the views, then initView(). */
public abstract class BaseCActivity extends AppCompatActivity {
    /**
     * The activity itself, kept as a Context for subclasses.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContext = this;
        ButterKnife.bind(this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
