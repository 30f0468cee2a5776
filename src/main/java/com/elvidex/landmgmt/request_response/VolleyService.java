package com.elvidex.landmgmt.request_response;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

//sends JSON requests with Volley and hands each answer to the IResult
public class VolleyService {
    //one queue for the app: each queue starts its own dispatcher threads
    static RequestQueue requestQueue;
    IResult mResultCallback = null;
    Context mContext;

    public VolleyService(IResult resultCallback, Context context) {
        mResultCallback = resultCallback;
        mContext = context;
    }

    public void postDataVolley(final String requestType, String url, JSONObject sendObj) {
        sendRequest(Request.Method.POST, requestType, url, sendObj);
    }

    public void getDataVolley(final String requestType, String url) {
        sendRequest(Request.Method.GET, requestType, url, null);
    }

    void sendRequest(int method, final String requestType, String url, JSONObject sendObj) {
        JsonObjectRequest jsonObj = new JsonObjectRequest(method, url, sendObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mResultCallback.notifySuccess(requestType, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mResultCallback.notifyError(requestType, error);
            }
        });
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        requestQueue.add(jsonObj);
    }
}
