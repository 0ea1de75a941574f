/*
 * View callbacks for three server-opening lists, each with its own success carrying the total and
 * KFInfo, and its own bare failure.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.game.bean.KFInfo;

public interface MenuTwoContract {
    interface View {
        void getKFListSuccess1(int total, KFInfo info);

        void getKFListSuccess2(int total, KFInfo info);

        void getKFListSuccess3(int total, KFInfo info);

        void getKFListFail1();

        void getKFListFail2();

        void getKFListFail3();
    }
}
