package com.hs.yjseller.market;

/**
 * Keeps fragment.isAniming true from callback a until callback b.
 */
class ConsignmentAnimListener extends com.c.a.c_2 {
    final ConsignmentFragment fragment;
    ConsignmentAnimListener(ConsignmentFragment fragment) {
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
