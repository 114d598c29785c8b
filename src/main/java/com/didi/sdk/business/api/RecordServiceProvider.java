/*
 * Defines the contract for an audio recording service: a provider exposes its state listener,
 * lifecycle handler, event reporter and activity callback, an optional config, and reports
 * readiness through ProviderCallback. AudioRecordConfig is filled by Gson from JSON off the main
 * thread, or built from defaults, and stores durations in seconds that its getters turn into
 * milliseconds. OverlayPosition can only be assembled through its builder and is handed over with
 * onAttachWithPosition. ErrorCodes and its nested StringConstants hold plain int and string
 * constants.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.IntRange;

import com.didichuxing.foundation.service.annotation.ServiceInterface;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * Provides the audio recording service.
 */
@ServiceInterface
public interface RecordServiceProvider {

    boolean isRecording();

    /***
     * 释放所有
     */
    void release();

    /***
     * 获取serving属性
     */
    @androidx.annotation.Nullable
    com.didi.sdk.business.api.serving.state.ServingProvider getServingProvider();

    /**
     * May return null, so callers must handle a provider that has no config.
     */
    @androidx.annotation.Nullable
    AudioRecordConfig getConfig();

    @androidx.annotation.NonNull
    StateListener getStateListener();

    @androidx.annotation.NonNull
    LifecycleHandler getLifecycleHandler();

    @androidx.annotation.NonNull
    EventReporter getEventReporter();

    ActivityCallback getActivityCallback();

    /**
     * The parameter is nullable, so passing null is allowed by the contract.
     */
    void setProviderCallback(@androidx.annotation.Nullable ProviderCallback callback);

    /**
     * Receives the provider instance itself once it is ready to use.
     */
    interface ProviderCallback {
        void onProviderReady(RecordServiceProvider provider);
    }

    interface IntCallback {
        void onValue(int value);
    }

    /**
     * Besides start, cancel and stop notifications, it keeps registrations of LifecycleListener
     * and IntCallback objects, added and removed in pairs.
     */
    interface StateListener {
        void onStart();

        void onCancel();

        void onStop();

        boolean isRecording();

        void addLifecycleListener(LifecycleListener observer);

        void removeLifecycleListener(LifecycleListener obj);

        void addIntCallback(IntCallback callback);

        void removeIntCallback(IntCallback callback);

    }

    /**
     * Each overload adds one more detail to the same int code; extra and extraDetail are nullable,
     * while message has no nullability annotation.
     */
    interface EventReporter {
        void report(int code);

        void report(int code, String message);

        void report(int code, String message, @androidx.annotation.Nullable String extra);

        void report(int code, String message, @androidx.annotation.Nullable String extra,
                @androidx.annotation.Nullable String extraDetail);
    }

    /**
     * Declares no members of its own, so an implementation needs only the four LifecycleListener
     * methods and can be passed anywhere a LifecycleListener is expected.
     */
    interface ExtendedListener extends LifecycleListener {}

    interface LifecycleListener {
        void onStart();

        void onPause();

        void onResume();

        void onStop();
    }


    /***
     *
     * Handle Lifecycle event.
     *
     */
    abstract class LifecycleHandler {

        /**
         * Protected so subclasses can use it; it stays null when the no-argument constructor is
         * used, so getCallback can return null.
         */
        protected RecordLifecycle.Callback callback;

        public LifecycleHandler() {}

        public LifecycleHandler(RecordLifecycle.Callback callback) {
            this.callback = callback;
        }

        public abstract void onStart();

        public abstract void onStop();

        public abstract void onPause();

        public abstract void onResume();

        public RecordLifecycle.Callback getCallback() {
            return callback;
        }

        public abstract boolean isActive();

        public abstract boolean isPaused();
    }

