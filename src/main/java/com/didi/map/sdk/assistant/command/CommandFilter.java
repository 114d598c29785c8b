/*
 * Recognises assistant command ids: isKnownCommand matches a string against the constants grouped
 * in three nested holder classes. It answers true for navigation-screen, preparation-stage,
 * precise-filter and shutdown commands. The holders only supply compile-time constants, so a new
 * command must be both declared in a holder and added to the switch before it is accepted.
 */
package com.didi.map.sdk.assistant.command;

public class CommandFilter {

    /**
     * Returns true only when commandId exactly equals one of the fall-through cases ending at the
     * shutdown case; matching is case-sensitive, e.g. "navi_func_start" is known but
     * "NAVI_FUNC_START" is not.
     */
    public static boolean isKnownCommand(String commandId) {
        // A String switch calls hashCode and equals on the value, so commandId must be non-null; a
        // null id throws NullPointerException instead of returning false.
        switch (commandId) {
            // 导航特有命令
            case NaviCommands.POI_FUNC_START:
            case NaviCommands.FUNC_START:
            case NaviCommands.FUNC_STOP:
            case NaviCommands.VOICE_ON:
            case NaviCommands.VOICE_OFF:
            case NaviCommands.VOICE_MAX:
            case NaviCommands.ETA_FUNC_START:
            case NaviCommands.EDA_FUNC_START:
            case NaviCommands.VIEW_FULL:
            case NaviCommands.VIEW_PART:
            case NaviCommands.VIEW_SWITCH:
            case NaviCommands.BROADCAST_NEXT:
            case NaviCommands.ROUTE_SWITCH:
            case NaviCommands.POSITION_CORRECT:
            case NaviCommands.TRAFFIC_ON:
            case NaviCommands.TRAFFIC_OFF:
            case NaviCommands.MODE_SWITCH:

            // 导航准备时命令
            case SugCommands.SUG_FUNC_START:
            case SugCommands.SUG_EXA_FUNC_START:

            // 精确筛选命令
            case SugCommands.REC_FUNC_START:

            case SystemCommands.SHUTDOWN:
                return true;
            // The ignore command falls into the default branch, so it returns false just like any
            // unrecognised id.
            case SystemCommands.IGNORE:
            default:
                break;
        }
        return false;
    }

    /**
     * 导航地图界面特有命令
     */
    public static class NaviCommands {
        public static final String POI_FUNC_START = "navi_poi_func_start";
        public static final String FUNC_START = "navi_func_start";
        public static final String FUNC_STOP = "navi_func_stop";
        public static final String VOICE_ON = "navi_voice_on";
        public static final String VOICE_OFF = "navi_voice_off";
        public static final String VOICE_MAX = "navi_voice_max";
        /**
         * The eta and eda ids lack the navi_ prefix but are still accepted as navigation-screen
         * commands.
         */
        public static final String ETA_FUNC_START = "eta_func_start";
        public static final String EDA_FUNC_START = "eda_func_start";
        public static final String VIEW_FULL = "navi_view_full";
        public static final String VIEW_PART = "navi_view_part";
        public static final String VIEW_SWITCH = "navi_view_switch";
        public static final String BROADCAST_NEXT = "navi_broadcast_next";
        public static final String ROUTE_SWITCH = "navi_route_switch";
        public static final String POSITION_CORRECT = "navi_position_correct";
        public static final String TRAFFIC_ON = "navi_traffic_on";
        public static final String TRAFFIC_OFF = "navi_traffic_off";
        public static final String MODE_SWITCH = "navi_mode_switch";
    }

    /**
     * 导航准备阶段命令
     */
    public static class SugCommands {
        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";

        public static final String REC_FUNC_START = "rec_func_start";
    }

    /**
     * 系统特有命令
     */
    public static class SystemCommands {
        public static final String SHUTDOWN = "shutdown";
        public static final String IGNORE = "ignore";
        /**
         * The two exception ids are not in isKnownCommand's switch, so they are reported as
         * unknown.
         */
        public static final String EXCEPTION = "exception";
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";
    }

}
