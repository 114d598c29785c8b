/*
 * Collects string constants used as parameter names, plus a file provider name suffix and the
 * UTF-8 charset name. The values are plain literals, so the same text can appear under two
 * constant names.
 */
package com.didichuxing.afanty.feedback.util;

public class ParamKeys {

    public static final String KEY_CCC = "ccc";

    /**
     * logcat
     */
    public static final String KEY_LOGCAT = "logcat";

    public static final String KEY_SS = "ss";

    public static final String KEY_B = "b";
    /**
     * 用户id
     */
    public static final String KEY_UID = "uid";
    public static final String KEY_HUIDUID = "huiduid";
    /**
     * 手机IMSI
     */
    public static final String KEY_IMSI = "imsi";
    public static final String KEY_SMI = "smi";

    /**
     * 城市Id
     */
    public static final String KEY_CITY_ID = "cityId";

    public static final String KEY_PCC = "pcc";

    public static final String KEY_RID = "rid";
    public static final String KEY_MSGID = "msgid";

    /**
     * Begins with a dot, so concatenating it after another name forms a dotted name.
     */
    public static final String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";

    public static final String KEY_PT = "pt";

    /**
     * A charset name rather than a parameter name, usable wherever a String charset name is
     * expected.
     */
    public static final String CHARSET_UTF8 = "UTF-8";

    public static final String KEY_MI = "mi";

    public static final String KEY_BUSINESS_ID = "businessId";

    public static final String KEY_NAV = "nav";

    public static final String KEY_OMEGASDK	= "omegasdk";

    public static final String KEY_AN = "an";

    public static final String KEY_AV = "av";

    /**
     * 	手机os版本号
     */
    public static final String KEY_OV = "ov";

    /**
     * 语言，格式如简体中文--zh-CN、繁体中文--zh-HK
     */
    public static final String KEY_LANG = "lang";
    
    /**
     * os版本对应的版本号
     */
    public static final String KEY_OVN = "ovn";

    public static final String KEY_OID = "oid";
    /**
     * Holds the same literal as KEY_OID, so writing a map entry under either constant replaces the
     * value stored under the other.
     */
    public static final String KEY_OID_LEGACY = "oid";

    public static final String KEY_AVN = "avn";

    public static final String KEY_M = "m";

    public static final String KEY_CARRIER = "carrier";

    public static final String KEY_CUSTOM_INFO = "custom_info";

    public static final String KEY_OT = "ot";

    public static final String KEY_NT = "nt";

    /**
     * 是否是debug用户
     */
    public static final String KEY_IS_DEBUG = "isDebug";

    public static final String KEY_SI = "si";

    public static final String KEY_SEQ = "seq";

    public static final String KEY_F_SEQ = "f_seq";

    /**
     * 屏幕截图
     */
    public static final String KEY_SCREENSHOTS= "screenshots";

}
