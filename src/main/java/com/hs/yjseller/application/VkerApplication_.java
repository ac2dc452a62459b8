package com.hs.yjseller.application;

/**
 * AndroidAnnotations subclass of the @EApplication VkerApplication: keeps the running instance.
 */
public final class VkerApplication_
    extends VkerApplication
{
    private static VkerApplication INSTANCE_;

    public static VkerApplication getInstance() {
        return INSTANCE_;
    }

    public void onCreate() {
        INSTANCE_ = this;
        super.onCreate();
    }
}
