/*
 * Enum singleton holding the one ThirdSDKManager, created when the enum class initializes.
 */
package com.hs.yjseller.thirdsdk;

enum ThirdSDKSingleton {
    INSTANCE;

    private ThirdSDKManager manager;

    ThirdSDKSingleton() {
        manager = new ThirdSDKManager();
    }

    public ThirdSDKManager getManager() {
        return manager;
    }
}
