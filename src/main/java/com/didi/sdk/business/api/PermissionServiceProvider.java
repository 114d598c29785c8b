package com.didi.sdk.business.api;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's runtime permissions: the entries that each kind of permission offers per scene, and
 * the request that asks for one of them through the checker that it names.
 */
public interface PermissionServiceProvider {

    CameraPermission getCameraPermission();

    SdCardPermission getSdCardPermission();

    PhoneInfoPermission getPhoneInfoPermission();

    LocationPermission getLocationPermission();

    RecordPermission getRecordPermission();

    /** Asks for the permission (unless it is granted) and tells the callback the outcome. */
    void requestPermission(FragmentActivity activity, Permission permission, @Nullable RequestCallback callback);

    /** A permission as one scene asks for it. */
    interface Permission {
        /** The Android permission, e.g. android.permission.CAMERA. */
        String getString();

        /** The class that asks for it and handles the outcome. */
        Class<?> getCheckerClz();

        int getRequestCode();

        String getDesc();

        int getScene();

        boolean checkOnPageStarted();

        boolean isCompulsive();
    }

    interface RequestCallback {
        void onPermissionGranted(Permission permission);

        void onPermissionDenied(Permission permission);
    }

    interface CameraPermission {
        Permission getOnScanCode();

        Permission getOnFaceVerify();

        Permission getOnH5TakePic();
    }

    interface SdCardPermission {
        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }

    interface LocationPermission {
        Permission getOnHomePage();

        Permission getOnStartOff();

        Permission getOnDetail();

        Permission getOnBackground();
    }

    interface RecordPermission {
        Permission getOnHomePage();

        Permission getOnListening();

        Permission getOnStartRecord();

        Permission getOnMicrophone();
    }
}
