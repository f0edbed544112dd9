package com.seldavex.unknownwchat.models;

/**
 * One app of the More apps list, read by Gson from the apps server.
 */
public class AppModel {

    private String appName;
    private String description;
    private String imageUrl;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }
}
