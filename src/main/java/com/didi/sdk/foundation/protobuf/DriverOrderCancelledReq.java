/*
 * Wire message carrying one string, the order's oid at tag 1, built only through its Builder.
 * build() copies the oid, null if never set, into the final field and passes the builder to
 * setBuilder.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push payload: a broadcast order was cancelled.
 */
public final class DriverOrderCancelledReq extends Message {
    public static final String DEFAULT_OID = "";

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    private DriverOrderCancelledReq(Builder builder) {
        oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
