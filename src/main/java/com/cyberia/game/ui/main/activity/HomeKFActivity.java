/*
 * Shows three tabs of server openings through TabsActivity and adds a row of species buttons to
 * the parent of the tab strip. Today's list is a nested fragment that loads once when its view is
 * created. The upcoming and past fragments are held in locals so that each button can push the
 * same filter value into both.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.fragment.HistoryKfFragment;
import com.cyberia.game.ui.fragment.WillKfFragment;
import com.cyberia.game.ui.main.adapter.TodayItemKFAdapter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.DataRequestUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The server-opening (开服) schedule: today's, upcoming and past openings, with a species filter
 * for the upcoming and past ones.
 */
public class HomeKFActivity extends TabsActivity {

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, HomeKFActivity.class));
    }

    @Override
    public void initView() {
        final WillKfFragment will = new WillKfFragment();
        final HistoryKfFragment history = new HistoryKfFragment();
        showTabs("开服表", new String[]{"今日开服", "即将开服", "历史开服"},
                Arrays.<Fragment>asList(new TodayFragment(), will, history), 0);
        // All three lists stay created, so the species filter below reaches both at any time.
        ((ViewPager) findViewById(R.id.tab_pager)).setOffscreenPageLimit(2);
        // The row is built in code and inserted as the third child of the tab strip's parent, so
        // that layout must already hold at least two children there.
        LinearLayout filter = new LinearLayout(this);
        String[] names = {"全部", "BT", "折扣", "H5", "GM"};
        for (int i = 0; i < names.length; i++) {
            // The button index becomes the value sent: 全部 sends the empty string, and, for
            // example, H5 at index 3 sends "3".
            final String type = i == 0 ? "" : String.valueOf(i);
            TextView name = new TextView(this);
            name.setText(names[i]);
            name.setPadding(30, 20, 30, 20);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both fragments get the value on every tap, whichever tab is showing.
                    will.setgameClassifyType(type);
                    history.setgameClassifyType(type);
                }
            });
            filter.addView(name);
        }
        ((ViewGroup) findViewById(R.id.tab_strip).getParent()).addView(filter, 2);
    }

    /** Today's openings (kf/list, kf_type "today") in a TodayItemKFAdapter list. */
    public static class TodayFragment extends Fragment {
        private TodayItemKFAdapter adapter;

        /**
         * TodayFragment is public and static so the framework can recreate it with its no-argument
         * constructor; each view creation builds a fresh list and adapter and sends a new request.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView listView = new ListView(getActivity());
            adapter = new TodayItemKFAdapter(getActivity());
            // The rows read the download tasks, which updateData loads.
            adapter.updateData();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows are KaifuListBean entries, the type addData received, so the cast
                    // matches what the callback supplied.
                    KFInfo.KaifuListBean kf = (KFInfo.KaifuListBean) adapter.getItem(position);
                    GameDetailActivity.startAction(getActivity(), kf.getGame_id(), kf.getGame_name());
                }
            });
            Map<String, String> params = new HashMap<>();
            params.put("kf_type", "today");
            // A single page: nothing here loads page 2, so today's list is whatever page 1
            // returns.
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
