package com.didi.common.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.sixtyfivebgjlulup;
import com.didichuxing.apollo.sdk.Apollo;

/**
 * Chooses the map vendor from the host app's package name. Some choices depend on remote toggles
 * looked up through Apollo by the string keys below.
 */
public class MapVendorUtil {
    private static final String NAVI_FEATURE_KEY        = "NAVI_FEATURE";
    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String MAP_TYPE_TOGGLE         = "didimap_android_map_type_toggle";
    private static final String MAP_TYPE_KEY         = "map_type";
    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String HWI_NAVI_BOBAO_TOGGLE   = "didimap_android_hwi_navi_bobao_toggle";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String SOFA_DRIVER_MAP_TOGGLE  = "sofa_driver_didi_map";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String GSUI_HK_PACKAGE = "com.garvidor.didi.gsui.hk";
    private static final String GSUI_JP_PACKAGE = "com.garvidor.didi.gsui.jp";
    private static final String GSUI_TW_PACKAGE="com.garvidor.didi.gsui.tw";
    private static final String DRIVER_AU_PACKAGE="com.didiglobal.driver.au";
    private static final String PAX_PACKAGE="com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE="com.app99.driver";
    private static final String DIDIGLOBAL_DRIVER_PACKAGE="com.didiglobal.driver";
    private static final String SHARETRACK_PACKAGE="com.didi.sharetrack";

    private static final String TENCENT_VENDOR = "tencent";

    private static final String DIDIGLOBAL_NAME="didiglobal";
    private static final String DIDI_NAME="didi";
    private static final String HUAXIAOZHU_RIDER_PACKAGE = "com.huaxiaozhu.rider";
    private static final String HUAXIAOZHU_DRIVER_PACKAGE = "com.huaxiaozhu.driver";
    private static final String DIDI_PROVIDER_PACKAGE = "com.didichuxing.provider";

    /**
     * Branches are checked top to bottom, and the first match wins. A package that is not listed
     * falls back to defVendor, and so does a null context or a null application context.
     */
    public static MapVendor resolveVendor(MapVendor defVendor, Context context) {
        // Starts empty so the equals checks never see null. An empty name matches no branch, and
        // indexOf on it returns -1.
        String pkgName = "";
        if(context != null){
            if(context.getApplicationContext() != null){
                pkgName = context.getApplicationContext().getPackageName();
            }
        }
        // Rider app: GOOGLE is kept only when it was already the default. Every other default,
        // DMAP_ONLY included, becomes DIDI.
        if(pkgName.equals(HUAXIAOZHU_RIDER_PACKAGE)){
            if(defVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }

            if(defVendor == MapVendor.DMAP_ONLY){
                return MapVendor.DIDI;
            }

            return MapVendor.DIDI;
        } else if(pkgName.equals(HUAXIAOZHU_DRIVER_PACKAGE)){
            // Driver app: the result depends only on this toggle, and defVendor is ignored.
            sixtyfivebgjlulup driverMapToggle = Apollo.getToggle(NEW_MAP_TYPE_TOGGLE);

            if(driverMapToggle.allow()){
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if(DIDI_PROVIDER_PACKAGE.equals(pkgName)) {
            // Provider app: the result is DIDI when allow() on this toggle returns
            // true; otherwise defVendor is kept.
            sixtyfivebgjlulup sofaDriverMapToggle = Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE);
            if(sofaDriverMapToggle.allow()) {
                return MapVendor.DIDI;
            }

            return defVendor;
        }else if(PAX_PACKAGE.equals(pkgName)){
            return MapVendor.GOOGLE;
        }else if(APP99_DRIVER_PACKAGE.equals(pkgName)){
            return MapVendor.GOOGLE;
        }else if(GSUI_TW_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        }else if(DEMO_PACKAGE.equals(pkgName)) {
            return MapVendor.DIDI;
        }else if(GSUI_JP_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        }else if(GSUI_HK_PACKAGE.equals(pkgName)) {
            return MapVendor.DIDI;
        }else if(DEMO_PACKAGE.equals(pkgName)) {
            return MapVendor.DIDI;
        }else if(DEMO_TW_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        }else if(DEMO_JP_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        }else if(DEMO_HK_PACKAGE.equals(pkgName)) {
            return MapVendor.DIDI;
        }else if(DIDIGLOBAL_DRIVER_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        }else if(DEMO_GLOBAL_PACKAGE.equals(pkgName)) {
            return MapVendor.GOOGLE;
        }else if(DRIVER_AU_PACKAGE.equals(pkgName)){
            return MapVendor.GOOGLE;
        }else if(pkgName.indexOf(DIDIGLOBAL_NAME)>0){
            return MapVendor.GOOGLE;
        }else if(SHARETRACK_PACKAGE.equals(pkgName)){
            return MapVendor.DIDI;
        }

        return defVendor;
    }

    /**
     * 获取地图类型开关的状态值
     * @return 开关的状态值
     */
    public static boolean isMapTypeToggleEnabled(){
        // The toggle is looked up again on every call; nothing is cached here.
        return Apollo.getToggle(MAP_TYPE_TOGGLE).allow();
    }

    /**
     *
     * @return 导航特性参数，若开关未打开则返回 ""
     */
    public static String getNaviFeature(){
        String navi = "";
        sixtyfivebgjlulup toggle = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        if(toggle.allow() ){
            // The stored value is cast to String, so a non-String value under NAVI_FEATURE_KEY
            // throws ClassCastException.
            navi = (String) toggle.sixtyfiveglntfxsmb().sixtyfiveuzlyyhuzs(NAVI_FEATURE_KEY, "");
        }
        return navi;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isGoogleTileEnabled(Context context) {
        // A null context yields false before any toggle lookup.
        if (context == null) {
            return false;
        }
        String pkgName = "";
        if (context != null && context.getApplicationContext() != null){
            pkgName = context.getApplicationContext().getPackageName();
        }

        // Only the rider app consults the tile toggle; every other package gets false.
        if (pkgName.equals(HUAXIAOZHU_RIDER_PACKAGE)){
            return Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).allow();
        }
        return false;
    }
}
