/*
 * Declares a navigation map controller that extends NavigationBase. It groups calls to attach a
 * MapView, draw, show and measure routes from LatLng lists, move the camera, toggle flags such as
 * muted, paused or locked, and register navigation listeners and callbacks. The interface holds no
 * state and fixes no call order, so any order between attaching a view, drawing routes and tearing
 * down is left to implementations.
 */
package com.didi.map.sixtyfivefjhkvaq;

import com.didi.map.outer.map.MapInstance;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapOverlay;
import com.didi.map.outer.model.RouteStyle;
import com.didi.map.outer.model.RouteInfo;
import com.didi.navi.outer.NavigationBase;
import com.didi.navi.outer.navigation.NaviCallback;
import com.didi.navi.outer.navigation.NaviListener;
import com.didi.navi.outer.navigation.NaviRoute;
import com.didi.navi.outer.route.CompletionListener;

import java.util.List;

public interface NaviMapController extends NavigationBase {
    boolean isReady();

    /**
     * attachMapView and bindMapView have the same signature, and the interface alone does not tell
     * them apart.
     */
    void attachMapView(MapView mapView);

    /**
     * Takes the same points-and-styles pair as drawStyledRoute, so a styled route can be measured
     * from the inputs it is drawn with.
     */
    float measureRouteLength(List<LatLng> points, List<RouteStyle> styles);

    void setRoutePoints(List<LatLng> points);

    void clearRoute();

    void setRouteVisible(boolean visible);

    void setOverlay(MapOverlay overlay);

    void reset();

    boolean isActive();

    void setMuted(boolean muted);

    void setLineWidth(int width);

    /**
     * The only method here that takes a RouteData, the holder of segments, points, a count and a
     * name. It returns a NaviRoute, the type that setRouteSelected accepts.
     */
    NaviRoute buildRoute(RouteData routeData);

    void zoomIn();

    void pause();

    void resume();

    void setEnabled(boolean enabled);

    void setPaused(boolean paused);

    void setClickable(boolean clickable);

    void bindMapView(MapView mapView);

    LatLng getCenter();

    float getRouteLength(List<LatLng> points);

    boolean isLoaded();

    void finish();

    void release();

    boolean isNightMode();

    /**
     * Unlike animateTo, this call and setCameraLocked take the target MapInstance as a parameter.
     */
    void moveCamera(MapInstance map, LatLng target, float zoom);

    void setCameraLocked(MapInstance map, boolean locked);

    void animateTo(LatLng target, float zoom);

    boolean isRouteReady();

    void showOverview();

    void setAnimated(boolean animated);

    void setZoomLevel(int level);

    void addOverlay(MapOverlay overlay);

    RouteInfo getRouteInfo();

    int getMode();

    void setLocked(boolean locked);

    void setRouteSelected(NaviRoute route, boolean selected);

    void setNaviListener(NaviListener listener);

    void setNaviCallback(NaviCallback callback);

    void setCompletionListener(CompletionListener listener);

    void setTitle(String title);

    void hide();

    void drawPolyline(List<LatLng> points);

    void start();

    void drawStyledRoute(List<LatLng> points, List<RouteStyle> styles);

    boolean isNear(LatLng point);

    void setScreenPoint(int x, int y);

    void setMargins(int left, int top, int right, int bottom);

    void reload();

    void refresh();

    long getElapsedTime();

    void destroy();
}
