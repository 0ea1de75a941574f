package com.cyberia.game.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.interfaces.CommonCallBack;

/**
 * The app's pop-ups: server notices and the advert pop-ups.
 */
public class DialogUtil {

    /** A rejection notice (e.g. an account or device refused by the server). */
    public static void showNoticeViews(Context context, NoticeInfo.NoticeBean reject) {
        showNoticeView(context, reject);
    }

    /** A notice in a plain dialog, titled by its title if it has one. */
    public static void showNoticeView(Context context, NoticeInfo.NoticeBean notice) {
        new AlertDialog.Builder(context)
                .setTitle(notice.getTitle() != null ? notice.getTitle() : context.getString(R.string.common_notice))
                .setMessage(notice.getContent())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** The May Day activity advert; a tap closes it and calls back. */
    public static void showWuYiActivityView(Context context, CommonCallBack callBack) {
        showAdvert(context, R.string.common_wuyi_ad, callBack);
    }

    /** The first-charge advert; a tap closes it and calls back. */
    public static void showShouChongView(Context context, CommonCallBack callBack) {
        showAdvert(context, R.string.common_shouchong_ad, callBack);
    }

    private static void showAdvert(Context context, int text, final CommonCallBack callBack) {
        final Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image = new ImageView(context);
        image.setImageResource(R.mipmap.banner_photo);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        layout.addView(image, new LinearLayout.LayoutParams(DisplayUtil.dip2px(280f), DisplayUtil.dip2px(160f)));
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, DisplayUtil.dip2px(12f), 0, DisplayUtil.dip2px(12f));
        layout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View.OnClickListener tap = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.getCallBack();
            }
        };
        image.setOnClickListener(tap);
        button.setOnClickListener(tap);
        dialog.setContentView(layout);
        dialog.show();
    }
}
