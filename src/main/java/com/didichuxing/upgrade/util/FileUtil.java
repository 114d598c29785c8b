/*
 * Handles the upgrade's files: makes them under the app's files/upgrade folder, checks them by
 * MD5, builds a new apk from the installed one plus a bsdiff patch, and keeps the finished apk's
 * path in private preferences. Failures are logged and turned into false, null or a deleted target
 * rather than thrown.
 */
package com.didichuxing.upgrade.util;

import android.content.Context;

import org.apache.commons.compress.compressors.CompressorException;

import io.sigpipe.jbsdiff.InvalidHeaderException;
import io.sigpipe.jbsdiff.Patch;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 升级文件工具
 */
public class FileUtil {
    private static final String TAG = "UpgradeSDK_File";
    private static final String PREFS = "upgrade_sdk";
    private static final String KEY_APK_PATH = "apk_path";

    /**
     * 保存下载好的 apk 路径
     */
    public static void saveApkPath(Context context, String path) {
        // apply() writes in the background; a new path replaces the one saved before.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_APK_PATH, path).apply();
    }

    /**
     * Whether the file's MD5 (hex, any case) is {@code md5}; false for a missing file or md5.
     */
    public static boolean checkMd5(String md5, File file) {
        if (md5 == null || file == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // The digest is fed chunk by chunk, so a large apk is never held whole in memory here.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            // BigInteger with signum 1 reads the digest as positive and %032x pads to 32 digits,
            // so a digest starting with byte 0x0a gives "0a…" rather than "a…".
            return md5.equalsIgnoreCase(String.format("%032x", new BigInteger(1, digest.digest())));
        } catch (IOException | NoSuchAlgorithmException e) {
            UpgradeLog.e(TAG, "md5: " + e);
            return false;
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * An empty file of that name in the app's upgrade folder (kept if it is there); null when it
     * cannot be made.
     */
    public static File createFile(Context context, String name) {
        File dir = new File(context.getFilesDir(), "upgrade");
        File file = new File(dir, name);
        try {
            dir.mkdirs();
            // createNewFile returns false for an existing file, which is still returned; a missing
            // folder shows up here as an IOException, giving null.
            file.createNewFile();
            return file;
        } catch (IOException e) {
            UpgradeLog.e(TAG, "create " + file + ": " + e);
            return null;
        }
    }

    /**
     * 旧 apk（本应用安装包）加 bsdiff 补丁合成新 apk；失败时不留下目标文件
     */
    public static void applyPatch(Context context, File patch, File target) {
        try (OutputStream out = new FileOutputStream(target)) {
            // Both the installed apk and the patch are read whole into memory before patching.
            Patch.patch(readBytes(new File(context.getPackageCodePath())), readBytes(patch), out);
        } catch (IOException | CompressorException | InvalidHeaderException e) {
            UpgradeLog.e(TAG, "patch: " + e);
            // Removes the partly written output so a failed patch leaves no target file.
            deleteFile(target);
        }
    }

    private static byte[] readBytes(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return bytes;
    }
}
