/*
 * Describes one list screen: row layout, row count, tab position, title and the SetOnBindData
 * listener that binds rows. The parcel carries five values in a fixed order, and the private
 * constructor reads them back in that same order.
 */
package com.selralix.library.baseview.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.selralix.library.baseview.listeners.SetOnBindData;

/**
 * The listener cannot go through the parcel, so an unparcelled copy has a null listener.
 */
public class ViewDataModel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order identical to the reads in the Parcel constructor; swapping two ints, for
     * example rows and tab, would silently swap them on restore.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mData);
        out.writeInt(layoutResourceId);
        out.writeInt(numberOfRows);
        out.writeInt(tabPosition);
        out.writeString(title);
    }

    /**
     * Required by Parcelable so that getParcelable can rebuild the model from a Bundle.
     */
    public static final Creator<ViewDataModel> CREATOR = new Creator<ViewDataModel>() {
        @Override
        public ViewDataModel createFromParcel(Parcel in) {
            return new ViewDataModel(in);
        }

        @Override
        public ViewDataModel[] newArray(int size) {
            return new ViewDataModel[size];
        }
    };
    private int mData;
    private int layoutResourceId;
    private int numberOfRows;
    private int tabPosition;
    private String title;

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    private ViewDataModel(Parcel in) {
        mData = in.readInt();
        layoutResourceId = in.readInt();
        numberOfRows = in.readInt();
        tabPosition = in.readInt();
        title = in.readString();
    }

    /**
     * Leaves the ints at zero and the title and listener null until the setters run.
     */
    public ViewDataModel() {

    }

    public int getLayoutResourceId() {
        return layoutResourceId;
    }

    public void setLayoutResourceId(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
    }

    public int getNumberOfRows() {
        return numberOfRows;
    }

    public void setNumberOfRows(int numberOfRows) {
        this.numberOfRows = numberOfRows;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * tabPosition stays 0 and title stays null until set.
     */
    public ViewDataModel(int layoutResourceId, int numberOfRows, SetOnBindData listener) {
        this.layoutResourceId = layoutResourceId;
        this.numberOfRows = numberOfRows;
        this.listener = listener;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public SetOnBindData getListener() {
        return listener;
    }

    public void setListener(SetOnBindData listener) {
        this.listener = listener;
    }

    private SetOnBindData listener;
}
