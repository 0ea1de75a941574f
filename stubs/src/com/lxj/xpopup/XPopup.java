// Stand-in for XPopup (popup window library): the builder that configures a custom popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private View atView;
        private boolean autoOpenSoftInput;
        private XPopupCallback callback;

        /**
         * The context is ignored here. XPopup's builder keeps it, while this stub's popup uses its
         * own view context.
         */
        public Builder(Context context) {
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            autoOpenSoftInput = open;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.atView = atView;
            popup.autoOpenSoftInput = autoOpenSoftInput;
            popup.callback = callback;
            return popup;
        }
    }
}
