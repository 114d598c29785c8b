package com.didi.common.navigation.callback.panel;

import android.graphics.drawable.Drawable;

import com.didi.common.navigation.data.EventInfo;
import com.didi.common.navigation.data.RouteInfo;
import com.didi.common.navigation.data.TipInfo;

/**
 * Display surface for the navigation panel. Most elements have a setter, a visibility toggle and a
 * matching hide method. reset and setPanelState act on the whole panel rather than on one element.
 */
public interface PanelView {
    void setEventInfo(EventInfo data);
    void setSegments(int type, long[] offsets);
    void setCongestion(int type);
    void setCongestionText(String text);
    void setCongestionVisible(boolean show);
    void setGuideText(String text);
    void setGuideIcon(int type);
    void setGuideImage(String iconName, Drawable image);
    void setGuideVisible(boolean show);
    void setLaneText(String content);
    void setTipText(String content);
    void setLaneVisible(boolean show);
    void setLaneIndex(int type);
    void setTipWithIcon(String text, Drawable icon);
    void setTipWithLevel(String text, int level);
    void setTipWithType(String browseRoute, TipInfo subscribe);
    void setLoading(boolean show);
    void setProgressVisible(boolean is);
    void setRouteInfo(RouteInfo data);
    void setPanelState(boolean show, boolean smooth);
    void setProgress(int percent);
    void showPanel();
    void showArrival();
    void hideRoute();
    void hideEvent();
    void hideProgress();
    void hideLoading();
    void hideInfo();
    void hideGuide();
    void hideLane();
    void hideCongestion();
    void hideSegments();
    void hideTip();
    void reset();
    void onSetDistanceToNextEvent(int distance);
}
