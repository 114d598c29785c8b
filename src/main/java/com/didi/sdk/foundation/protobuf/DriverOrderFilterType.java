package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of filter that the driver's broadcast orders pass.
 */
public enum DriverOrderFilterType implements ProtoEnum {
    kDriverOrderFilterTypeNone(0),
    kDriverOrderFilterTypeDistance(1),
    kDriverOrderFilterTypeDestination(2);

    private final int value;

    DriverOrderFilterType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
