/*
 * Groups shared numeric constants for sizes, durations, radix, angles and image quality; interface
 * fields are implicitly public static final.
 */
package com.didi.sdk.tools.util;

/**
 * Size and time constants
 */
public interface SizeTimeConstants {

    /** 1GiB. */
    public static final long diskCacheMaxBytes = 1024 * 1024 * 1024;

    public static final int jpegQuality = 90;

    long millisPerSecond = 1000;
    long millisPerMinute = millisPerSecond * 60;
    /**
     * These chain, so millisPerHour is 1000*60*60 = 3,600,000 and millisPerDay is 86,400,000.
     */
    long millisPerHour = millisPerMinute * 60;
    long millisPerDay = millisPerHour * 24;


    int msPerSecondInt = 1000;
    int secondsPerMinute = 60;
    int minutesPerHour = 60;
    int hoursPerDay = 24;

    int hexRadix = 16;

    int halfTurnDegrees = 180;
    int threeQuarterTurnDegrees = 270;
    int fullTurnDegrees = 360;

    /**
     * 1024L makes the product long, since 2^40 overflows int.
     */
    long terabyteBytes = 1024L * 1024 * 1024 * 1024;
    int megabyteBytes = 1024 * 1024;

    int binaryKilo = 1024;
    int decimalKilo = 1000;

    int bitsPerByte = 8;
    int bitsPerInt = 32;
    int hoursPerDayCount = 24;

}
