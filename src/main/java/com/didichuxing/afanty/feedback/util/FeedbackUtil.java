/*
 * Helpers for number and byte-size formatting, toasts on the application context, and a host check
 * for WebView pages. isTrustedWebView reads the page URL and passes it to isTrustedUrl, which
 * parses it with java.net.URI and adds an http scheme when none is given. It accepts the URL only
 * when its host equals a listed domain or ends with a dot followed by one.
 */
package com.didichuxing.afanty.feedback.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FeedbackUtil {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 四舍五入保留2位小数
     */
    public static String formatDouble(double number) {
        // Going through the decimal string keeps the shown digits: 1.005 becomes "1.005" and
        // rounds half up to "1.01", and toPlainString avoids exponent form; NaN or infinity throws
        // NumberFormatException.
        BigDecimal decimal = new BigDecimal("" + number);

        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);

        return decimal.toPlainString();
    }

    public static String formatSize(long size) {
        // Picks the largest binary unit that gives a value of at least 1: 1536 is under 1 MB, so
        // it yields formatDouble(1.5) + "KB", which is "1.50KB", while 500 gives "500B".
        double num = size * 1.0;
        double unitK = 1024.0;
        double unitM = unitK * unitK;
        double unitG = unitM * unitK;

        double filesize = num / unitK;
        // Any negative size also lands here and prints in bytes, e.g. "-2048B".
        if (filesize < 1) {
            return size + "B";
        }

        filesize = num / unitM;
        if (filesize < 1) {
            return formatDouble(num / unitK) + "KB";
        }

        filesize = num / unitG;
        if (filesize < 1) {
            return formatDouble(num / unitM) + "MB";
        }

        return formatDouble(num / unitG) + "GB";
    }

    public static void showToast(String msg) {
        // Uses the application context, so no Activity is needed; Toast.makeText must run on a
        // thread that has a Looper.
        Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    private static List<String> trustedDomains;

    /**
     * <p>	校验webView当前的地址是否安全</p>
     */
    public static boolean isTrustedWebView(WebView webView) {

        // getUrl gives the page now shown, after any redirects. It must be called on the
        // WebView's UI thread.
        if (webView != null) {
            String url = webView.getUrl();

            FeedbackLog.info("validateUrl:"+ url);
            if (isTrustedUrl(url)) {
                FeedbackLog.info("validateUrl:true");
                return true;
            }
        }
        FeedbackLog.info("validateUrl:false");
        return false;
    }

    /**
     * Builds a fresh list on each call and also stores it in trustedDomains, so every isTrustedUrl
     * call allocates the list anew.
     */
    private static List<String> getTrustedDomains() {
        trustedDomains = new ArrayList<String>();
        trustedDomains.add("car-forum.example");
        trustedDomains.add("cmbchina.com");
        trustedDomains.add("shared.bikeshare.example");
        trustedDomains.add("short-link.example");
        trustedDomains.add("food-delivery.example");
        trustedDomains.add("mobility.example");
        trustedDomains.add("ride-share.example");
        trustedDomains.add("travel-group.example");
        trustedDomains.add("transport-intl.example");
        trustedDomains.add("developer-portal.example");
        trustedDomains.add("wallet-service.example");
        trustedDomains.add("car-market.example");
        trustedDomains.add("business-portal.example");
        trustedDomains.add("assets-cdn.example");
        trustedDomains.add("cab-hailing.example");
        trustedDomains.add("assets.carpool-service.example");
        trustedDomains.add("toll-service.example");
        trustedDomains.add("graph.qq.com");
        trustedDomains.add("portal.tech-corp.example");
        trustedDomains.add("quick-cab.example");
        trustedDomains.add("partner.bikeshare.example");
        trustedDomains.add("partner.bikeshare.example");
        trustedDomains.add("testing.bikeshare.example");
        trustedDomains.add("render-pre.alipay.com");
        trustedDomains.add("render.alipay.com");
        trustedDomains.add("research-center.example");
        trustedDomains.add("short.mobility.example");
        trustedDomains.add("trial.tech-corp.example");
        trustedDomains.add("carpool-service.example");
        trustedDomains.add("payments-hub.example");
        trustedDomains.add("car-services.example");
        trustedDomains.add("tech-corp.example");
        trustedDomains.add("notes-site.example");
        trustedDomains.add("shuttle-bus.example");
        trustedDomains.add("insurance-partner.example");
        trustedDomains.add("zmxy.com.cn");
        return trustedDomains;
    }

    public static boolean isTrustedUrl(String url) {
        for (String tmp : getTrustedDomains()) {
            try {
                // Parsing sits inside the loop, so a null or malformed URL throws on the first
                // pass and the catch returns false.
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host)) {
                    final String domain = tmp.toLowerCase();
                    final String urlStr = host.toLowerCase();
                    // The added dot keeps suffix matches on label boundaries:
                    // "m.ride-share.example" matches "ride-share.example" but
                    // "xride-share.example" does not; both sides are lowercased first.
                    if (urlStr.endsWith("." + domain) || urlStr.equals(domain)) {
                        return true;
                    }
                } else {
                    // A URL with no host, such as "mailto:x", is rejected at once without checking
                    // the remaining domains.
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

}
