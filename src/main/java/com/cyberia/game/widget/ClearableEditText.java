/*
 * An AppCompatEditText with no behaviour of its own; the constructors forward their arguments, and
 * the two-argument one serves layout inflation.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box's input field.
 */
public class ClearableEditText extends AppCompatEditText {

    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
