/*
 * Receives the outcome of an asynchronous operation: success or failure with or without a payload,
 * cancellation, progress and status codes.
 */
package com.didi.map.sdk.assistant.sixtyfivetivypo;

public interface Callback {

     void onSuccess();

     void onFailure();

     void onCancel();

     void onSuccess(Object object);

     void onFailure(Object object);

     /**
      * 回调进度
      */
     void onProgress(float progress);

     /**
      * 回调对应的状态码
      */
     void onCode(int code);
}
