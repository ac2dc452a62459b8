/*
 * Enum singleton holding the one PushHandlerManager, created when the enum class initializes.
 */
package com.hs.yjseller.thirdsdk;

enum PushHandlerSingleton {
    INSTANCE;

    private PushHandlerManager manager;

    PushHandlerSingleton() {
        manager = new PushHandlerManager();
    }

    public PushHandlerManager getManager() {
        return manager;
    }
}
