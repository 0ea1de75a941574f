/*
 * Shows one topic passed in by the caller. startAction puts the ProjectListBean into the intent as
 * a Serializable extra under "project". initView reads it back from the same key, writes its title
 * into the plain text view and lists the topic's game names in the plain list, one simple row per
 * game.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.ProjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One home topic (专题): its title and the names of its games.
 */
public class ProjectListActivity extends BaseActivity {

    public static void startAction(Context context, ProjectInfo.ProjectListBean project) {
        Intent intent = new Intent(context, ProjectListActivity.class);
        intent.putExtra("project", project);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("专题");
        // The extra must be present, so this screen has to be opened through startAction. The
        // "project" key must match the one written there.
        ProjectInfo.ProjectListBean project = (ProjectInfo.ProjectListBean) getIntent().getSerializableExtra("project");
        ((TextView) findViewById(R.id.plain_text)).setText(project.getProject_title());
        List<String> names = new ArrayList<>();
        // Names keep the order of the topic's game list, so row n shows game n. Only names reach
        // the adapter, so a tap on a row carries no game.
        for (GameInfo.GameListBean game : project.getGame_list()) {
            names.add(game.getGame_name());
        }
        ((ListView) findViewById(R.id.plain_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
