package com.didi.hawaii.mapsdkv2.view;

/**
 * A change to the native renderer, run on the render thread.
 */
public abstract class BaseTask implements Runnable {
}
