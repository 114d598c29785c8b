package com.didi.sdk.foundation.tools

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Finishes the fragment's page with RESULT_OK.
 */
fun Fragment.finishForResult() {
    activity?.run {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
