package com.sdk.poibase.model;

import java.io.IOException;

/**
 * The answer of a PoiApi request, on the main thread.
 */
public interface ResultCallback<T> {

    void onResult(T result);

    void onError(IOException error);
}
