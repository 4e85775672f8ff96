/*
 * Stand-in for Glide 4's RequestOptions (Glide's AAR needs the support libraries, not served
 * here): the size, placeholder, error drawable and transformation that a load applies.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class RequestOptions {

    private int width;
    private int height;
    private int placeholderId;
    private int errorId;
    private RoundedCorners transformation;

    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        this.errorId = resourceId;
        return this;
    }

    public RequestOptions transform(RoundedCorners transformation) {
        this.transformation = transformation;
        return this;
    }

    public int getOverrideWidth() {
        return width;
    }

    public int getOverrideHeight() {
        return height;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    public RoundedCorners getTransformation() {
        return transformation;
    }
}
