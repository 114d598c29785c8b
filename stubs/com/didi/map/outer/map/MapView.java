/*
 * Stand-in for the map SDK's map view (outside code): the view a map is drawn in; here an empty
 * frame.
 */
package com.didi.map.outer.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }
}
