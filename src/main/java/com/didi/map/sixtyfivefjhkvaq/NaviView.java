/*
 * Declares a navigation view that extends NavigationBase and is broader than the controller
 * interface. Besides route drawing, length measurement and camera calls, it exposes many
 * visibility, mode and state flags, plus a setter for each of several listener types. Drawing and
 * measuring come in families that share a LatLng list and a RouteStyle list and differ by an added
 * line width or progress callback. Two nested interfaces let implementations report drawing
 * progress as a float and a result as a success flag with a NaviRoute. The interface keeps no
 * state and fixes no call order.
 */
package com.didi.map.sixtyfivefjhkvaq;

import com.didi.map.navi.callback.DataListener;
import com.didi.map.navi.callback.MapListener;
import com.didi.map.navi.callback.StateListener;
import com.didi.map.navi.callback.ViewListener;
import com.didi.map.outer.map.MapInstance;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapOverlay;
import com.didi.map.outer.model.RouteStyle;
import com.didi.map.outer.model.RouteInfo;
import com.didi.navi.outer.NavigationBase;
import com.didi.navi.outer.navigation.GuidanceListener;
import com.didi.navi.outer.navigation.NaviEventListener;
import com.didi.navi.outer.navigation.NaviListener;
import com.didi.navi.outer.navigation.NaviRoute;
import com.didi.navi.outer.navigation.RouteCallback;
import com.didi.navi.outer.navigation.RouteOptions;
import com.didi.navi.outer.route.CompletionListener;
import com.didi.navi.outer.route.RouteTask;

import java.util.List;

public interface NaviView extends NavigationBase {

    void bindView(MapView mapView);

    void reset();

    void setLockedAndVisible(boolean locked, boolean visible);

    void pauseAnimation();

    void attachView(MapView mapView);

    void moveCamera(MapInstance map, LatLng target, float zoom);

    void setCameraLocked(MapInstance map, boolean locked);

    void animateTo(LatLng target, float zoom);

    void setRouteSelected(NaviRoute route, boolean selected);

    void drawPolyline(List<LatLng> points);

    /**
     * Registers the nested ResultCallback, whose onResult pairs a success flag with a NaviRoute.
     * Which operation triggers it is left to the implementation.
     */
    void setCallback(ResultCallback callback);

    /**
     * computeLength, computeLengthWithStyle and getLength mirror the parameters of the drawing
     * methods, so a length can be taken from the same inputs a route is drawn with.
     */
    float computeLength(List<LatLng> points, List<RouteStyle> styles);

    void drawStyledRoute(List<LatLng> points, List<RouteStyle> styles);

    void setSegments(List<LatLng> segments);

    void setRoutePoints(List<LatLng> points);

    NaviRoute getSession();

    void setSelectable(boolean selectable);

    void flush();

    int getOffset(int left);

    void setLabel(String label);

    void setMode(int mode);

    /**
     * Marked deprecated, so callers get a compiler warning, and the interface names no
     * replacement.
     */
    @Deprecated
    void setPaused(boolean paused);

    boolean isLoading();

    void setEnabled(boolean enabled);

    void setMapListener(MapListener listener);

    void setViewListener(ViewListener listener);

    void setStateListener(StateListener listener);

    void setDataListener(DataListener listener);

    void setNaviListener(NaviListener listener);

    void setShown(boolean shown);

    void setAlpha(int alpha);

    long getStartTime();

    long getTimestamp();

    void update();

    boolean isIndexValid(int index);

    void setOverlay(MapOverlay overlay);

    void addOverlay(MapOverlay overlay);

    void setHidden(boolean hidden);

    void setBoundsRect(int left, int top, int right, int bottom);

    void setRouteListener(RouteOptions routeListener);

    void setTitle(String title);

    void setLoop(boolean loop);

    void setScale(float scale);

    void setGuidanceListener(GuidanceListener listener);

    void recycle();

    void setActive(boolean active);

    int getZoom();

    void setEventListener(NaviEventListener callback);

    void setRefreshEnabled(boolean enabled);

    boolean isSessionAt(int index);

    void setIndex(int index);

    boolean isReleased();

    /**
     * setData and setPayload both take a raw byte array, and their signatures alone do not
     * distinguish them.
     */
    void setData(byte[] bytes);

    void setRouteCallback(RouteCallback routeCallback);

    void show();

    void setRouteStateListener(RouteTask taskCallback);

    LatLng getPosition();

    boolean isExpanded();

    void setCenter(LatLng center);

    void setAutoPlay(boolean autoPlay);

    /**
     * The only draw call with progress reporting: it takes the nested ProgressCallback on top of
     * points, styles and a line width.
     */
    void drawStyledRouteWithCallback(List<LatLng> points, List<RouteStyle> styles, int lineWidth, ProgressCallback callback);

    boolean isSelected();

    void clearAll();

    void toggle();

    void setNightMode(boolean nightMode);

    void setPayload(byte[] bytes);

    boolean isShown();

    void dismiss();

    void setHighlighted(boolean highlighted);

    boolean isVisible();

    int getWidth();

    void setCompletionListener(CompletionListener onFinishrCallback);

    long getDuration();

    /**
     * Same inputs as drawStyledRoute plus an explicit line width, matching computeLengthWithStyle
     * below.
     */
    void drawStyledRouteWithWidth(List<LatLng> points, List<RouteStyle> styles, int lineWidth);

    float getLength(List<LatLng> points);

    void setUseCache(boolean useCache);

    boolean isAnimating();

    void clear();

    void setPadding(int padding);

    void refreshView();

    void destroy();

    int getLevel(int level);

    boolean isValid();

    void setSize(int size1, int size2);

    float computeLengthWithStyle(List<LatLng> points, List<RouteStyle> styles, int lineWidth);

    void invalidate();

    void setSticky(boolean sticky);

    void setLocked(boolean locked);

    RouteInfo getRouteInfo();

    void setDraggable(boolean draggable);

    void setPath(List<LatLng> crossareaPoints);

    String getTag();

    boolean isNightMode();

    void pause();

    boolean isNear(LatLng naviPoint);

    /**
     * Receives drawing progress as a float. This interface fixes neither its range nor how often
     * it fires.
     */
    public interface ProgressCallback {

        void onProgress(float progress);
    }

    /**
     * Delivers an outcome in one call as a success flag together with a NaviRoute, for receivers
     * registered through setCallback.
     */
    public interface ResultCallback {

        void onResult(boolean success, NaviRoute route);
    }

}
