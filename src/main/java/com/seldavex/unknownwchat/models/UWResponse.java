/*
 * Gson fills appsModels from the JSON key "apps". When that key is absent, the field and its
 * getter stay null.
 */
package com.seldavex.unknownwchat.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of GET apps: {"apps": [AppModel, ...]}.
 */
public class UWResponse {

    @SerializedName("apps")
    private ArrayList<AppModel> appsModels;

    public ArrayList<AppModel> getAppsModels() {
        return appsModels;
    }
}
