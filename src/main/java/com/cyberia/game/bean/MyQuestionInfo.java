/*
 * Holds one page of questions, each with the asker's display data, a played flag and a nested
 * answer count, plus the Paginated for the next page. The same shape serves a member's answers
 * listed with their questions.
 */
package com.cyberia.game.bean;

import java.util.List;

/** A page of questions (or a member's answers with their questions). */
public class MyQuestionInfo {
    private List<listinfo> list;
    private Paginated paginated;

    public List<listinfo> getList() {
        return list;
    }

    public Paginated getPaginated() {
        return paginated;
    }

    /** One question: who asked, when, whether the asker played the game, and its answer count. */
    public static class listinfo {
        private String id;
        private String question;
        private String user_icon;
        private String user_nickname;
        private String user_level;
        private String time;
        /**
         * A primitive boolean, so a missing value reads as false, the same as "not played".
         */
        private boolean played;
        /**
         * Only a count of answers comes with each question, not their text; null if the answer
         * omits the object, so check before getCount.
         */
        private Answers answers;

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_level() {
            return user_level;
        }

        public String getTime() {
            return time;
        }

        public boolean isPlayed() {
            return played;
        }

        public Answers getAnswers() {
            return answers;
        }
    }

    /**
     * Wraps the answer count as a string; parse it before comparing or adding.
     */
    public static class Answers {
        private String count;

        public String getCount() {
            return count;
        }
    }
}
