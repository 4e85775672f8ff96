/*
 * Stand-in for Glide 4's RequestManager (Glide's AAR needs the support libraries, not served
 * here): starts a request for a model (URL or path String, drawable resource id, File or Uri).
 */
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(context, model);
    }
}
