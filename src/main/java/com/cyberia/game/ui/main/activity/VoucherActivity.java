package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cyberia.game.ui.fragment.VoucherFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * My vouchers (代金券): djjType 1 available, 2 used, 3 expired, one tab each.
 */
public class VoucherActivity extends TabsActivity {

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, VoucherActivity.class));
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        for (int djjType = 1; djjType <= 3; djjType++) {
            VoucherFragment fragment = new VoucherFragment();
            // Must be set before the fragment's initView, which loads that status.
            fragment.setDjjType(djjType);
            fragments.add(fragment);
        }
        showTabs("代金券", new String[]{"可使用", "已使用", "已过期"}, fragments, 0);
    }
}
