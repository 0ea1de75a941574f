/*
 * Sends GameCenterPresenter.getGameList requests to the test server and checks what comes back
 * through the presenter's view callbacks. presenter() wires a presenter to the application context
 * and to an anonymous view that appends each successful GameInfo to pages and counts failures in
 * fails. load() sends one request and waits until pages grows, then returns the newly added entry.
 * The first test compares pages 1 and 2 of type 0 with type 1. The second stops the server and
 * expects a single failure and no pages.
 */
package com.cyberia.game.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.cyberia.game.AppTestBase;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class DataPathTest extends AppTestBase {
    /**
     * Every presenter built in a test appends here, so load reads its answer at the size recorded
     * before the request. For example, after two loads the third answer lands at index 2.
     */
    private final List<GameInfo> pages = new ArrayList<>();
    private int fails;

    private GameCenterPresenter presenter() {
        GameCenterPresenter presenter = new GameCenterPresenter();
        presenter.mContext = RuntimeEnvironment.getApplication();
        // Only the two game-list callbacks record anything; the classify callbacks are left empty
        // because these tests never reach them.
        presenter.mView = new GameCenterContract.View() {
            public void getGameListSuccess(int total, GameInfo info) { pages.add(info); }
            public void getGameListFail() { fails++; }
            public void getClassifyGameListSuccess(ClassifyInfo info) { }
            public void getClassifyGameListFail() { }
        };
        return presenter;
    }

    private GameInfo load(GameCenterPresenter presenter, int type, int page) {
        int before = pages.size();
        // The last argument asks for the given page with 10 games per page, which is why a full
        // page is expected to hold exactly 10 entries.
        presenter.getGameList(type, "0", 0, "", "def", new Pagination(page, 10));
        waitFor(() -> pages.size() > before);
        return pages.get(before);
    }

    @Test
    public void presenterCallTravelsToServerAndBackIntoItsView() {
        GameCenterPresenter presenter = presenter();
        GameInfo first = load(presenter, 0, 1);
        GameInfo second = load(presenter, 0, 2);
        assertEquals(10, first.getGame_list().size());
        // A more value of 1 on page 1 shows the server reports further pages, which makes the
        // page-2 request meaningful.
        assertEquals(1, first.getPaginated().getMore());
        assertNotEquals(first.getGame_list().get(0).getGame_id(), second.getGame_list().get(0).getGame_id());
        GameInfo bt = load(presenter, 1, 1);
        // Type 1 is expected to be a strict subset, so every returned game must carry species type
        // 1.
        assertTrue(bt.getPaginated().getTotal() < first.getPaginated().getTotal());
        for (GameInfo.GameListBean game : bt.getGame_list()) {
            assertEquals(1, game.getGame_species_type());
        }
    }

    @Test
    public void unreachableServerEndsInTheFailCallback() {
        stopServer();
        presenter().getGameList(0, "0", 0, "", "def", new Pagination(1, 10));
        // This waits for exactly one failure call, so a second call would make the wait miss its
        // condition.
        waitFor(() -> fails == 1);
        assertTrue(pages.isEmpty());
    }
}
