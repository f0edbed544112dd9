package com.selralix.library.baseview.listeners;

/**
 * Contains result of permission check
 */
public interface SetOnPermissionResultListener {
    /**
     * Receives true only when the requested permission was granted.
     */
    void onResult(boolean isPermissionGranted);
}
