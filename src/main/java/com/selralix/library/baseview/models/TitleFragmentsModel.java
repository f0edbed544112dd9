package com.selralix.library.baseview.models;

import android.support.v4.app.Fragment;

/**
 * One tab: its title and the fragment shown as its page.
 */
public class TitleFragmentsModel {

    private String title;
    private Fragment fragment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
