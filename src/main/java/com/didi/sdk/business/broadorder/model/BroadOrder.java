/*
 * Models one broadcast order in two ways: as OrderDetail, the card a driver sees and filters, and
 * as ServingProvider, the order served once the driver got it. Gson fills the annotated fields
 * from the new-order push's JSON. BroadOrderManager sets the status, sub-status, fail message and
 * expiry in code after parsing and on later pushes. Most getters return a field as is. The state
 * checks derive from mStatus, and isExpired compares mExpireTime with the elapsed-realtime clock.
 */
package com.didi.sdk.business.broadorder.model;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.broadorder.model.OrderDetail;
import com.didi.sdk.business.api.serving.state.ServingProvider;
import com.didi.sdk.business.api.serving.state.ServingState;
import com.google.gson.annotations.SerializedName;

/**
 * A broadcast order: its detail as the new-order push carries it (JSON), the state that the later
 * pushes give it, and, once the driver got it, the order that the driver serves.
 */
public class BroadOrder implements OrderDetail, ServingProvider {

    /** Pull type of the orders that the order selector lists. */
    public static final int PULL_TYPE_ORDER_SELECTOR = 4;

    /**
     * Gson sets this from the JSON, but BroadOrderManager then overwrites it with the push's oid,
     * so the push's id wins.
     */
    @SerializedName("oid")
    public String mOrderId;
    @SerializedName("travel_id")
    public String mTravelId;
    @SerializedName("price")
    public int mPrice;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("type")
    public String mType;
    @SerializedName("level")
    public int mLevel;
    @SerializedName("source")
    public int mSource;
    @SerializedName("count")
    public int mCount;
    @SerializedName("serving_type")
    public int mServingType;
    @SerializedName("dispatch_type")
    public int mDispatchType;
    @SerializedName("shared")
    public boolean mShared;
    @SerializedName("cancelable")
    public boolean mCancelable;
    @SerializedName("premium")
    public boolean mPremium;
    @SerializedName("urgent")
    public boolean mUrgent;
    @SerializedName("assigned")
    public boolean mAssigned;
    @SerializedName("hidden")
    public boolean mHidden;
    @SerializedName("round_trip")
    public boolean mRoundTrip;
    @SerializedName("auto_accept")
    public boolean mAutoAccept;
    @SerializedName("online")
    public boolean mOnline;
    @SerializedName("invited")
    public boolean mInvited;
    @SerializedName("navigating")
    public boolean mNavigating;
    @SerializedName("ready")
    public boolean mReady;
    @SerializedName("silent")
    public boolean mSilent;
    @SerializedName("priority")
    public boolean mPriority;
    @SerializedName("transferable")
    public boolean mTransferable;
    @SerializedName("start_poi")
    public MapServiceProvider.Poi mStartPoi = new MapServiceProvider.Poi();
    @SerializedName("end_poi")
    public MapServiceProvider.Poi mEndPoi = new MapServiceProvider.Poi();
    /**
     * Null when the JSON has no settings; getSettings passes that null on.
     */
    @SerializedName("settings")
    public Settings mSettings;
    @SerializedName("mark_info")
    public BroadOrderMarkInfo mMarkInfo;
    @SerializedName("end_off_scene")
    public int mEndOffScene;
    @SerializedName("intercept_page_info")
    public DialogServiceProvider.DialogInfo mInterceptPageInfo;

    /** How the order came: {@link #PULL_TYPE_ORDER_SELECTOR} for the order selector's list. */
    public int mPullType;
    /** A {@link ServingState} code. */
    public int mStatus;
    /** The outcome for this driver: 0 while open, else a ServingCode result. */
    public int mSubStatus;
    /** Why the driver's grab failed, from the strive-failed push. */
    public String mFailMessage;
    /** When the order closes, on the elapsed-realtime clock; 0 for never. */
    public long mExpireTime;

    /**
     * Only pull type 4 counts. An order whose mPullType was never set keeps 0 and is not treated
     * as coming from the selector.
     */
    public boolean isFromHhOrderSelector() {
        return mPullType == PULL_TYPE_ORDER_SELECTOR;
    }

