/*
 * Each function reads its text anew through getResString, so nothing is cached here. The camera
 * has a request title and description plus a permission name and description. Storage (sdCard) has
 * a title and content for both its request and its denial.
 */
package com.didi.sdk.foundation.permission

/**
 * The texts of the camera and storage rationales and denial dialogs.
 */
internal object PermissionConfigs {

    fun cameraRequestTitle(): String = getResString(R.string.permission_camera_request_title)

    fun cameraRequestDesc(): String = getResString(R.string.permission_camera_request_desc)

    fun cameraPermissionName(): String = getResString(R.string.permission_camera_name)

    fun cameraPermissionDesc(): String = getResString(R.string.permission_camera_desc)

    fun sdCardRequestTitle(): String = getResString(R.string.permission_sdcard_request_title)

    fun sdCardRequestContent(): String = getResString(R.string.permission_sdcard_request_content)

    fun sdCardDeniedTitle(): String = getResString(R.string.permission_sdcard_denied_title)

    fun sdCardDeniedContent(): String = getResString(R.string.permission_sdcard_denied_content)
}
