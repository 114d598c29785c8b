/*
 * Holds one track point: position, time, speed, accuracy, direction, accel and gyro x/y/z values,
 * extra text, a GPS type, an upload flag and a byte payload. Records are made only through the
 * nested Builder, whose values the private constructor copies field by field. toBuilder copies
 * every field back into a fresh Builder, so a changed copy can be built while the original record
 * is left as it was. Two setters normalize input: setTime replaces a non-positive time with the
 * current time, and setExtraData turns null or empty text into the placeholder "-1".
 */
package com.peltelin.driver.sixtyfivenwrehe;

import android.text.TextUtils;

import com.peltelin.driver.sdk.util.TimeUtils;

/**
 * 轨迹点信息，通过 {@link Builder} 构建
 */
public final class TrackRecord {

    /**
     * Placeholder kept in extraData when no extra text is given; the Builder starts with it and
     * setExtraData falls back to it.
     */
    public final static String EMPTY_VALUE = "-1";

    /**
     * Unlike every other field, recordId is not final, so it can be reassigned on a record after
     * it is built.
     */
    public long recordId;
    public final String deviceId;
    public final String locType;
    public final double latitude;
    public final double longitude;
    public final long time;
    public final double speed;
    public final double accuracy;
    public final double direction;
    public final float accelX;
    public final float accelY;
    public final float accelZ;
    public final float gyroX;
    public final float gyroY;
    public final float gyroZ;
    public final String extraData;
    public final int gpsType;
    public final int uploadFlag;
    /**
     * The constructor takes the builder's array reference without copying it.
     */
    public final byte[] payload;

    private TrackRecord(Builder builder) {
        this.recordId = builder.recordId;
        this.deviceId = builder.deviceId;
        this.locType = builder.locType;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.time = builder.time;
        this.speed = builder.speed;
        this.accuracy = builder.accuracy;
        this.direction = builder.direction;
        this.accelX = builder.accelX;
        this.accelY = builder.accelY;
        this.accelZ = builder.accelZ;
        this.gyroX = builder.gyroX;
        this.gyroY = builder.gyroY;
        this.gyroZ = builder.gyroZ;
        this.extraData = builder.extraData;
        this.gpsType = builder.gpsType;
        this.uploadFlag = builder.uploadFlag;
        this.payload = builder.payload;
    }

    /**
     * Every field is copied, so toBuilder().setSpeed(3.0).build() gives a new record that differs
     * only in speed.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        // Integer division drops the milliseconds, so a time of 12345678 prints as 12345. Record
        // id, device id, extra data, GPS type, upload flag and payload are not printed.
        return ((time / 1000)
                + "," + latitude
                + "," + longitude
                + ",spd=" + speed
                + ",accuracy=" + accuracy
                + ",loc_type=" + locType
                + ",dir=" + direction
                + "," + accelX + "|" + accelY + "|" + accelZ
                + "," + gyroX + "|" + gyroY + "|" + gyroZ
        );
    }

    public static class Builder {
        private long recordId;
        private String deviceId;
        private String locType;
        private double latitude;
        private double longitude;
        private long time;
        private double accuracy;
        private double speed;
        private double direction;
        private float accelX;
        private float accelY;
        private float accelZ;
        private float gyroX;
        private float gyroY;
        private float gyroZ;
        /**
         * Starting at the placeholder means a record built without setExtraData holds "-1" rather
         * than null.
         */
        private String extraData = EMPTY_VALUE;
        private int gpsType;
        private int uploadFlag;
        private byte[] payload;

        public Builder() {
        }

        /**
         * Copy constructor used by toBuilder; it mirrors the TrackRecord constructor, so a new
         * field must be added to both or it will be lost on toBuilder.
         */
        private Builder(TrackRecord gpsDetail) {
            this.recordId = gpsDetail.recordId;
            this.deviceId = gpsDetail.deviceId;
            this.locType = gpsDetail.locType;
            this.latitude = gpsDetail.latitude;
            this.longitude = gpsDetail.longitude;
            this.time = gpsDetail.time;
            this.accuracy = gpsDetail.accuracy;
            this.speed = gpsDetail.speed;
            this.direction = gpsDetail.direction;
            this.accelX = gpsDetail.accelX;
            this.accelY = gpsDetail.accelY;
            this.accelZ = gpsDetail.accelZ;
            this.gyroX = gpsDetail.gyroX;
            this.gyroY = gpsDetail.gyroY;
            this.gyroZ = gpsDetail.gyroZ;
            this.extraData = gpsDetail.extraData;
            this.gpsType = gpsDetail.gpsType;
            this.uploadFlag = gpsDetail.uploadFlag;
            this.payload = gpsDetail.payload;
        }

        public Builder setRecordId(long recordId) {
            this.recordId = recordId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setLocType(String locType) {
            this.locType = locType;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setTime(long time) {
            // Zero or negative input counts as no time: setTime(0) and setTime(-5) both store
            // TimeUtils.now(), while setTime(1500) keeps 1500. Without any setTime call, time
            // stays 0.
            this.time = (time > 0) ? time : TimeUtils.now();
            return this;
        }

        public Builder setAccuracy(double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setSpeed(double speed) {
            this.speed = speed;
            return this;
        }

        public Builder setDirection(double direction) {
            this.direction = direction;
            return this;
        }

        public Builder setAccelX(float accelX) {
            this.accelX = accelX;
            return this;
        }

        public Builder setAccelY(float accelY) {
            this.accelY = accelY;
            return this;
        }

        public Builder setAccelZ(float accelZ) {
            this.accelZ = accelZ;
            return this;
        }

        public Builder setGyroX(float gyroX) {
            this.gyroX = gyroX;
            return this;
        }

        public Builder setGyroY(float gyroY) {
            this.gyroY = gyroY;
            return this;
        }

        public Builder setGyroZ(float gyroZ) {
            this.gyroZ = gyroZ;
            return this;
        }

        public Builder setExtraData(String extraData) {
            // TextUtils.isEmpty treats null and "" alike, so both become "-1"; any other text,
            // even a single space, is kept.
            this.extraData = TextUtils.isEmpty(extraData) ? EMPTY_VALUE : extraData;
            return this;
        }

        public Builder setGpsType(int gpsType) {
            this.gpsType = gpsType;
            return this;
        }

        public Builder setUploadFlag(int uploadFlag) {
            this.uploadFlag = uploadFlag;
            return this;
        }

        /**
         * The reference is stored without a copy, so later writes to the array show in every
         * record built from this builder.
         */
        public Builder setPayload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        /**
         * No validation runs here; fields never set keep Java defaults (0 or null), except
         * extraData.
         */
        public TrackRecord build() {
            return new TrackRecord(this);
        }
    }
}