    /**
     * Fields are bound to the JSON keys named in each SerializedName; keys missing from the JSON
     * leave their fields at 0 or null, not at the DEFAULT_ constants, which only createDefault
     * applies.
     */
    class AudioRecordConfig {
        /**
         * Seconds, as with the other duration constants here; 600 seconds reads back as 600000 ms
         * through getProlongedRecordTimeMillis.
         */
        public static final int DEFAULT_PROLONGED_RECORD_TIME = 600;
        public static final int DEFAULT_AUDIO_SEGMENT_LENGTH = 5;
        public static final int DEFAULT_GRANT_PERMISSION_TIMEOUT = 180;
        /**
         * 30 minutes times 60 seconds gives 1800.
         */
        public static final int THIRTY_MINUTES_IN_SECONDS = 1800;
        private static final int DEFAULT_AUDIO_EXPIRED_DAY = 14;
        private static final int DEFAULT_MAX_UPLOAD_RETRY = 5;
        /**
         * Multiplier used by every Millis getter to turn the stored seconds into milliseconds.
         */
        public static final int MILLIS_PER_SECOND = 1000;
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;
        @SerializedName("max_retry")
        private int mMaxUploadRetry;
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;
        @SerializedName("upload_url")
        private String mUploadUrl;

        /**
         * Parses the config off the main thread; returns null if the JSON can't be parsed.
         */
        public static AudioRecordConfig fromJson(String json) throws NullPointerException, JsonParseException {
            // Compares the main looper with the calling thread's looper; a worker thread that has
            // no looper gets null here and so passes the check.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }
            // TextUtils.isEmpty is true for both null and an empty string, so either one throws
            // before Gson is reached.
            if (TextUtils.isEmpty(json)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }
            AudioRecordConfig config;
            try {
                // A fresh Gson instance is made on each call, and reflection fills the private
                // fields by their SerializedName keys.
                config = new Gson().fromJson(json, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
                config = null;
            }
            return config;
        }

        /**
         * Yields a 5 segment length, 14 expired days, 5 upload retries, 180 seconds permission
         * timeout and 600 seconds prolonged time, both URLs null; prolonged time 2 stays 0 and the
         * microphone block stays null.
         */
        public static AudioRecordConfig createDefault() {
            AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_AUDIO_SEGMENT_LENGTH);
            config.setAudioExpiredDay(DEFAULT_AUDIO_EXPIRED_DAY);
            config.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
            config.setGrantPermissionTimeout(DEFAULT_GRANT_PERMISSION_TIMEOUT);
            config.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String mUploadUrl) {
            this.mUploadUrl = mUploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int mMaxUploadRetry) {
            this.mMaxUploadRetry = mMaxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int mAudioExpiredDay) {
            this.mAudioExpiredDay = mAudioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int mAudioSegmentLen) {
            this.mAudioSegmentLen = mAudioSegmentLen;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String mSensitiveWordsUploadUrl) {
            this.mSensitiveWordsUploadUrl = mSensitiveWordsUploadUrl;
        }

