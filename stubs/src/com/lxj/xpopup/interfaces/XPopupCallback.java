// Stand-in for XPopup (popup window library): told when a popup shows and when it goes away.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
