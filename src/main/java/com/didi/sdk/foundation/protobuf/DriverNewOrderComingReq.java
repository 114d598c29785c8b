/*
 * Wire message with two string fields, oid at tag 1 and order_info at tag 2. The Builder collects
 * them through chained setters, and build() passes it to the constructor, which copies both into
 * final fields and hands the builder to setBuilder.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push payload: a new broadcast order, its detail as JSON in order_info.
 */
public final class DriverNewOrderComingReq extends Message {
    /**
     * Empty-string defaults for the fields; the fields themselves stay null when the builder never
     * set them.
     */
    public static final String DEFAULT_OID = "";
    public static final String DEFAULT_ORDER_INFO = "";

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    @ProtoField(tag = 2, type = STRING)
    public final String order_info;

    /**
     * Private, so instances come only from Builder.build().
     */
    private DriverNewOrderComingReq(Builder builder) {
        oid = builder.oid;
        order_info = builder.order_info;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        public String oid;
        public String order_info;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder order_info(String order_info) {
            this.order_info = order_info;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
