package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ServiceInfo;

/** The service contact has arrived. */
public interface ServiceCallBack {
    void getCallBack(ServiceInfo info);
}