        /**
         * @return the timeout in milliseconds (stored in seconds)
         */
        public int getGrantPermissionTimeoutMillis() {
            // Int multiplication: the default 180 becomes 180000 ms; values above 2147483 seconds
            // wrap around in int arithmetic.
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermissionTimeout(int mGrantPermisTimeout) {
            this.mGrantPermisTimeout = mGrantPermisTimeout;
        }

        /**
         * @return the time in milliseconds (stored in seconds)
         */
        public int getProlongedRecordTimeMillis() {
            // The default 600 becomes 600000 ms, with the same int range limit as the permission
            // timeout.
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int mProlongedRecordTime) {
            this.mProlongedRecordTime = mProlongedRecordTime;
        }

        /**
         * @return the time in milliseconds (stored in seconds)
         */
        public int getProlongedRecordTime2Millis() {
            // createDefault never sets this field, so a default config returns 0 here.
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int mProlongedRecordTime2) {
            this.mProlongedRecordTime2 = mProlongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock mMicrophoneBlock) {
            this.mMicrophoneBlock = mMicrophoneBlock;
        }

        @Override
        public String toString() {
            return "AudioRecordConfig{mUploadUrl='" + mUploadUrl + "', mMaxUploadRetry=" + mMaxUploadRetry
                    + ", mAudioExpiredDay=" + mAudioExpiredDay + ", mAudioSegmentLen=" + mAudioSegmentLen
                    + ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl + ", mGrantPermisTimeout="
                    + mGrantPermisTimeout + ", mProlongedRecordTime=" + mProlongedRecordTime + ", mMicrophoneBlock="
                    + mMicrophoneBlock + "}";
        }

        /**
         * Maps the flag, text, time_arr and tts keys; any key absent from the JSON leaves its
         * field at 0 or null.
         */
        public static class MicrophoneBlock implements Serializable {
            @SerializedName("flag")
            private int mFlag;
            @SerializedName("text")
            private String mText;
            @SerializedName("time_arr")
            private int[] mTimeArr;
            @SerializedName("tts")
            private String mTts;

            public String getText() {
                return mText;
            }

            public void setText(String mText) {
                this.mText = mText;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String mTts) {
                this.mTts = mTts;
            }

            /**
             * Returns the stored array itself, so changes made by the caller show up in this
             * object.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] mTimeArr) {
                this.mTimeArr = mTimeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int mFlag) {
                this.mFlag = mFlag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints "null" when no array was set, so this never fails on a
                // missing time array.
                return "MicrophoneBlock{mText=" + mText + ", mTts=" + mTts + ", mTitmeArr=" + Arrays.toString(mTimeArr)
                        + ", mFlag=" + mFlag + "}";
            }
        }
    }

    /**
     * onAttachWithPosition carries an OverlayPosition in addition to the activity that onAttach
     * receives.
     */
    interface ActivityCallback {

        void onAttach(Activity activity);

        void onDetach(Activity activity);

        void onAttachWithPosition(Activity activity, OverlayPosition position);

        /***
         * 悬浮窗位置信息
         */
        final class OverlayPosition {

            /**
             * Neither the builder nor this class uses this value on its own; a builder that never
             * sets a position leaves the mode at 0.
             */
            public static final int POSITION_MODE_UNSET = -2;
            public static final int POSITION_MODE_DEFAULT = -1;

            private final int mGravity;
            private final int mX;
            private final int mY;
            private final Rect mActiveRegion;
            private int mMode;

            public int getGravity() {
                return mGravity;
            }

            public int getX() {
                return mX;
            }

            public int getY() {
                return mY;
            }

            public int getMode() {
                return mMode;
            }

            public Rect getActiveRegion() {
                return mActiveRegion;
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + mGravity +
                        ", mX=" + mX +
                        ", mY=" + mY +
                        ", mMode=" + mMode +
                        ", mActiveRegion=" + mActiveRegion +
                        '}';
            }

            private OverlayPosition(int gravity, int x,
                                    int y,
                                    int mode, Rect activeRegion) {
                mGravity = gravity;
                mX = x;
                mY = y;
                mMode = mode;
                mActiveRegion = activeRegion;
            }

            /**
             * Source retention means the annotation exists only in source and carries no meaning
             * at runtime.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface PositionModeDef {
            }


            public static class OverlayPositionBuilder {
                /**
                 * Read once when the builder class is first loaded, from the system display
                 * metrics; every position built with setFullScreen shares this one Rect instance
                 * and does not follow later changes in screen size.
                 */
                private static final Rect FULL_SCREEN_REGION;

                static {
                    final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
                    FULL_SCREEN_REGION = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
                }

                private int mGravity;
                private int mX;
                private int mY;
                private int mMode;
                private Rect mActiveRegion;

                /**
                 * Gravity starts as END combined with BOTTOM; x, y and mode start at 0 and the
                 * active region at null until set.
                 */
                public OverlayPositionBuilder() {
                    mGravity = Gravity.END | Gravity.BOTTOM;
                }

                /**
                 * Still stores the given gravity, overriding the END and BOTTOM default.
                 */
                @Deprecated
                public OverlayPositionBuilder setGravity(int gravity) {
                    mGravity = gravity;
                    return this;
                }

                /**
                 * Uses POSITION_MODE_DEFAULT, that is -1, as the mode; the IntRange annotations
                 * are only lint hints and nothing checks the range at runtime.
                 */
                public OverlayPositionBuilder setPosition(@IntRange(from = 0L, to = 2147483647L) int x,
                                                          @IntRange(from = 0L, to = 2147483647L) int y) {
                    return setPositionMode(x, y, OverlayPosition.POSITION_MODE_DEFAULT);
                }

                /**
                 * Any int is accepted as mode, and a later call overwrites x, y and mode together.
                 */
                public OverlayPositionBuilder setPositionMode(@IntRange(from = 0L, to = 2147483647L) int x,
                                                              @IntRange(from = 0L, to = 2147483647L) int y,
                                                              int mode) {
                    mX = x;
                    mY = y;
                    mMode = mode;

                    return this;
                }

                /**
                 * Stores the caller's Rect by reference, so the built position holds that same
                 * object.
                 */
                public OverlayPositionBuilder setActiveRegion(@androidx.annotation.NonNull Rect rect) {
                    mActiveRegion = rect;
                    return this;
                }

                /**
                 * call {@code OverlayPositionBuilder.setActiveRegion(Rect(0, 0, dm.widthPixels, dm.heightPixels));}
                 */
                public OverlayPositionBuilder setFullScreen() {
                    return setActiveRegion(FULL_SCREEN_REGION);
                }

                /**
                 * Either setActiveRegion or setFullScreen must run first; the assert fires only
                 * when assertions are enabled, otherwise a null region goes into the built
                 * position.
                 */
                public OverlayPosition build() {
                    assert mActiveRegion != null;
                    return new OverlayPosition(mGravity, mX, mY, mMode, mActiveRegion);
                }
            }
        }
    }


    /**
     * Values run from 1 to 20 without gaps; several are derived by adding CODE_1 to the one
     * before, for example CODE_4 is 3 plus 1, giving 4, and CODE_11 through CODE_20 count up from
     * 10 by one each.
     */
    interface ErrorCodes {

        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = CODE_3 + CODE_1;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
        int CODE_11 = CODE_10 + CODE_1;
        int CODE_12 = CODE_11 + CODE_1;
        int CODE_13 = CODE_12 + CODE_1;
        int CODE_14 = CODE_13 + CODE_1;
        int CODE_15 = CODE_14 + CODE_1;
        int CODE_16 = CODE_15 + CODE_1;
        int CODE_17 = CODE_16 + CODE_1;
        int CODE_18 = CODE_17 + CODE_1;
        int CODE_19 = CODE_18 + CODE_1;
        int CODE_20 = CODE_19 + CODE_1;


        /**
         * Many names share the same value, for example every TEXT_1_ entry holds "1", so the value
         * alone cannot tell which constant was used.
         */
        interface StringConstants {
            String TEXT_5_A = "5";
            String TEXT_6_A = "6";
            String TEXT_1_A = "1";
            int FIRST_SERIES_1 = 1;
            int FIRST_SERIES_2 = 2;
            int FIRST_SERIES_3 = 3;
            int FIRST_SERIES_4 = 4;
            int SECOND_SERIES_0 = 0;
            int SECOND_SERIES_1 = 1;
            int SECOND_SERIES_2 = 2;
            int SECOND_SERIES_3 = 3;
            int SECOND_SERIES_4 = 4;
            int SECOND_SERIES_5 = 5;
            int SECOND_SERIES_6 = 6;
            int SECOND_SERIES_7 = 7;
            String TEXT_1_B = "1";
            String TEXT_2_A = "2";
            String TEXT_1_C = "1";
            String TEXT_1_D = "1";
            String TEXT_6_B = "6";
            int NUMBER_ONE = 1;
            String TEXT_3_A = "3";
            String TEXT_5_B = "5";
            String TEXT_6_C = "6";
            String TEXT_7_A = "7";
            String TEXT_2_B = "2";
            String TEXT_9_A = "9";
            String TEXT_0_A = "0";
            String TEXT_2_C = "2";
            String TEXT_2_D = "2";
            String TEXT_5_C = "5";
            String TEXT_0_B = "0";
            String TEXT_4_A = "4";
            String TEXT_1_E = "1";
            String TEXT_3_B = "3";
            String TEXT_1_F = "1";
            String TEXT_0_C = "0";
            String TEXT_4_B = "4";
            String TEXT_10_A = "10";
            String TEXT_0_D = "0";
            String TEXT_4_C = "4";
            String TEXT_2_E = "2";
            String TEXT_3_C = "3";
            String TEXT_11_A = "11";
            String TEXT_0_E = "0";
            int NUMBER_MINUS_ONE = -1;
            String TEXT_1_G = "1";
            String TEXT_1_H = "1";
            String TEXT_3_D = "3";
            String TEXT_1_I = "1";
            String TEXT_2_F = "2";
            String TEXT_1_J = "1";
            String TEXT_4_D = "4";
            String TEXT_7_B = "7";
            String TEXT_0_F = "0";
            String TEXT_1_K = "1";
            String TEXT_3_E = "3";
            String TEXT_2_G = "2";
            String TEXT_1_L = "1";
            String TEXT_2_H = "2";
            String TEXT_8_A = "8";
            String TEXT_3_F = "3";
            String TEXT_1_M = "1";
            String TEXT_4_E = "4";
            String TEXT_0_G = "0";
        }
    }
}
