/*
 * Same full-height measuring as ExpandListView, inherited unchanged; the constructors only forward
 * their arguments.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A full-height list (see ExpandListView).
 */
public class FullListView extends ExpandListView {

    public FullListView(Context context) {
        super(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
