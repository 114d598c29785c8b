package com.didi.greatwall.frame.http;

/**
 * A GreatWall server answer: a code for the request and its data.
 */
public class GreatWallResponse<T> {
    int code;
    String message;
    T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
