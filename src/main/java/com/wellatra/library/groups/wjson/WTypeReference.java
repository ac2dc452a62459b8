package com.wellatra.library.groups.wjson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for WJSON.parseObject: subclass it anonymously, as new WTypeReference&lt;List&lt;X&gt;&gt;() {}.
 */
public abstract class WTypeReference<T> {
    private final Type type;

    protected WTypeReference() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
