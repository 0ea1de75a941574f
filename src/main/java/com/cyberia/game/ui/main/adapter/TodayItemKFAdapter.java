/*
 * Backs a list of game server-opening entries, binding each row's name, badges, icon and discount
 * and, for downloadable games, a download button tied to an OkDownload task whose tag is the game
 * id. updateData loads taskList from the DownloadManager records; getView then scans that list for
 * the row's game id, registers a ListDownloadListener that holds the row's Holder, and wires the
 * button to start, pause, open or install according to the task's status. Holder.refresh turns a
 * Progress into button text and bar position. Both refresh and the listener's onFinish call
 * updateData again, which reloads the tasks and redraws every row. unRegister detaches the row
 * listeners by tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayItemKFAdapter extends BaseAdapter {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Rows shown by the adapter, kept apart from BaseAdapter's own data, so clearData and
     * removeItem update both.
     */
    private List<KFInfo.KaifuListBean> modelList = new ArrayList<>();
    /**
     * Download tasks rebuilt from the DownloadManager records each time updateData runs; getView
     * matches rows against it by tag, and it stays null until the first updateData.
     */
    private List<DownloadTask> taskList;
    public TodayItemKFAdapter(Context context) {
        super(context);
    }
    /**
     * A task's tag is the game id it was created with in the click handler below, so this is the
     * key that rows are matched by.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }
    /**
     * Replaces all rows: clearData empties both lists first, then the new rows are appended.
     */
    public void addAllData(List<KFInfo.KaifuListBean> modelLists) {
        clearData();
        modelList.addAll(modelLists);
        notifyDataSetChanged();
    }

    /**
     * Appends rows, for example the next page, without clearing the ones already shown.
     */
    public void addData(List<KFInfo.KaifuListBean> modelLists) {
        modelList.addAll(modelLists);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        View view;
        DownloadTask task = null;
        // One-element array so the anonymous click listener can both read and replace the row's
        // task after getView returns; a plain local would have to be final.
        final DownloadTask[] tasks = new DownloadTask[1];
        // View recycling: a new row inflates the layout and stores its Holder as the view tag, and
        // a reused row gets that Holder back.
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.today_kf, null);
            holder.initViews(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        final KFInfo.KaifuListBean kf = modelList.get(position);
        holder.game_name.setText(kf.getGame_name());
        String classify = kf.getGame_classify_type();
        // Exceptions from these two fields are swallowed so the rest of the row still binds; the
        // intro is the classify text alone, or classify + " · " + Android size when a size object
        // exists.
        try {
            holder.game_qufu.setText(kf.getKaifu_name());
            holder.game_intro.setText(kf.getGama_size() == null ? classify : classify + " · " + kf.getGama_size().getAndroid_size());
        } catch (Exception e) {

        }
        if (!StringUtil.isEmpty(kf.getLabel())) {
            holder.label_text.setText(kf.getLabel());
            holder.label_text.setVisibility(View.VISIBLE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }
        // use_type shows at most one of the two badges: "direct" shows tv_ssc, "deduct" shows
        // tv_djj, and any other value hides both.
        if ("direct".equals(kf.getUse_type())) {
            holder.tv_ssc.setVisibility(View.VISIBLE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
        }
        if ("deduct".equals(kf.getUse_type())) {
            holder.tv_djj.setVisibility(View.VISIBLE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
        }

        ImageLoaderUtils.displayCorners(mContext, holder.game_icon,
                kf.getGame_image().getThumb(), R.mipmap.game_icon);
        // A reused row drops the download it showed; a matching task is tied again below.
        holder.setTag(null);
        // The task is cleared along with the tag, so refresh's getTask cannot reach the task of
        // the game this row showed before.
        holder.setTask(null);
        // Species type 3 opens in the in-app web activity instead of downloading; a logged-out
        // user is sent to the login screen instead.
        if (kf.getGame_species_type() == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_progress.setProgress(0);
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, kf.getGama_url().getAndroid_url(), kf.getGame_id(), kf.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });

        } else {
            // Any exception during task matching or binding is swallowed, leaving the button as
            // last set.
            try {
                String tag = "";
                // Linear scan for the task whose tag equals the game id. On a match tasks[0] holds
                // it and the loop stops; otherwise tasks[0] ends null and tag holds the last
                // task's tag, so the check below fails.
                if (taskList.size() > 0) {
                    for (int j = 0; j < taskList.size(); j++) {
                        task = taskList.get(j);
                        tag = createTag(task);
                        if (tag.equals(kf.getGame_id())) {
                            tasks[0] = task;
                            break;
                        } else {
                            tasks[0] = null;
                        }
                    }
                }
                // Matched: register a listener bound to this holder plus a logging listener,
                // record tag and task on the holder, then paint the current progress.
                if (tag.equals(kf.getGame_id())) {


                    //绑定下载任务
                    tasks[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());

                    //设置Tag
                    holder.setTag(tag);
                    //绑定任务
                    holder.setTask(tasks[0]);
                    //刷新界面
                    holder.refresh(tasks[0].progress);
                } else {
                    // No task for this game yet: initial download text and an empty bar.
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        List<Progress> downlist = DownloadManager.getInstance().getDownloading();
                        // Caps concurrent downloads. A game with no saved record is refused while
                        // three or more downloads are active, so with 3 running a fourth new game
                        // gets the toast, but a game that already has a record can still be paused
                        // or resumed.
                        if (DownloadManager.getInstance().get(kf.getGame_id()) == null && downlist.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                        } else {
                            // Analytics event carrying the user profile fields and game details,
                            // sent on each accepted click.
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            map.put("game_species_type1", String.valueOf(kf.getGame_species_type()));
                            map.put("game_classify_name", kf.getGame_classify_type());
                            map.put("gameName", kf.getGame_name());
                            MobclickAgent.onEventObject(mContext, "ClickToDownloadGameInTheList", map);

                            // First click for this game: build a POST to its Android URL and save
                            // a task under the game id, with name and thumbnail as extras. The
                            // holder's tag is set before the listener is registered so onProgress
                            // updates reach this row.
                            if (tasks[0] == null) {
                                PostRequest<File> request = OkGo.<File>post(kf.getGama_url().getAndroid_url())
                                        .headers("1", "1")
                                        .params("1", "1");
                                holder.setTag(kf.getGame_id());
                                tasks[0] = OkDownload.request(kf.getGame_id(), request)
                                        .extra1(kf.getGame_name())
                                        .extra2(kf.getGame_image().getThumb())
                                        .save()
                                        .fileName(kf.getGame_name() + ".apk")
                                        .register(new ListDownloadListener(kf.getGame_id(), holder))
                                        .register(new LogDownloadListener());

                            }
                            // The button toggles by status: NONE, PAUSE and ERROR start, LOADING
                            // pauses, and WAITING falls through with no action. FINISH opens the
                            // installed app, installs the file if it is still in the install
                            // folder, or downloads again.
                            switch (tasks[0].progress.status) {
                                case Progress.NONE:
                                case Progress.PAUSE:
                                case Progress.ERROR:
                                    tasks[0].start();
                                    break;
                                case Progress.LOADING:
                                    tasks[0].pause();
                                    break;
                                case Progress.FINISH:
                                    if (ApkUtils.isAvailable(mContext, new File(tasks[0].progress.filePath))) {
                                        FileUtil.doStartApplicationWithPackageName(mContext,
                                                ApkUtils.getPackageName(mContext, tasks[0].progress.filePath), tasks[0].progress.filePath);
                                    } else {
                                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + tasks[0].progress.fileName)) {
                                            File file = new File(tasks[0].progress.filePath);
                                            ApkUtils.installApk(mContext, file);
                                        } else {
                                            tasks[0].start();
                                        }

                                    }
                                    break;
                            }
                            // Repaints at once so the text shows the new state without waiting for
                            // a listener callback.
                            holder.refresh(tasks[0].progress);
                        }
                    }
                });

            } catch (Exception e) {

            }
        }
        // Discount badge: hidden for type 1, and for types 2 and 3 when discount equals 1.
        // Otherwise discount times ten is formatted and suffixed; for example 0.8 becomes "8.0"
        // before formatting.
        switch (kf.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                if (kf.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(kf.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (kf.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(kf.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
        }
        return view;
    }

    /**
     * Listener tied to one Holder; its tag is compared with the holder's current tag so that a
     * recycled row now showing another game ignores the updates.
     */
    private class ListDownloadListener extends DownloadListener {
        private Holder holder;

        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Reference comparison; it matches because the holder stores the same String instance
            // that was passed to this listener.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row text changes on the next refresh.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads tasks so every row rebinds, then hands the downloaded file to the installer.
            updateData();
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Per-row view cache, plus the download tag and task currently bound to that row.
     */
    class Holder {
        private TextView game_name, game_intro, game_qufu, label_text;
        private ImageView game_icon;
        //下载部分
        private TextView down_text, tv_djj, tv_ssc;
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private ProgressBar down_progress;
        private TextView dis_tag;
        private String tag;
        private DownloadTask task;

        public String getTag() {
            return tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        /**
         * Maps status to button text. FINISH shows open if the package is installed, install if
         * the file is still in the install path, and otherwise removes the task and its file and
         * reloads the tasks, which needs getTask to be set.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.FINISH:
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            getTask().remove(true);
                            updateData();
                        }
                    }
                    break;
            }
            // The bar runs from 0 to 10000 so fractional progress keeps precision; for example a
            // fraction of 0.4567 becomes 4567.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        void initViews(View view) {
            tv_djj = view.findViewById(R.id.tv_djj);
            tv_ssc = view.findViewById(R.id.tv_ssc);
            label_text = view.findViewById(R.id.label_text);
            down_text = view.findViewById(R.id.down_text);
            game_name = view.findViewById(R.id.game_name);
            game_intro = view.findViewById(R.id.game_intro);
            game_qufu = view.findViewById(R.id.game_qufu);
            dis_tag = view.findViewById(R.id.dis_tag);
            game_icon = view.findViewById(R.id.game_icon);
            down_btn = view.findViewById(R.id.down_btn);
            rl_xiazai = view.findViewById(R.id.rl_xiazai);
            down_progress = view.findViewById(R.id.down_progress);
        }
    }

    @Override
    public void removeItem(int pos) {
        // Removes the row from the base data and from modelList together.
        super.removeItem(pos);
        modelList.remove(pos);
        notifyDataSetChanged();
    }

    public void unRegister() {
        // Row listeners were registered under the task's tag, so unregistering by that tag
        // detaches them from every known task.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            String tag = createTag(task);
            task.unRegister(tag);
        }
    }

    public void updateData() {
        // Must run before getView can match rows to tasks: it restores a task for every saved
        // download record and redraws the list.
        taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        notifyDataSetChanged();
    }
}
