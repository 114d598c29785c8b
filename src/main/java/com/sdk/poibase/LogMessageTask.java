/*
 * Delivers one queued log line on the main thread. It joins the timestamp, text and throwable
 * text, then passes them to whatever listener LogFacade holds at that time.
 */
package com.sdk.poibase;

final class LogMessageTask implements Runnable {

    final String timestamp;
    final String message;
    final String throwableText;

    LogMessageTask(String timestamp, String message, String throwableText) {
        this.timestamp = timestamp;
        this.message = message;
        this.throwableText = throwableText;
    }

    @Override
    public void run() {
        if (LogFacade.listener != null) {
            LogFacade.listener.onLog(timestamp + message + throwableText);
        }
    }
}
