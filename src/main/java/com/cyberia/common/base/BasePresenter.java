package com.cyberia.common.base;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every presenter: holds the contract view and the context. The base activities and
 * fragments create the presenter from their generic type argument and hand it the view.
 */
public class BasePresenter<V> {
    public V mView;
    public Context mContext;

    /** Creates the presenter named by the first type argument of owner's generic superclass. */
    @SuppressWarnings("unchecked")
    static <P> P create(Object owner, Context context) {
        Type type = owner.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(arg instanceof Class) || !BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
            return null;
        }
        try {
            BasePresenter presenter = (BasePresenter) ((Class<?>) arg).getDeclaredConstructor().newInstance();
            presenter.mView = owner;
            presenter.mContext = context;
            return (P) presenter;
        } catch (Exception e) {
            throw new IllegalStateException("cannot create presenter " + arg, e);
        }
    }
}
