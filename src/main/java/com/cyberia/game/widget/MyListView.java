/*
 * Inherits ExpandListView's measuring of every row unchanged; both constructors just forward their
 * arguments, for code and for layout inflation.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A full-height list (see ExpandListView).
 */
public class MyListView extends ExpandListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
