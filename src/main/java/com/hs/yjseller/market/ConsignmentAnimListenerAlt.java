package com.hs.yjseller.market;

/**
 * Has the same flag handling as ConsignmentAnimListener. Both write fragment.isAniming.
 */
class ConsignmentAnimListenerAlt extends com.c.a.c_2 {
    final ConsignmentFragment fragment;
    ConsignmentAnimListenerAlt(ConsignmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.c.a.a_2 animation) {
        fragment.isAniming = true;
    }

    @Override
    public void b(com.c.a.a_2 animation) {
        fragment.isAniming = false;
    }
}
