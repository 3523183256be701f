package com.torbevik.generated;

/**
 * Single-method callback through which a producer hands over one value of type T.
 */
public interface DataListener<T> {
    void onData(T data);
}
