package com.bumptech.glide.manager;

/**
 * A lifecycle: d adds a listener, f removes it.
 */
public interface g {
    void d(h_2 listener);

    void f(h_2 listener);
}