    public int getDispatchType() {
        return mDispatchType;
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public int getPrice() {
        return mPrice;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public int getLevel() {
        return mLevel;
    }

    @Override
    public int getSource() {
        return mSource;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isShared() {
        return mShared;
    }

    @Override
    public boolean isCancelable() {
        return mCancelable;
    }

    @Override
    public boolean isPremium() {
        return mPremium;
    }

    @Override
    public boolean isUrgent() {
        return mUrgent;
    }

    @NonNull
    @Override
    public MapServiceProvider.Poi getStartPoi() {
        return mStartPoi;
    }

    @NonNull
    @Override
    public MapServiceProvider.Poi getEndPoi() {
        return mEndPoi;
    }

    @Override
    public boolean isAssigned() {
        return mAssigned;
    }

    @Override
    public boolean isHidden() {
        return mHidden;
    }

    @Override
    public boolean isRoundTrip() {
        return mRoundTrip;
    }

    @Override
    public boolean isExpired() {
        // An expire time of 0 or less means the order never expires. For example, with an expire
        // time of 10000, this reads false at elapsed 9999 and true from 10000 on. elapsedRealtime
        // keeps counting in deep sleep and ignores wall-clock changes, so changing the clock
        // cannot expire or revive an order.
        return mExpireTime > 0 && SystemClock.elapsedRealtime() >= mExpireTime;
    }

    @Override
    public boolean isAutoAccept() {
        return mAutoAccept;
    }

    @Override
    public ServingSettings getSettings() {
        return mSettings;
    }

    @Override
    public boolean isOnline() {
        return mOnline;
    }

    @Override
    public String getTravelId() {
        return mTravelId;
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    @Override
    public int getSubStatus() {
        return mSubStatus;
    }

    @Override
    public boolean isMatched() {
        // Relies on the order of the ServingState codes: any code at or past CONFIRMED counts as
        // matched. CANCELED is excluded explicitly, so a cancelled order is never matched,
        // wherever its code sorts.
        return mStatus >= ServingState.STATE_CONFIRMED && mStatus != ServingState.STATE_CANCELED;
    }

    @Override
    public boolean isCarpool() {
        // Carpool and shared read the same field.
        return mShared;
    }

    @Override
    public boolean isPaid() {
        return mStatus == ServingState.STATE_PAID;
    }

    @Override
    public boolean isCancelled() {
        return mStatus == ServingState.STATE_CANCELED;
    }

    @Override
    public boolean isFinished() {
        // PAID counts as finished as well, so a paid order is both paid and finished.
        return mStatus == ServingState.STATE_ENDED || mStatus == ServingState.STATE_PAID;
    }

    @Override
    public int getServingType() {
        return mServingType;
    }

    @Override
    public boolean isInvited() {
        return mInvited;
    }

    @Override
    public boolean isNavigating() {
        return mNavigating;
    }

    @Override
    public boolean isReady() {
        return mReady;
    }

    @Override
    public boolean isVisible() {
        // The negation of isHidden, read from the same field.
        return !mHidden;
    }

    @Override
    public MapServiceProvider.Poi getPickupPoi() {
        // Pickup is the start point. It returns the same Poi object as getStartPoi, so a change to
        // one shows in the other.
        return mStartPoi;
    }

    @Override
    public boolean isSilent() {
        return mSilent;
    }

    @Override
    public boolean isPriority() {
        return mPriority;
    }

    @Override
    public boolean isDispatching() {
        // WAITING is the state onNewOrder gives each new order, so an order stays dispatching
        // until a later push changes it.
        return mStatus == ServingState.STATE_WAITING;
    }

    @Override
    public boolean isOnTrip() {
        return mStatus == ServingState.STATE_SERVING;
    }

    @Override
    public MapServiceProvider.Poi getDestinationPoi() {
        // Destination is the end point. The filter's destination mode measures the start of each
        // new order from it.
        return mEndPoi;
    }

    @Override
    public boolean isTransferable() {
        return mTransferable;
    }

    /** The serving settings that the order carries. */
    public static class Settings implements ServingSettings {
        /**
         * Gson fills both fields; a missing key leaves false and 0.
         */
        @SerializedName("enabled")
        public boolean enabled;
        @SerializedName("interval_millis")
        public long intervalMillis;

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public long getIntervalMillis() {
            return intervalMillis;
        }
    }
}
