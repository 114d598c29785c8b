/*
 * Stand-in for the carrier's one-key sign-in service (outside code, a sign-in service that is not
 * rebuilt). As the real one, it works only on a device with a ready SIM of a carrier: the service
 * is supported when the SIM has an operator, and it gives a token only when it can read the
 * line's number. A device without a SIM or carrier (the default here) is not supported.
 */
package com.didi.unifylogin.api;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class OneKeyApi {

    /** The answer of a token request. */
    public interface TokenListener {
        void onSuccess(String token);

        void onFailure(int code, String msg);
    }

    private static TelephonyManager telephony;

    private OneKeyApi() {
    }

    public static void init(Context context) {
        telephony = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static boolean isSupported() {
        return telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY
                && !TextUtils.isEmpty(telephony.getSimOperator());
    }

    /** Answers at once: a token bound to the operator and the line's number, or why there is none. */
    @SuppressWarnings("MissingPermission")
    public static void getToken(TokenListener listener) {
        if (!isSupported()) {
            listener.onFailure(-1, "no carrier service");
            return;
        }
        String number = telephony.getLine1Number();
        if (TextUtils.isEmpty(number)) {
            listener.onFailure(-2, "number unavailable");
            return;
        }
        listener.onSuccess(telephony.getSimOperator() + "-" + Integer.toHexString((telephony.getSimOperator() + number).hashCode()));
    }
}
