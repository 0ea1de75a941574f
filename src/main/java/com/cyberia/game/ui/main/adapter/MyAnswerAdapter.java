/*
 * Shows questions a member answered as text rows through TextRowAdapter. The question goes on the
 * title line, and the nickname and time go on the second line.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.MyQuestionInfo;

import java.util.List;

/**
 * Rows of the questions a member answered; the caller opens them.
 */
public class MyAnswerAdapter extends TextRowAdapter<MyQuestionInfo.listinfo> {

    public MyAnswerAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the rows already shown. Use clearData before reloading.
     */
    public void addData(List<MyQuestionInfo.listinfo> list) {
        append(list);
    }

    @Override
    protected void bind(View view, MyQuestionInfo.listinfo item) {
        ((TextView) view.findViewById(R.id.row_title)).setText(item.getQuestion());
        ((TextView) view.findViewById(R.id.row_text)).setText(item.getUser_nickname() + "  " + item.getTime());
    }
}
