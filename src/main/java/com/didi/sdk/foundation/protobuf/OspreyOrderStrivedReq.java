/*
 * A Wire message with one string field, the order id in tag 1, made only through its Builder: set
 * oid, call build, and the value is copied into the final field. An oid never set comes through as
 * null, not DEFAULT_OID.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push payload: an order was taken by another driver.
 */
public final class OspreyOrderStrivedReq extends Message {
    public static final String DEFAULT_OID = "";

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    private OspreyOrderStrivedReq(Builder builder) {
        oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(this);
        }
    }
}
