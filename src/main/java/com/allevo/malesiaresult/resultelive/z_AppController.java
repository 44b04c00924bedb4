/*
 * Application subclass that stores itself in a static field during onCreate and creates one Volley
 * RequestQueue on the first addToRequestQueue call, tagging each request before queueing it.
 */
package com.allevo.malesiaresult.resultelive;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class z_AppController extends Application {

    /**
     * Set only in onCreate, so getInstance returns null until the Application has been created.
     */
    private static z_AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized z_AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // The queue is built on the first request and reused after that. It uses the application
        // context, so it does not hold on to any Activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        req.setTag(tag);
        mRequestQueue.add(req);
    }
}
