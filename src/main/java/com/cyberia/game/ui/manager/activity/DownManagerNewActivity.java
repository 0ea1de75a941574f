/*
 * Lists each download record that OkGo's DownloadManager holds, one text row per record with the
 * file name, a state word and a whole percentage. A header shows the count, or 暂无下载 when there are
 * none. The rows are built once in initView, so they do not update while downloads progress.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;

/** The download manager: every download OkDownload has recorded, with its state and percentage. */
public class DownManagerNewActivity extends BaseActivity {

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, DownManagerNewActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plain;
    }

    @Override
    public void initView() {
        showTitle("下载管理");
        List<String> rows = new ArrayList<>();
        for (Progress progress : DownloadManager.getInstance().getAll()) {
            // fraction runs from 0 to 1 and the int cast truncates; for example, 0.456 gives 45%.
            rows.add(progress.fileName + "  " + state(progress.status) + "  " + (int) (progress.fraction * 100) + "%");
        }
        ((TextView) findViewById(R.id.plain_text)).setText(rows.isEmpty() ? "暂无下载" : "共" + rows.size() + "个下载");
        ((ListView) findViewById(R.id.plain_list)).setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
    }

    private static String state(int status) {
        switch (status) {
            case Progress.WAITING:
                return "等待";
            case Progress.LOADING:
                return "下载中";
            case Progress.PAUSE:
                return "已暂停";
            case Progress.ERROR:
                return "出错";
            case Progress.FINISH:
                return "已完成";
            // Any status not listed above, such as the initial one, reads 未开始.
            default:
                return "未开始";
        }
    }
}
