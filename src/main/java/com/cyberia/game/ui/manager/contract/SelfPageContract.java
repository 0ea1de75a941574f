/*
 * Declares the callbacks for the lists on a member's page: games, questions, answers and comments.
 * One fail callback serves all of them.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;

public interface SelfPageContract {
    interface View {
        void getMyGameListSuccess(GameInfo info);

        void getMyQuestionsListSuccess(MyQuestionInfo info);

        void getMyAnswersListSuccess(MyQuestionInfo info);

        void getMyCommentListSuccess(CommentInfo info);

        void getListFail();
    }
}
