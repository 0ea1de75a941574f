/*
 * Holds small string helpers, decimal rounding that prints plain numbers, and a helper that sizes
 * a ListView to fit every row.
 */
package com.cyberia.common.commonutils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    public static boolean isEmpty(String s) {
        // Only null and "" count as empty; " " does not.
        return s == null || s.length() == 0;
    }

    /** A number with at most one decimal, no trailing zeros: "8.0" -> "8", "6.4999995" -> "6.5". */
    public static String getSingleDouble2(String number) {
        return round(number, 1);
    }

    /** A coin amount with at most two decimals, no trailing zeros. */
    public static String getSingleDouble3(String number) {
        return round(number, 2);
    }

    private static String round(String number, int scale) {
        try {
            // Rounding is HALF_UP followed by stripping trailing zeros, and toPlainString keeps
            // the output out of exponent form. At scale 2, "12.345" gives "12.35", and "100" gives
            // "100", not "1E+2".
            return new BigDecimal(number.trim()).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            // Text that is not a number, or null, comes back unchanged.
            return number;
        }
    }

    /** Sets the list's height to the sum of its rows, so it shows every row inside a scrolling parent. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before layout the width is 0, so rows are then measured without a width limit.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        // Dividers sit only between rows, so 3 rows of 100 px with 2 px dividers give 300 + 2 * 2
        // = 304; an empty adapter gives 0.
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
