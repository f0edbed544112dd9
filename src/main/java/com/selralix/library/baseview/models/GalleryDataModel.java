/*
 * Serializable holder of two public String fields, imageUrl and imageTitle.
 */
package com.selralix.library.baseview.models;

import java.io.Serializable;

public class GalleryDataModel implements Serializable {

    public String imageUrl;
    public String imageTitle;

}
