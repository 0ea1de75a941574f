package com.cyberia.game.bean;

/** Start-up notices: reject (account refused) and notice; content is null when there is none. */
public class NoticeInfo {
    private NoticeBean reject;
    private NoticeBean notice;

    public NoticeBean getReject() {
        return reject;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public static class NoticeBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
