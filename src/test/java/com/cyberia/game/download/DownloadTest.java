/*
 * Tests download buttons in today's server-opening list, the game detail and the home game list,
 * using OkDownload against the test server. openToday starts MainActivity and HomeKFActivity and
 * keeps today's ListView in list. row(), text() and tap() lay that list out and address one row's
 * down_btn and down_text. stallServer occupies the server so started downloads stay running: tests
 * can then see the 暂停 state, a fourth download refused while three run, and a tap pausing a
 * download. Closing the stall socket lets the downloads finish with 安装.
 */
package com.cyberia.game.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyberia.game.AppTestBase;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DataRequestUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

public class DownloadTest extends AppTestBase {
    private HomeKFActivity kf;
    /**
     * This is the root view of today's fragment, set by openToday and read by game(), row() and
     * text().
     */
    private ListView list;

    @Before
    public void forgetLiveTasks() {
        // OkDownload is a singleton, so tasks from an earlier test would otherwise still show in
        // the rows.
        OkDownload.getInstance().getTaskMap().clear();
    }

    @Test
    public void todayRowDownloadsTheApkAndStartsTheInstaller() {
        openToday();
        tap(0);
        // peek leaves the installer intent in place so getNextStartedActivity can read it further
        // down.
        waitFor(() -> shadowOf(kf).peekNextStartedActivity() != null);
        assertEquals("安装", text(0));
        File apk = new File(Configuration.getInstallGamePath() + game(0).getGame_name() + ".apk");
        // The served apk is 4096 bytes plus 64 per character of the game id. For example, id "101"
        // gives 4096 + 3 × 64 = 4288 bytes.
        assertEquals(4096 + game(0).getGame_id().length() * 64, apk.length());
        Intent install = shadowOf(kf).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is launched with ACTION_VIEW on the downloaded file's URI.
        assertEquals(Uri.fromFile(apk), install.getData());
    }

    @Test
    public void threeRunAtOnceAFourthIsRefusedAndATapPausesAndResumes() throws Exception {
        openToday();
        Socket stall = stallServer();
        // The server is stalled first, so none of the three downloads can finish before the fourth
        // tap.
        for (int i = 0; i < 3; i++) tap(i);
        waitFor(() -> "暂停".equals(text(0)) && "暂停".equals(text(1)) && "暂停".equals(text(2)));
        tap(3);
        // The refusal shows the gyzuidzc string, and no DownloadManager record is created for game
        // 3.
        assertEquals(kf.getString(R.string.gyzuidzc), ShadowToast.getTextOfLatestToast());
        assertNull(DownloadManager.getInstance().get(game(3).getGame_id()));
        // Tapping a running row pauses it, and it stays at 继续 while rows 1 and 2 complete. It
        // resumes only on the second tap.
        tap(0);
        assertEquals("继续", text(0));
        stall.close();
        waitFor(() -> "安装".equals(text(1)) && "安装".equals(text(2)));
        assertEquals("继续", text(0));
        tap(0);
        waitFor(() -> "安装".equals(text(0)));
    }

