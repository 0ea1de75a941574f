/*
 * Process-wide singleton for all server calls. request turns params into a POST form, adds the
 * stored token while logged in and sends it with a shared OkHttp client. It unpacks the {code,
 * msg, data} reply on OkHttp's background thread and posts both outcomes to the main thread, so
 * callbacks can touch views. The named helpers wrap request for single endpoints. Most use Quiet
 * callbacks that only log failures, whereas login and getNewsDetail pass failures on. getInstance
 * must have run before baseUrl is used.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.MessageNumInfo;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.MessageNumCallBack;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.interfaces.VersionCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's way to its server: POSTs form params to base + "api/" + path, reads {code, msg, data}
 * (code 1 = done) and answers on the main thread. Adds the token when logged in.
 */
public class DataRequestUtil {
    private static final String TAG = "DataRequestUtil";
    /**
     * Created on the first getInstance call. The static baseUrl reads it, so it must already
     * exist.
     */
    private static DataRequestUtil instance;
    private final Context mContext;
    /**
     * One client is reused for every call.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so every callback runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Converts the "data" part of each reply into the requested class.
     */
    private final Gson gson = new Gson();

    private DataRequestUtil(Context context) {
        // Keeps the application context, so an activity passed in is not held by the singleton.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized, so two threads calling it first cannot build two instances. The context passed
     * to later calls is ignored.
     */
    public static synchronized DataRequestUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DataRequestUtil(context);
        }
        return instance;
    }

    /** The server base, ending with "/". */
    public static String baseUrl() {
        // Reads the string resource through the singleton's context, which throws if getInstance
        // has not yet run.
        return instance.mContext.getString(R.string.base_url);
    }

    /** Adds the page and page size of pagination to params. */
    public static void paging(Map<String, String> params, Pagination pagination) {
        // pagination must not be null. For example, page 2 and pageSize 10 add page=2 and
        // page_size=10, replacing any earlier values.
        params.put("page", String.valueOf(pagination.page));
        params.put("page_size", String.valueOf(pagination.pageSize));
    }

    public <T> void request(String path, Map<String, String> params, final Class<T> type, final ResultCallBack<T> callBack) {
        FormBody.Builder form = new FormBody.Builder();
        // A caller that puts its own "token" in params wins over the stored one. Otherwise a
        // logged-in member's token is always added.
        if (DataUtil.isLogin(mContext) && !params.containsKey("token")) {
            form.add("token", DataUtil.getToken(mContext));
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Null values are skipped, so optional filters left null are never sent, while empty
            // strings are.
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        // For example, the path "news/list" becomes base + "api/news/list".
        Request request = new Request.Builder().url(baseUrl() + "api/" + path).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection and I/O failures reach onFail with the "网络错误: " prefix.
                fail(callBack, "网络错误: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any failure from here on, such as a missing body, non-JSON text, a missing
                    // code field or data not matching type, is caught below and reported as a data
                    // error.
                    JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // Any code other than 1 is a refusal, and the server's msg is passed on. If
                    // msg is missing, the exception falls through to the data-error branch.
                    if (answer.get("code").getAsInt() != 1) {
                        fail(callBack, answer.get("msg").getAsString());
                        return;
                    }
                    // Parsed here on the background thread, so only the finished object is posted.
                    final T data = gson.fromJson(answer.get("data"), type);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(data);
                        }
                    });
                } catch (Exception e) {
                    fail(callBack, "数据错误: " + e.getMessage());
                } finally {
                    // Runs on every path, the early return for a refusal included, so each
                    // response is closed once.
                    response.close();
                }
            }
        });
    }

    /**
     * Posts onFail to the main thread, in step with onSuccess.
     */
    private void fail(final ResultCallBack<?> callBack, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFail(msg);
            }
        });
    }

    /** For requests whose callers only want the data: a failure is logged. */
    private abstract static class Quiet<T> implements ResultCallBack<T> {
        /**
         * Failures are only logged, and the wrapped callback is never called, so callers of the
         * Quiet helpers hear nothing when a request fails.
         */
        @Override
        public void onFail(String msg) {
            Log.w(TAG, msg);
        }
    }

    /** A page of games that have a video whose name contains keyword. */
    public void allGameVideoList(String keyword, Pagination pagination, final GameListCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        // The "video" list type limits game/list to games that have a video. A null keyword is not
        // sent.
        params.put("list_type", "video");
        params.put("keyword", keyword);
        paging(params, pagination);
        request("game/list", params, GameInfo.class, new Quiet<GameInfo>() {
            @Override
            public void onSuccess(GameInfo data) {
                callBack.getCallBack(data);
            }
        });
    }

    public void getNoticInfo(final NoticeCallBack callBack) {
        request("app/notice", new HashMap<String, String>(), NoticeInfo.class, new Quiet<NoticeInfo>() {
            @Override
            public void onSuccess(NoticeInfo data) {
                callBack.getCallBack(data);
            }
        });
    }

    /** The newest version; a relative down_url is made absolute against the server base (an empty one stays empty). */
    public void updateApp(final VersionCallBack callBack) {
        request("app/version", new HashMap<String, String>(), VersionInfo.class, new Quiet<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo data) {
                // For example, a down_url of "files/app.apk" becomes baseUrl() + "files/app.apk".
                // One starting with "http", or one that is null or empty, is left unchanged.
                if (data.getDown_url() != null && !data.getDown_url().isEmpty() && !data.getDown_url().startsWith("http")) {
                    data.setDown_url(baseUrl() + data.getDown_url());
                }
                callBack.getCallBack(data);
            }
        });
    }

    /** Reports that the member did a task (e.g. "browseMenuCenter"). */
    public void recordTask(String taskName, String extra) {
        Map<String, String> params = new HashMap<>();
        params.put("task_name", taskName);
        params.put("extra", extra);
        // The reply's data is ignored, so it is read as a plain Object. A null extra is left out
        // of the form.
        request("task/record", params, Object.class, new Quiet<Object>() {
            @Override
            public void onSuccess(Object data) {
            }
        });
    }

    public void getContactInformation(final ServiceCallBack callBack) {
        request("app/contact", new HashMap<String, String>(), ServiceInfo.class, new Quiet<ServiceInfo>() {
            @Override
            public void onSuccess(ServiceInfo data) {
                callBack.getCallBack(data);
            }
        });
    }

    /** Fetches the server's switches and stores them in DataUtil. */
    public void getConfigData() {
        request("app/config", new HashMap<String, String>(), ConfigInfo.class, new Quiet<ConfigInfo>() {
            @Override
            public void onSuccess(ConfigInfo data) {
                // Stored only on success. On failure the earlier config stays in DataUtil.
                DataUtil.setConfig(mContext, data);
            }
        });
    }

    /** Reloads the logged-in member, stores it, then calls back. */
    public void getMemberInfo(final MemberInfoCallBack callBack) {
        request("member/info", new HashMap<String, String>(), MemberInfo.class, new Quiet<MemberInfo>() {
            @Override
            public void onSuccess(MemberInfo data) {
                // Stored before the callback, so code it triggers reads the fresh member from
                // DataUtil.
                DataUtil.setMemberInfo(mContext, data);
                callBack.getCallBack(data);
            }
        });
    }

    public void getMessageUnReadNum(final MessageNumCallBack callBack) {
        request("member/unread", new HashMap<String, String>(), MessageNumInfo.class, new Quiet<MessageNumInfo>() {
            @Override
            public void onSuccess(MessageNumInfo data) {
                // Only the unread count reaches the caller.
                callBack.getCallBack(data.getNum());
            }
        });
    }

    /** A page of the comments under one comment topic (a game's). */
    public void getCommentList(String commentTopicId, Pagination pagination, final CommentListCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("comment_topic_id", commentTopicId);
        paging(params, pagination);
        request("game/comments", params, CommentInfo.class, new Quiet<CommentInfo>() {
            @Override
            public void onSuccess(CommentInfo data) {
                callBack.getCallBack(data);
            }
        });
    }

    /** One news item by its id; an unknown id is refused. */
    public void getNewsDetail(String newsId, ResultCallBack<ActivityInfo.TopNewsListBeans> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("news_id", newsId);
        // The caller's own callback is passed straight to request, so unlike the Quiet helpers it
        // also hears failures, such as a refused id.
        request("news/detail", params, ActivityInfo.TopNewsListBeans.class, callBack);
    }

    /** Logs in; on success the token, user id and member are stored before the callback. */
    public void login(String name, String password, final ResultCallBack<MemberInfo> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("member_name", name);
        params.put("password", password);
        request("login", params, MemberInfo.class, new ResultCallBack<MemberInfo>() {
            @Override
            public void onSuccess(MemberInfo data) {
                // Stored before the callback, so requests sent from it already carry the new
                // token, which request reads through DataUtil.
                DataUtil.setLoginData(mContext, data);
                callBack.onSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                // Refusals and network or data errors all pass through unchanged, with nothing
                // stored.
                callBack.onFail(msg);
            }
        });
    }
}
