package com.cyberia.game.ui.fragment;

import com.cyberia.game.bean.GameBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Home game list of H5 games (species type 3), loaded like HomePageBtDisFragment.
 */
public class HomePageNewH5Fragment extends HomePageBtDisFragment {
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();

    @Override
    protected int gameSpeciesType() {
        return 3;
    }
}
