/*
 * Wire enum with a single push frame type, value 1, which getValue returns for encoding.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Message type of a push frame.
 */
public enum MsgType implements ProtoEnum {
    kMsgTypeAppPushMessageReq(1);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