    @Test
    public void theDetailRefusesAFourthDownloadAsTheRowsDo() throws Exception {
        openToday();
        GameDetailActivity.startAction(kf, game(3).getGame_id(), "");
        GameDetailActivity d = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(kf).getNextStartedActivity()).setup().get();
        TextView name = d.findViewById(R.id.game_name);
        // The detail's own request must finish before the stall, because the stalled server
        // answers nothing else.
        waitFor(() -> name.length() > 0);
        Socket stall = stallServer();
        for (int i = 0; i < 3; i++) tap(i);
        waitFor(() -> "暂停".equals(text(0)) && "暂停".equals(text(1)) && "暂停".equals(text(2)));
        // The detail's download button shares the row limit, so a fourth download from there is
        // refused too.
        d.findViewById(R.id.down_btn).performClick();
        assertEquals(kf.getString(R.string.gyzuidzc), ShadowToast.getTextOfLatestToast());
        assertNull(DownloadManager.getInstance().get(game(3).getGame_id()));
        stall.close();
        waitFor(() -> "安装".equals(text(0)) && "安装".equals(text(1)) && "安装".equals(text(2)));
    }

    @Test
    public void downloadsSurviveARestartAndTheManagerListsThemWithTheirState() throws Exception {
        openToday();
        Socket stall = stallServer();
        tap(0);
        tap(1);
        waitFor(() -> "暂停".equals(text(0)) && "暂停".equals(text(1)));
        tap(0);
        stall.close();
        waitFor(() -> "安装".equals(text(1)));
        // A restart: no live tasks and the saved list read again from the download folder.
        OkDownload.getInstance().getTaskMap().clear();
        // openToday then rebuilds the rows from the restored records. The live task map was
        // cleared just before, so only the saved state can drive them.
        DownloadManager.getInstance().load(kf.getCacheDir());
        openToday();
        // The download paused before the restart comes back as PAUSE, and the finished one still
        // shows 安装.
        assertEquals(Progress.PAUSE, OkDownload.getInstance().getTaskMap().get(game(0).getGame_id()).progress.status);
        assertEquals("继续", text(0));
        assertEquals("安装", text(1));
        ListView rows = Robolectric.buildActivity(DownManagerNewActivity.class).setup().get().findViewById(R.id.plain_list);
        // Each manager row is one string: file name, a state word and a percentage, separated by
        // two spaces.
        assertEquals(game(0).getGame_name() + ".apk  已暂停  0%", rows.getAdapter().getItem(0));
        assertEquals(game(1).getGame_name() + ".apk  已完成  100%", rows.getAdapter().getItem(1));
    }

    @Test
    public void aRowReusedForAGameWithoutDownloadNoLongerShowsTheOldOne() throws Exception {
        openToday();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home game list is the home_list inside page 1 of HomeActivity's FragmentAdapter.
        ListView games = ((FragmentAdapter) ((ViewPager) home.findViewById(R.id.viewPage)).getAdapter()).getItem(1).getView().findViewById(R.id.home_list);
        waitFor(() -> games.getCount() > 1);
        for (ListView l : new ListView[] {list, games}) { // today's openings, the home game list
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            Socket stall = stallServer();
            View row = l.getAdapter().getView(0, null, l);
            row.findViewById(R.id.down_btn).performClick();
            TextView state = row.findViewById(R.id.down_text);
            waitFor(() -> "暂停".equals(state.getText().toString()));
            // The same row view is rebound to item 1, which has no download. After download 0
            // finishes, the row must still read 下载.
            l.getAdapter().getView(1, row, l);
            stall.close();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null); // the installer
            assertEquals("下载", state.getText().toString());
        }
    }

    /** Starts the app (which restores the downloads) and opens today's server openings. */
    private void openToday() {
        // MainActivity's setup runs first; it is the step described above as restoring the
        // downloads.
        Robolectric.buildActivity(MainActivity.class).setup();
        kf = Robolectric.buildActivity(HomeKFActivity.class).setup().get();
        for (androidx.fragment.app.Fragment f : kf.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeKFActivity.TodayFragment) list = (ListView) f.getView();
        }
        // More than three rows are needed, because tests address game(3).
        waitFor(() -> list.getAdapter().getCount() > 3);
    }

    /** Holds the server's only thread on a request whose body never comes, until the socket closes. */
    private static Socket stallServer() throws Exception {
        int port = Uri.parse(DataRequestUtil.baseUrl()).getPort();
        Socket socket = new Socket("127.0.0.1", port);
        // The header promises a 9-byte body that is never written, so the server keeps waiting on
        // this request.
        socket.getOutputStream().write("POST /api/login HTTP/1.1\r\nHost: x\r\nContent-Length: 9\r\n\r\n".getBytes());
        // Each probe sends a small request. While the server still answers, read returns and the
        // loop tries again. A probe left unanswered for 300 ms shows the server is held, and the
        // open stall socket is returned for the caller to close.
        while (true) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                probe.setSoTimeout(300);
                probe.getOutputStream().write("GET /web/p HTTP/1.0\r\n\r\n".getBytes());
                probe.getInputStream().read();
            } catch (SocketTimeoutException e) {
                return socket;
            }
        }
    }

    private KFInfo.KaifuListBean game(int i) {
        return (KFInfo.KaifuListBean) list.getAdapter().getItem(i);
    }

    private View row(int i) {
        // An exact 8000-pixel height lays out enough rows unscrolled that child i is position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.getChildAt(i);
    }

    private void tap(int i) {
        // This runs posted main-thread work and advances the clock one second, so the effects of
        // earlier clicks settle before the next tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(i).findViewById(R.id.down_btn).performClick();
    }

    private String text(int i) {
        return ((TextView) row(i).findViewById(R.id.down_text)).getText().toString();
    }
}
