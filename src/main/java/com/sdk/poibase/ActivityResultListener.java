/*
 * Callback for an activity result, receiving the request code, the result code and the activity.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Activity activity);
}
