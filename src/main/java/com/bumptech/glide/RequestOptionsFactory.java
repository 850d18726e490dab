package com.bumptech.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Builds the default options for each new request.
 */
public interface RequestOptionsFactory {
    RequestOptions build();
}
