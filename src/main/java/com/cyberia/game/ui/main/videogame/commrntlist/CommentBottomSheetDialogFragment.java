/*
 * Shows a video's comment topic in a bottom sheet. setCommentTopic stores the topic, the title
 * parts and a fresh page-1 pagination. onCreateView builds the title and list and requests the
 * first page, and each later pull-up loads the next page only while the last response reported
 * more. Every successful page is appended as "nickname：content" rows and the list is never
 * cleared. lastInfo and pagination are the state shared between the load-more listener and load.
 */
package com.cyberia.game.ui.main.videogame.commrntlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.util.DataRequestUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Bottom sheet with the comments of the video on screen (game/comments of its comment topic),
 * paged by pulling up.
 */
public class CommentBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private String commentTopicId;
    private String gameName;
    private String gameCommentNum;
    /**
     * The sheet's own copy, starting at page 1. The load-more listener increments page before each
     * further load.
     */
    private Pagination pagination;
    /**
     * The latest response. It stays null until the first page arrives, so a pull-up before then
     * ends with no more data.
     */
    private CommentInfo lastInfo;
    private ArrayAdapter<String> adapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Must be called before show(). Only the page size of the given pagination is used; the sheet
     * pages on its own copy. position (the video's index) is not needed here.
     */
    public void setCommentTopic(String commentTopicId, String gameName, String gameCommentNum, Pagination pagination, int position) {
        this.commentTopicId = commentTopicId;
        this.gameName = gameName;
        this.gameCommentNum = gameCommentNum;
        // Copying only pageSize keeps the caller's pagination untouched while the sheet moves its
        // own page forward. The argument must not be null, as pageSize is read from it.
        this.pagination = new Pagination(1, pagination.pageSize);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment_sheet, container, false);
        ((TextView) view.findViewById(R.id.sheet_title)).setText(gameName + " · " + gameCommentNum + " 条评论");
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.comment_list)).setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Pull-down refresh is turned off because pages are only ever appended through load more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // getMore() == 1 is the response's flag that another page exists. Otherwise the
                // footer switches to its no-more-data state and no request is made.
                if (lastInfo != null && lastInfo.getPaginated().getMore() == 1) {
                    pagination.page++;
                    load();
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // The first page loads as soon as the view exists, using page 1 from setCommentTopic.
        load();
        return view;
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("comment_topic_id", commentTopicId);
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(getContext()).request("game/comments", params, CommentInfo.class, new ResultCallBack<CommentInfo>() {
            @Override
            public void onSuccess(CommentInfo info) {
                // Stored before the rows are added, so the next pull-up checks this page's more
                // flag.
                lastInfo = info;
                for (CommentDetailBean comment : info.getComment_list()) {
                    // ArrayAdapter.add notifies its list by default, so each row appears without
                    // an explicit refresh.
                    adapter.add(comment.getUser_nickname() + "：" + comment.getContent());
                }
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onFail(String msg) {
                // Marks the load-more attempt as failed. lastInfo keeps the previous page's
                // response.
                refreshLayout.finishLoadMore(false);
            }
        });
    }
}
