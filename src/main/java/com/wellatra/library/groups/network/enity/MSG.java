/*
 * Immutable request result: a success flag and the response that came with it, both fixed at
 * construction and read back through the two getters.
 */
package com.wellatra.library.groups.network.enity;

import com.wellatra.library.groups.network.net.bean.BaseResponse;

/**
 * Result of a library request as handed to IUIController.refreshUI.
 */
public class MSG {
    private final boolean isSuccess;
    private final BaseResponse<?> baseResponse;

    public MSG(boolean isSuccess, BaseResponse<?> baseResponse) {
        this.isSuccess = isSuccess;
        this.baseResponse = baseResponse;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public BaseResponse<?> getBaseResponse() {
        return baseResponse;
    }
}
