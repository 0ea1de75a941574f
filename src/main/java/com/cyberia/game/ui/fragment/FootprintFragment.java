/*
 * Lists by name the feed games kept in Constants.Video_like and opens the detail of a tapped one.
 * It is a BaseActivity, not a fragment, and builds everything in initView: names are copied into
 * an ArrayAdapter once, so the list shows what Video_like held when the screen was created. The
 * header text shows the same count as the list.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * "足迹": the games of the video feed the user has browsed (Constants.Video_like). Started as an
 * Activity by NewVideoFragment despite its name. A tap opens the game's detail.
 */
public class FootprintFragment extends BaseActivity<Object> {

    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("足迹");
        // A null Video_like becomes an empty list, so the header reads 0 and the list shows no
        // rows instead of failing.
        final List<GameInfo.GameListBean> games = Constants.Video_like != null ? Constants.Video_like : new ArrayList<GameInfo.GameListBean>();
        List<String> names = new ArrayList<>();
        // Names are added in the order of games, which keeps a row's position equal to its game's
        // index.
        for (GameInfo.GameListBean game : games) {
            names.add(game.getGame_name());
        }
        ((TextView) findViewById(R.id.plain_text)).setText("看过的游戏视频：" + games.size());
        ListView list = findViewById(R.id.plain_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes games directly because names was built from it in the same
                // order.
                GameDetailActivity.startAction(mContext, games.get(position).getGame_id(), games.get(position).getGame_name());
            }
        });
    }
}
