/*
 * Holds a pushed notice that a grab of an order failed: the order id in tag 1 and a reason text in
 * tag 2. Callers set fields on a Builder and call build, which copies both into the final fields
 * and hands the builder to the Wire base class.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push payload: the driver's grab of an order failed, msg telling why.
 */
public final class OspreyOrderStriveFailReq extends Message {
    /**
     * These defaults are for readers of an unset field; build itself leaves an unset oid or msg as
     * null.
     */
    public static final String DEFAULT_OID = "";
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    @ProtoField(tag = 2, type = STRING)
    public final String msg;

    private OspreyOrderStriveFailReq(Builder builder) {
        oid = builder.oid;
        msg = builder.msg;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
        public String oid;
        public String msg;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
