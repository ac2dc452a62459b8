package com.hs.yjseller.easemob;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.hs.yjseller.application.VkerApplication;

/**
 * Receives the IM events: each new message or command is handled off the SDK thread by an EaseMessageHandler.
 */
class EaseServiceEventListener implements EMEventListener {
    final EaseService service;

    EaseServiceEventListener(EaseService service) {
        this.service = service;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
            case EventNewCMDMessage:
                VkerApplication.getPoolInstance().execute(new EaseMessageHandler(service, event.getData()));
                break;
        }
    }
}
