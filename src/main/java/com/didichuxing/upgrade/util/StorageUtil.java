package com.didichuxing.upgrade.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * 存储空间工具
 */
public class StorageUtil {

    /**
     * Whether the data partition has more than {@code bytes} free for the app.
     */
    public static boolean hasEnoughSpace(long bytes) {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() > bytes;
    }
}
