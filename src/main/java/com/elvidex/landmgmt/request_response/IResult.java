/*
 * Callback a request reports back to, with its type tag and either the JSON reply or the Volley
 * error.
 */
package com.elvidex.landmgmt.request_response;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface IResult {

    void notifySuccess(String requestType, JSONObject response);
    void notifyError(String requestType, VolleyError error);

}
