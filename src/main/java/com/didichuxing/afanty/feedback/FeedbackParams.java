/*
 * Keeps the inputs shared by feedback requests as static state: language code constants, a
 * caller-supplied LanguageProvider and a map of extra parameters. The provider field is public and
 * stays null until it is set, here or through FeedbackConfig. setExtraParams replaces the extra
 * parameters wholesale, and getExtraParams hands out the stored map itself.
 */
package com.didichuxing.afanty.feedback;

import java.util.HashMap;
import java.util.Map;

/**
 * 反馈服务参数
 */
public class FeedbackParams {

    /**
     * <p>	语言code-中文</p>
     */
    public static final String LANG_ZH_CN = "zh-CN";
    /**
     * <p>	语言code-繁体</p>
     */
    public static final String LANG_ZH_HK = "zh-HK";
    /**
     * <p>	语言code-台湾</p>
     */
    public static final String LANG_ZH_TW = "zh-TW";
    /**
     * <p>	语言code-英文</p>
     */
    public static final String LANG_EN_US = "en-US";
    /**
     * <p>	语言code-葡萄牙</p>
     */
    public static final String LANG_PORTUGAL = "portugal";


    /**
     * <p>	用户自定义的额外参数</p>
     */
    private static Map<String, Object> extraParams = new HashMap<>();
    /**
     * <p>	全局语言提供器,用于根据业务情况提供当前使用的语言</p>
     */
    public static LanguageProvider languageProvider;

    /**
     * <p>	语言提供器</p>
     */
    public interface LanguageProvider {

        String getLanguage();
    }

    /**
     * <p>	设置额外参数，会替换之前设置的内容</p>
     *
     * @param callbackParams 额外参数，为空时清空
     */
    public static void setExtraParams(Map<String, Object> callbackParams) {
        // Clearing first means a null or empty argument leaves the map empty: after {a=1} and then
        // null, the map is {}.
        extraParams.clear();
        if (callbackParams != null && !callbackParams.isEmpty()) {
            extraParams.putAll(callbackParams);
        }
    }
    /**
     * <p>	获取额外参数</p>
     */
    public static Map<String, Object> getExtraParams() {
        return extraParams;
    }

}
