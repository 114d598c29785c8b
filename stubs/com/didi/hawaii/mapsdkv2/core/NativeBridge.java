/*
 * Stand-in for the map engine's native renderer behind its JNI gateway (outside code): it keeps
 * the markers it is given, by id, with the state they are drawn with, and answers their screen
 * rectangles (on the world map at zoom 0) and bounds. Calls for an unknown id do nothing.
 */
package com.didi.hawaii.mapsdkv2.core;

import com.didi.hawaii.mapsdkv2.common.ProjectionUtil;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import java.util.HashMap;
import java.util.Map;

public class NativeBridge {

    /** A marker as the renderer holds it. */
    public static final class MarkerState {
        public double lat, lng;
        public String icon;
        public float anchorX, anchorY, scaleX, scaleY, offsetX, offsetY, rotation, alpha;
        public int width, height, zIndex;
        public boolean visible;
        public LatLngBounds bounds;
        /** A screen position that replaces the geographic one, when set. */
        public DoublePoint pixel;
    }

    private final Map<Integer, MarkerState> markers = new HashMap<>();
    private int nextId;

    public synchronized int addMarker(double lat, double lng, String icon, float anchorX, float anchorY,
            float scaleX, float scaleY, float offsetX, float offsetY, int width, int height, float rotation,
            boolean flat, boolean clickable, boolean collision, boolean fixed, boolean pinned, boolean removable,
            int zIndex, float alpha, boolean visible, boolean hasBounds, LatLngBounds bounds) {
        MarkerState marker = new MarkerState();
        marker.lat = lat;
        marker.lng = lng;
        marker.icon = icon;
        marker.anchorX = anchorX;
        marker.anchorY = anchorY;
        marker.scaleX = scaleX;
        marker.scaleY = scaleY;
        marker.offsetX = offsetX;
        marker.offsetY = offsetY;
        marker.width = width;
        marker.height = height;
        marker.rotation = rotation;
        marker.zIndex = zIndex;
        marker.alpha = alpha;
        marker.visible = visible;
        marker.bounds = hasBounds ? bounds : null;
        markers.put(nextId, marker);
        return nextId++;
    }

    public synchronized MarkerState getMarker(long id) {
        return markers.get((int) id);
    }

    /** The marker of an id; for an unknown id a detached state, so that changing it does nothing. */
    private MarkerState marker(long id) {
        MarkerState marker = getMarker(id);
        return marker != null ? marker : new MarkerState();
    }

    public synchronized void removeMarker(int id) {
        markers.remove(id);
    }

    public synchronized void updateMarker(int id, double lat, double lng, String icon, float anchorX, float anchorY,
            float offsetX, float offsetY, float rotation, float alpha, int zIndex, int priority, float scaleX,
            float scaleY, boolean flat, boolean sticky, boolean clickable, boolean collision, boolean visible,
            boolean pinned, int type, int level, boolean fixed, Object tag) {
        MarkerState marker = marker(id);
        setMarkerPosition(id, lat, lng);
        setMarkerAnchor(id, icon, anchorX, anchorY);
        setMarkerOffset(id, offsetX, offsetY);
        setMarkerScale(id, scaleX, scaleY);
        marker.rotation = rotation;
        marker.alpha = alpha;
        marker.zIndex = zIndex;
        marker.visible = visible;
    }

    public synchronized void setMarkerVisible(long id, boolean visible) {
        marker(id).visible = visible;
    }

    public synchronized void setMarkerAlpha(int id, float alpha) {
        marker(id).alpha = alpha;
    }

    public synchronized void setMarkerRotation(int id, float rotation) {
        marker(id).rotation = rotation;
    }

    public synchronized void setMarkerOffset(int id, float x, float y) {
        MarkerState marker = marker(id);
        marker.offsetX = x;
        marker.offsetY = y;
    }

    public synchronized void setMarkerScale(int id, float x, float y) {
        MarkerState marker = marker(id);
        marker.scaleX = x;
        marker.scaleY = y;
    }

    public synchronized void setMarkerPosition(int id, double lat, double lng) {
        MarkerState marker = marker(id);
        marker.lat = lat;
        marker.lng = lng;
        marker.pixel = null;
    }

    public synchronized void setMarkerPixelPosition(int id, int x, int y) {
        MarkerState marker = marker(id);
        marker.pixel = new DoublePoint();
        marker.pixel.x = x;
        marker.pixel.y = y;
    }

    public synchronized void setMarkerSize(int id, int width, int height) {
        MarkerState marker = marker(id);
        marker.width = width;
        marker.height = height;
    }

    public synchronized void setMarkerIcon(int id, String icon) {
        marker(id).icon = icon;
    }

    public synchronized void setMarkerAnchor(int id, String icon, float x, float y) {
        MarkerState marker = marker(id);
        marker.icon = icon;
        marker.anchorX = x;
        marker.anchorY = y;
    }

    /** The icon drawn stretched over a geographic rectangle. */
    public synchronized void setMarkerBoundsIcon(int id, LatLngBounds bounds, String icon) {
        MarkerState marker = marker(id);
        marker.bounds = bounds;
        marker.icon = icon;
    }

    /** The rectangle given to the icon, or the marker's point when it has none; null for no marker. */
    public synchronized LatLngBounds getMarkerBounds(int id) {
        MarkerState marker = markers.get(id);
        if (marker == null) {
            return null;
        }
        LatLng point = new LatLng(marker.lat, marker.lng);
        return marker.bounds != null ? marker.bounds : new LatLngBounds(point, point);
    }

    /** Left, top, right and bottom of the drawn icon; all 0 when it is hidden or unknown. */
    public synchronized void getMarkerRect(int id, float[] out) {
        MarkerState marker = markers.get(id);
        if (marker == null || !marker.visible) {
            out[0] = out[1] = out[2] = out[3] = 0;
            return;
        }
        DoublePoint p = marker.pixel != null ? marker.pixel
                : ProjectionUtil.toPoint(new LatLng(marker.lat, marker.lng), null);
        float width = marker.width * marker.scaleX;
        float height = marker.height * marker.scaleY;
        out[0] = (float) p.x - marker.anchorX * width + marker.offsetX;
        out[1] = (float) p.y - marker.anchorY * height + marker.offsetY;
        out[2] = out[0] + width;
        out[3] = out[1] + height;
    }
}
