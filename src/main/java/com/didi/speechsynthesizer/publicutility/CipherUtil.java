/*
 * Encrypts bytes with a JCA Cipher and reads a key from a system property.
 */
package com.didi.speechsynthesizer.publicutility;

import com.didi.speechsynthesizer.config.SpeechConstants;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtil {
    private CipherUtil() {
    }

    public static byte[] encrypt(String algorithm, String transformation, byte[] key, byte[] iv, byte[] data)
            throws GeneralSecurityException {
        // The transformation string has the standard "algorithm/mode/padding" form, while
        // algorithm names only the key type.
        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec spec = new SecretKeySpec(key, algorithm);
        // With a null iv, no IV parameter is passed to init.
        if (iv == null) {
            cipher.init(Cipher.ENCRYPT_MODE, spec);
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(iv));
        }
        // Encrypts the whole array in one call. A bad key, transformation or IV throws
        // GeneralSecurityException.
        return cipher.doFinal(data);
    }

    /** The key shared with the synthesis server: the setting SpeechConstants.KEY_SETTING. */
    public static byte[] getDESKey() {
        String key = System.getProperty(SpeechConstants.KEY_SETTING);
        // Returns null when the property is unset; otherwise returns the UTF-8 bytes of its value.
        return key == null ? null : key.getBytes(StandardCharsets.UTF_8);
    }
}
