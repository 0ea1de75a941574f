/*
 * Shows a paged list of games on a one-page pager, a side panel listing categories, and a search
 * box whose results appear in a separate list above. Opening sends the category request and the
 * request for page one of the games at the same time. classifyId, set from the intent or from the
 * panel, goes with every list request. reload() restarts paging at page one, while the footer asks
 * for the next page. Each change of the search text sends its own request, and search requests
 * carry a keyword but no category.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ResultCallBack;
import com.cyberia.game.ui.main.adapter.GameSAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.widget.FullListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game centre: all games (game/list) in pages, narrowed by a category from the side panel
 * (game/classify), with a text search whose results show above the list.
 */
public class GameCenterActivity extends BaseActivity {
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.left_parent)
    LinearLayout leftParent;
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @BindView(R.id.type_list_view)
    ListView typeListView;
    @BindView(R.id.reset_text)
    TextView resetText;
    @BindView(R.id.ensure_text)
    TextView ensureText;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.search_list_parent)
    LinearLayout searchListParent;
    @BindView(R.id.search_list_view)
    FullListView searchFullListView;

    /**
     * Empty means no category; loadGames always sends this value as classify_id, and both the
     * confirm and the reset buttons rewrite it before reloading.
     */
    private String classifyId = "";
    /**
     * Kept in the same order as the names given to typeListView, so a checked position in the
     * panel is also the index into this list.
     */
    private final List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> classifies = new ArrayList<>();
    private GameSAdapter gameAdapter;
    private GameSAdapter searchAdapter;
    /**
     * Footer of the game list; its enabled state records whether the server reported another page.
     */
    private TextView moreText;
    /**
     * Replaced by reload() with a fresh page-one object, then advanced in place by the footer.
     */
    private Pagination pagination;

    /** All games; openFilter shows the category panel at once. */
    public static void startAction(Context context, boolean openFilter) {
        Intent intent = new Intent(context, GameCenterActivity.class);
        intent.putExtra("openFilter", openFilter);
        context.startActivity(intent);
    }

    /** Opens on the games of one category. */
    public static void startAction(Context context, String classifyId) {
        Intent intent = new Intent(context, GameCenterActivity.class);
        intent.putExtra("classifyId", classifyId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_center;
    }

    @Override
    public void initView() {
        // An absent extra leaves the empty default, so the first load is of all games.
        if (getIntent().getStringExtra("classifyId") != null) {
            classifyId = getIntent().getStringExtra("classifyId");
        }
        // The panel starts open only when the first startAction passed true; the category overload
        // never sets this extra.
        leftParent.setVisibility(getIntent().getBooleanExtra("openFilter", false) ? View.VISIBLE : View.GONE);

        // The one page: the game list with a "more" footer for the next page.
        final ListView gameList = new ListView(mContext);
        moreText = new TextView(mContext);
        moreText.setPadding(0, 30, 0, 30);
        moreText.setGravity(android.view.Gravity.CENTER);
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the last page has arrived the footer is disabled, so the page number is not
                // advanced past it.
                if (moreText.isEnabled()) {
                    pagination.page++;
                    loadGames();
                }
            }
        });
        // The footer is added before setAdapter, which older Android versions require for list
        // footers.
        gameList.addFooterView(moreText);
        gameAdapter = new GameSAdapter(mContext);
        gameList.setAdapter(gameAdapter);
        viewPage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Exactly one page, the game list; instantiateItem hands back the list itself, so
                // isViewFromObject can compare by identity.
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(gameList);
                return gameList;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        searchAdapter = new GameSAdapter(mContext);
        searchFullListView.setAdapter(searchAdapter);
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so each keystroke sends a request; stale answers are
                // dropped in search's callback.
                search(s.toString().trim());
            }
        });

        DataRequestUtil.getInstance(mContext).request("game/classify", new HashMap<>(), ClassifyInfo.class, new ResultCallBack<ClassifyInfo>() {
            @Override
            public void onSuccess(ClassifyInfo data) {
                // As in TopBtFragment: the first sub-list of each top category.
                List<String> names = new ArrayList<>();
                // Stays INVALID_POSITION when no sub-category has the starting classifyId, for
                // example when it is empty.
                int checked = ListView.INVALID_POSITION;
                for (ClassifyInfo.GameClassifyListBean bean : data.getGame_classify_list()) {
                    // Example: two top categories whose first sub-lists hold three and two entries
                    // give five names; a match on the second entry of the second category leaves
                    // names.size() at 5, so checked is 4.
                    for (ClassifyInfo.GameClassifyListBean.SubClassifyListBean sub : bean.getSub_classify_list().get(0)) {
                        classifies.add(sub);
                        names.add(sub.getGame_classify_name());
                        if (sub.getGame_classify_id().equals(classifyId)) {
                            checked = names.size() - 1;
                        }
                    }
                }
                typeListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, names));
                // Marks the category the activity opened on, so confirming without a new choice
                // keeps it.
                typeListView.setItemChecked(checked, true);
            }

            @Override
            public void onFail(String msg) {
                showShortToast(msg);
            }
        });
        // Runs alongside the category request; the game list does not wait for the panel to fill.
        reload();
    }

    private void reload() {
        pagination = new Pagination(1, 20);
        loadGames();
    }

    private void loadGames() {
        Map<String, String> params = new HashMap<>();
        params.put("game_species_type", "0");
        params.put("classify_id", classifyId);
        // paging is given the current pagination each time, so a footer tap that raised page to 2
        // asks for the second page.
        DataRequestUtil.paging(params, pagination);
        DataRequestUtil.getInstance(mContext).request("game/list", params, GameInfo.class, new ResultCallBack<GameInfo>() {
            @Override
            public void onSuccess(GameInfo data) {
                // Page one replaces what the list showed, so a reload after a new category does
                // not mix old rows in; later pages append.
                if (pagination.page == 1) {
                    gameAdapter.clearData();
                }
                gameAdapter.addData(data.getGame_list());
                // Example: page 1 arriving with more equal to 1 leaves the footer enabled and
                // reading 加载更多; if page 2 then arrives with 0, the footer is disabled and reads
                // 没有更多了.
                boolean more = data.getPaginated().getMore() == 1;
                moreText.setEnabled(more);
                moreText.setText(more ? "加载更多" : "没有更多了");
            }

            @Override
            public void onFail(String msg) {
                showShortToast(msg);
            }
        });
    }

    /** Keyword search over all games; an empty keyword hides the results. */
    private void search(final String keyword) {
        // Old results are cleared at once, before any answer arrives, so results for older text
        // never stay on screen while typing.
        searchAdapter.clearData();
        searchListParent.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
        if (keyword.isEmpty()) return;
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        // Search always asks for the first page only; there is no footer for more results.
        DataRequestUtil.paging(params, new Pagination(1, 20));
        DataRequestUtil.getInstance(mContext).request("game/list", params, GameInfo.class, new ResultCallBack<GameInfo>() {
            @Override
            public void onSuccess(GameInfo data) {
                // Only the answer for the text now in the box counts.
                if (keyword.equals(search_edit.getText().toString().trim())) {
                    searchAdapter.clearData();
                    searchAdapter.addData(data.getGame_list());
                }
            }

            // A failed search leaves the list empty without a message.
            @Override
            public void onFail(String msg) {
            }
        });
    }

    @OnClick({R.id.back_img, R.id.select_img, R.id.left_parent, R.id.reset_text, R.id.ensure_text, R.id.search_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.select_img:
                leftParent.setVisibility(leftParent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.left_parent:
                // A tap on the dimmed area beside the panel closes it.
                leftParent.setVisibility(View.GONE);
                break;
            case R.id.reset_text:
                // clearChoices only empties the stored checks; requestLayout makes the rows redraw
                // without them.
                typeListView.clearChoices();
                typeListView.requestLayout();
                classifyId = "";
                leftParent.setVisibility(View.GONE);
                reload();
                break;
            case R.id.ensure_text:
                int checked = typeListView.getCheckedItemPosition();
                // The position maps straight into classifies; with nothing checked the filter
                // falls back to all games.
                classifyId = checked == ListView.INVALID_POSITION ? "" : classifies.get(checked).getGame_classify_id();
                leftParent.setVisibility(View.GONE);
                reload();
                break;
            case R.id.search_edit:
                // Tapping the box reruns the search for its current text.
                search(search_edit.getText().toString().trim());
                break;
        }
    }
}
