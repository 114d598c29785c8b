/*
 * Names the columns of the track table as string constants. Extending BaseColumns adds the
 * standard _ID and _COUNT names, and the two names marked deprecated remain defined alongside the
 * rest.
 */
package com.peltelin.driver.sixtyfivenwrehe;

import android.provider.BaseColumns;

/**
 * 轨迹表的列名
 */
public interface TrackColumns extends BaseColumns {
    @Deprecated
    String STATUS = "status";
    String ORDER_Y = "o_y";
    String ORDER_R = "o_r";

    String LAT = "lat";
    String LNG = "lng";

    @Deprecated
    String MAP_EXTRA_MESSAGE_DATA = "map_extra_message_data";

    String DRIVER_ID = "driver_id";
    String TRACK_ID = "track_id";

    String DIRECTION = "direction";

    String AX = "ax";
    String AY = "ay";
    String AZ = "az";

    String SPEED = "speed";
    String ACCURACY = "accuracy";
    String GPS_TYPE = "gps_type";
    String GPS_TIME = "gps_time";
    String F_UPLOAD = "f_upload";

    String ORDER_P = "o_p";
    String UPLOAD_ID = "upload_id";
}
