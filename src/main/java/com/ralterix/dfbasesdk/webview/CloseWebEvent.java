package com.ralterix.dfbasesdk.webview;

/**
 * Asks the web page on screen to close.
 */
public class CloseWebEvent {
}
