package com.cyberia.game.interfaces;

/** Answer of one server request, delivered on the main thread: the parsed data, or why it failed. */
public interface ResultCallBack<T> {
    void onSuccess(T data);

    void onFail(String msg);
}
