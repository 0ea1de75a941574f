/*
 * Shows a paged list of vouchers of one of three kinds, chosen by djjType. Pages are loaded
 * through VoucherPresenter and shown by VoucherAdapter inside a SmartRefreshLayout. initView sends
 * the first request from the stored djjType, so the type has to be set before then; if it is not
 * 1, 2 or 3, no request goes out. Pull-to-refresh resets the pagination to page 1. Load-more
 * advances only when the last VouchersInfo reports more == 1. Results arrive in
 * getvouchersSuccess, which clears the adapter on page 1 and appends on later pages, while
 * getreceivedVouchersFail steps a failed later page back.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.ui.main.adapter.VoucherAdapter;
import com.cyberia.game.ui.main.contract.VoucherContract;
import com.cyberia.game.ui.main.presenter.VoucherPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class VoucherFragment extends BaseNewFragment<VoucherPresenter> implements VoucherContract.View {
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialheader)
    MaterialHeader materialheader;
    @BindView(R.id.loading)
    LoadingLayout loading;
    VoucherAdapter voucherAdapter;

    Pagination pagination;
    /**
     * The last page received. Load-more reads its paginated more flag, so this is null until the
     * first success, and a load-more before then lands in the listener's catch.
     */
    VouchersInfo vouchersInfo;
    /**
     * Holds 1, 2 or 3, set through setDjjType. loadData turns it into request flags and passes it
     * to the adapter with each page.
     */
    int djjType;

    /**
     * Maps djjType to the two string flags sent with the request: 1 gives ("0","0"), 2 gives
     * ("0","1") and 3 gives ("1","0"). Any other value sends nothing.
     */
    private void loadData() {
        switch (djjType) {
            case 1:
                mPresenter.getvouchers("0", "0", djjType, pagination);
                break;
            case 2:
                mPresenter.getvouchers("0", "1", djjType, pagination);
                break;
            case 3:
                mPresenter.getvouchers("1", "0", djjType, pagination);

                break;
        }
    }


    /**
     * Sets the header colours and both listeners. It is called once from initView, after the
     * adapter exists.
     */
    public void ToRefresh() {
        materialheader.setColorSchemeResources(R.color.color_25, R.color.color_25, R.color.color_25);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Restarting at page 1 makes getvouchersSuccess clear the old rows before adding
                // new ones. The spinner is closed right away rather than when the response
                // arrives.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Example: after page 2 arrives with more == 1, the page becomes 3 and is
                    // requested. With any other value the footer shows no more data. A null
                    // vouchersInfo or paginated throws, and the catch closes the footer as failed.
                    if (vouchersInfo.getPaginated().getMore() == 1) {
                        pagination.page += 1;
                        loadData();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void getvouchersSuccess(VouchersInfo vouchersInfo) {

        this.vouchersInfo = vouchersInfo;
        // Page 1 replaces the list, and the list view is hidden when that page has no rows.
        if (pagination.page == 1) {
            voucherAdapter.clearData();
            tradeListView.setVisibility(vouchersInfo.getList() == null || vouchersInfo.getList().size() == 0 ? View.GONE : View.VISIBLE);
        }
        voucherAdapter.addData(vouchersInfo.getList(), djjType);
        // Resizes the list view to its rows after each append.
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);

        // Only the first page chooses between the content and empty views; later pages leave the
        // current state as it is.
        if (pagination.page == 1) {
            if(vouchersInfo.getList()!=null&&vouchersInfo.getList().size()>0){
                loading.showContent();
            }else {
                loading.showEmpty();
            }
        }
    }

    @Override
    public void getreceivedVouchersFail() {
        // A failed later page keeps the rows shown and steps the page back, so the next load-more
        // asks for it again. A failed first page shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    protected void initView() {
        loading.setEmptyText("暂无可使用的代金券");
        loading.setEmptyImage(R.mipmap.emprt_djj);
        // Created before loadData, which hands this same object to the presenter; the refresh
        // listeners later change its page in place.
        pagination = new Pagination(1, 10);
        loadData();
        voucherAdapter = new VoucherAdapter(mContext);
        tradeListView.setAdapter(voucherAdapter);
        ToRefresh();
    }

    /**
     * Stores the type and sends a Umeng analytics event named for it, carrying age, sex, level and
     * username from Constants. Types other than 1–3 send no event. It loads nothing itself;
     * initView's loadData reads the stored type.
     */
    public void setDjjType(int djjType) {
        this.djjType = djjType;
        Map<String, Object> map;
        switch (djjType) {
            case 1:
                map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseMyVouchers_Available", map);
                break;
            case 2:
                map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseMyVoucher_Used", map);

                break;
            case 3:
                map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseMyVoucher_Expired", map);

                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_foreshowa;
    }

}
