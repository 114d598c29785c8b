/*
 * Has no members; its private constructor prevents instances from outside the class.
 */
package com.weltetor.speechbuild;

public final class SpeechAlgBuild {

    private SpeechAlgBuild() {
    }
}
