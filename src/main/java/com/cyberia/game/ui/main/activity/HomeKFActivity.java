package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.fragment.HistoryKfFragment;
import com.cyberia.game.ui.fragment.WillKfFragment;
import com.cyberia.game.ui.main.adapter.TodayItemKFAdapter;
import com.cyberia.game.util.DataRequestUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The server-opening (开服) schedule: today's, upcoming and past openings.
 */
public class HomeKFActivity extends TabsActivity {

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, HomeKFActivity.class));
    }

    @Override
    public void initView() {
        showTabs("开服表", new String[]{"今日开服", "即将开服", "历史开服"},
                Arrays.<Fragment>asList(new TodayFragment(), new WillKfFragment(), new HistoryKfFragment()), 0);
    }

    /** Today's openings (kf/list, kf_type "today") in a TodayItemKFAdapter list. */
    public static class TodayFragment extends Fragment {
        private TodayItemKFAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView listView = new ListView(getActivity());
            adapter = new TodayItemKFAdapter(getActivity());
            // The rows read the download tasks, which updateData loads.
            adapter.updateData();
            listView.setAdapter(adapter);
            Map<String, String> params = new HashMap<>();
            params.put("kf_type", "today");
            DataRequestUtil.paging(params, new Pagination(1, 100));
            DataRequestUtil.getInstance(getActivity()).request("kf/list", params, KFInfo.class, new ResultCallBack<KFInfo>() {
                @Override
                public void onSuccess(KFInfo data) {
                    adapter.addData(data.getKaifu_list());
                }

                @Override
                public void onFail(String msg) {
                    ToastUitl.showShort(msg);
                }
            });
            return listView;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            adapter.unRegister();
        }
    }
}
