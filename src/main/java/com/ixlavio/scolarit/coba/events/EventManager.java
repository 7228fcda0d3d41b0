/*
 * Routes app events through one static greenrobot EventBus behind a lazily built singleton.
 * postToBus drops null with a warning, registerToBus registers a subscriber only once, and
 * unRegisterToBus prints failures rather than rethrowing them.
 */
package com.ixlavio.scolarit.coba.events;

import com.ixlavio.scolarit.coba.utils.Logg;

import org.greenrobot.eventbus.EventBus;

public class EventManager {

    private static final String TAG =  EventManager.class.getName();

    private static final EventBus BUS = new EventBus();

    public static EventManager getInstance() {
        return EventManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final EventManager INSTANCE = new EventManager();
    }

    public void postToBus(Object object) {
        if (object == null) {
            Logg.w(TAG, "postToBus object to post is null ");
            return;
        }
        Logg.d(TAG, "postToBus: "+object.getClass());
        BUS.post(object);
    }

    public void registerToBus(Object object) {
        // EventBus rejects a second register of the same subscriber, hence the check.
        if (!BUS.isRegistered(object)) {
            BUS.register(object);
        }
    }

    public void unRegisterToBus(Object object) {
        try {
            BUS.unregister(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
