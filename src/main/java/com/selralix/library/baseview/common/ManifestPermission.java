package com.selralix.library.baseview.common;

/**
 * Thrown when a permission is asked for that the manifest does not declare.
 */
public class ManifestPermission extends Exception {

    public ManifestPermission(String message) {
        super(message);
    }
}
