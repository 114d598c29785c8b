/*
 * Exercises the upgrade SDK against a stub server that serves version checks, full apks and
 * patches. Before each test the app's package file is saved and overwritten with the old apk, so
 * that build counts as installed; after each test the saved bytes are written back. The download
 * helper records every DownloadCallback call as a string and waits for a terminal one. The tests
 * then check the order of those strings, the files produced, the reported events and the toasts of
 * a forced check.
 */
package com.didichuxing.upgrade.sixtyfivenwrehe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.didichuxing.omega.sdk.EventTracker;
import com.didichuxing.upgrade.bean.UpgradeInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Await;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * Old and new apk fixtures: patching the old one must give the new one byte for byte.
     */
    private static final Path OLD_APK = Paths.get("stubs/data/upgrade/driver-140165.apk");
    private static final Path NEW_APK = Paths.get("stubs/data/upgrade/driver-140200.apk");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Callbacks may be added from the download's thread while Await reads the list, hence a
     * copy-on-write list.
     */
    private final List<String> told = new CopyOnWriteArrayList<>();
    private StubServer server;
    /** The app's own package code (the resources that the other tests load), put back after the test. */
    private byte[] appCode;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Saved before it is overwritten, because the other tests load their resources from this
        // file.
        appCode = Files.readAllBytes(Paths.get(app.getPackageCodePath()));
        installedApk(OLD_APK);
        // Registers block counts for the data directory with the StatFs shadow, so a storage query
        // on it returns figures.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Files.write(Paths.get(app.getPackageCodePath()), appCode);
    }

    private void installedApk(Path apk) throws Exception {
        File installed = new File(app.getPackageCodePath());
        // The parent folder may not exist yet, so it is made before the copy.
        installed.getParentFile().mkdirs();
        Files.copy(apk, installed.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static String md5(Path file) throws Exception {
        // BigInteger drops leading zeros, so %032x pads the hex back to 32 digits; without it, a
        // digest starting with 0x0a would print only 31 characters.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file))));
    }

    private void download(UpgradeInfo info) throws Exception {
        DownloadManager.getInstance().startDownload(app, info, new DownloadCallback() {
            public void onStart() { told.add("start"); }
            public void onProgress(int percent) { told.add("progress " + percent); }
            public void onDownloadFinished() { told.add("finished"); }
            public void onError(int code, String msg) { told.add("error " + code); }
            public void onVerifyStart() { told.add("verify"); }
            public void onFailed(int code) { told.add("failed " + code); }
            public void onComplete(File file) { told.add("complete " + file); }
        });
        // The wait ends on complete, failed or error, whichever comes first.
        Await.until(() -> told.stream().anyMatch(s -> s.startsWith("complete") || s.startsWith("failed") || s.startsWith("error")));
    }

    /**
     * A full-apk download of the new build, checked against the md5 passed in.
     */
    private UpgradeInfo fullApk(String md5) {
        UpgradeInfo info = new UpgradeInfo();
        info.isFullApk = true;
        info.downloadUrl = server.url() + "/upgrade/apk?version=140200";
        info.apkMd5 = md5;
        return info;
    }

    @Test
    public void checkFindsNewVersionPatchesAndReports() throws Exception {
        // Success events from earlier tests may already be on the list, so the count is taken
        // first and the wait is for one more.
        int reports = successReports();
        // init starts a check by itself; with the old apk installed, it downloads and applies the
        // patch.
        UpgradeManager.getInstance().init(app);
        Await.until(() -> successReports() > reports);
        EventTracker.Event report = EventTracker.events().get(EventTracker.events().size() - 1);
        assertEquals("1.11.0", report.attrs.get("version_id"));
        assertEquals("patch", report.attrs.get("download_type"));
        assertTrue(report.attrs.containsKey("time_long"));
        String apk = app.getSharedPreferences("upgrade_sdk", Context.MODE_PRIVATE).getString("apk_path", null);
        // The apk path kept in the upgrade_sdk preferences must hold the patched result, equal to
        // the new apk.
        assertArrayEquals(Files.readAllBytes(NEW_APK), Files.readAllBytes(Paths.get(apk)));
        // The patch is fetched exactly once.
        assertEquals(1, server.count("/upgrade/patch"));
    }

    private static int successReports() {
        return (int) EventTracker.events().stream().filter(e -> e.id.equals("appupdate_download_success")).count();
    }

    @Test
    public void fullApkDownloadTellsProgressAndIsVerified() throws Exception {
        download(fullApk(md5(NEW_APK)));
        assertEquals("start", told.get(0));
        assertTrue(told.contains("progress 100"));
        String last = told.get(told.size() - 1);
        assertTrue(told.toString(), last.startsWith("complete "));
        // The callback line is "complete " followed by the path, and substring(9) skips those nine
        // characters.
        assertArrayEquals(Files.readAllBytes(NEW_APK), Files.readAllBytes(Paths.get(last.substring(9))));
    }

    @Test
    public void badChecksumsFail() throws Exception {
        // A checksum that cannot match ends with failure code 7 as the last callback.
        download(fullApk("0123456789abcdef0123456789abcdef"));
        assertEquals("failed 7", told.get(told.size() - 1));

        // a patch made for another installed apk gives a new apk of the wrong md5
        installedApk(NEW_APK);
        told.clear();
        UpgradeInfo patch = fullApk(md5(NEW_APK));
        patch.isFullApk = false;
        patch.downloadUrl = server.url() + "/upgrade/patch?from=140165&to=140200";
        // Taken from the server's own check answer, so the downloaded patch matches its checksum.
        patch.patchMd5 = patchMd5();
        download(patch);
        assertEquals("failed 7", told.get(told.size() - 1));
    }

    private String patchMd5() throws Exception {
        URL url = new URL(server.url() + "/upgrade/check?version_code=140165");
        // Queries the check endpoint as the old build would and reads data.patchMd5 from the JSON
        // answer.
        return new JSONObject(new String(url.openStream().readAllBytes())).getJSONObject("data").getString("patchMd5");
    }

    @Test
    public void forcedCheckTellsFailureAndCurrentVersion() throws Exception {
        // Marking the installed build as 140200 leaves nothing newer, so the forced check shows
        // the up-to-date toast.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 140200;
        UpgradeManager.getInstance().checkUpgrade(app, true);
        Await.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // With the server down, the same call shows the check-failed toast.
        server.stop();
        UpgradeManager.getInstance().checkUpgrade(app, true);
        Await.until(() -> "检查更新失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // Started again so tearDown has a running server to stop.
        server = StubServer.start();
    }
}
