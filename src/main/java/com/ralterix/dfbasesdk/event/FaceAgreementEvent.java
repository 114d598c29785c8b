package com.ralterix.dfbasesdk.event;

/**
 * The driver's answer to the face-recognition agreement page: its status, or NO_ANSWER when the
 * page ended without one.
 */
public class FaceAgreementEvent {
    public static final int NO_ANSWER = -1;

    public final int status;

    public FaceAgreementEvent() {
        this(NO_ANSWER);
    }

    public FaceAgreementEvent(int status) {
        this.status = status;
    }
}
