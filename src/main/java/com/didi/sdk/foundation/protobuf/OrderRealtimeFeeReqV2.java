/*
 * Wire message with four fields: oid, plutus_data and total_fee are strings at tags 1, 3 and 4,
 * and timestamp is an INT64 at tag 2. The Builder's chained setters fill public fields. build()
 * hands the builder to the private constructor, which copies each field into its final counterpart
 * and registers the builder with setBuilder.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push payload: the running fee of an order.
 */
public final class OrderRealtimeFeeReqV2 extends Message {
    public static final String DEFAULT_OID = "";
    /**
     * Boxed Long, like the field and the builder's, so an unset timestamp is null rather than 0.
     */
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_PLUTUS_DATA = "";
    /**
     * The total fee travels as text, not as a number.
     */
    public static final String DEFAULT_TOTAL_FEE = "";

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    @ProtoField(tag = 2, type = INT64)
    public final Long timestamp;

    @ProtoField(tag = 3, type = STRING)
    public final String plutus_data;

    @ProtoField(tag = 4, type = STRING)
    public final String total_fee;

    private OrderRealtimeFeeReqV2(Builder builder) {
        oid = builder.oid;
        timestamp = builder.timestamp;
        plutus_data = builder.plutus_data;
        total_fee = builder.total_fee;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {
        public String oid;
        public Long timestamp;
        public String plutus_data;
        public String total_fee;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder plutus_data(String plutus_data) {
            this.plutus_data = plutus_data;
            return this;
        }

        public Builder total_fee(String total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
