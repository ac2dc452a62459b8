package com.hs.yjseller.payapi;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens waiting for a payment result register here; the pay clients report to every one.
 */
public class PayManager {
    private static final PayManager instance = new PayManager();
    private final List<IPayListener> payListenerList = new ArrayList<IPayListener>();

    public static PayManager getInstance() {
        return instance;
    }

    public void register(IPayListener listener) {
        if (!payListenerList.contains(listener)) {
            payListenerList.add(listener);
        }
    }

    public void unRegister(IPayListener listener) {
        payListenerList.remove(listener);
    }

    public List<IPayListener> getPayListenerList() {
        return new ArrayList<IPayListener>(payListenerList);
    }
}
