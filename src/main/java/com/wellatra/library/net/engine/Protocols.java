package com.wellatra.library.net.engine;

import com.wellatra.library.net.annotation.BeanName;

/**
 * URL of a V3 call: "/" + service + "/" + the bean name of the request bean (its @BeanName, or
 * its simple class name when it has none), e.g. /coupon_v4/merchant/list.
 */
public class Protocols {

    public static String getSimpleUrl(String serviceName, Object params) {
        BeanName beanName = params.getClass().getAnnotation(BeanName.class);
        String name = beanName != null && beanName.value().length() > 0 ? beanName.value() : params.getClass().getSimpleName();
        return "/" + serviceName + "/" + name;
    }
}
