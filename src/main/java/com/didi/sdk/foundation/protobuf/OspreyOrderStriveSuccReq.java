/*
 * Holds a pushed notice that a grab of an order succeeded, carrying only the order id in tag 1. A
 * Builder collects the id and build copies it into the final field; an id never set arrives as
 * null rather than DEFAULT_OID.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push payload: the driver's grab of an order succeeded.
 */
public final class OspreyOrderStriveSuccReq extends Message {
    public static final String DEFAULT_OID = "";

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    private OspreyOrderStriveSuccReq(Builder builder) {
        oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(this);
        }
    }
}
