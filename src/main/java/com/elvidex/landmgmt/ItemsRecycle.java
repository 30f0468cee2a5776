/*
 * Fetches a list of news items from the server when its view is created and shows them in a
 * vertical RecyclerView. onCreateView inflates the layout, makes four empty parallel lists, sets
 * the layout manager, builds the result callback and then sends a GET request tagged "GETCALL".
 * The callback must exist first, because the VolleyService receives it when it is constructed. On
 * a successful response the callback fills the lists and only then creates an RVAdapter over them.
 */
package com.elvidex.landmgmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.elvidex.landmgmt.common_classes.RVAdapter;
import com.elvidex.landmgmt.common_classes.StaticValues;
import com.elvidex.landmgmt.request_response.IResult;
import com.elvidex.landmgmt.request_response.VolleyService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemsRecycle extends Fragment {
    RecyclerView rv;
    RVAdapter adapter;
    View v;

    /**
     * Parallel lists in which index i of each describes the same item; they must stay equal in
     * length because the adapter reads all four at one position and takes its count from al.
     */
    List<String> al,alDescription,alTime,alDays;
    VolleyService mVolleyService;
    IResult mResultCallback = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.rv_main, container, false);
        // Recreated on every view creation, so a rebuilt view starts from empty lists instead of
        // appending to old rows.
        al = new ArrayList<>();
        alDescription = new ArrayList<>();
        alTime = new ArrayList<>();
        alDays =  new ArrayList<>();

        rv = (RecyclerView) v.findViewById(R.id.modify_cancel_rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Must run before the request, since the VolleyService captures mResultCallback when built
        // and would otherwise hold null.
        initVolleyCallback();
        String url = StaticValues.SERVER_GLOBLE_URL + "GetNews/news";
        callGetVolleyRequest(url);

        return v;
    }

    void initVolleyCallback() {
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                switch (requestType) {
                    case "GETCALL":
                        JSONArray jsonArray = new JSONArray();
                        JSONObject innerJsonObj = new JSONObject();
                        // A null response or one without a "success" key creates no adapter, so
                        // the list simply stays empty.
                        if (response != null &&  response.has("success")) {
                            try {
                                if (response.getBoolean("success")) {
                                    jsonArray = response.getJSONArray("userData");

                                    // Every element adds exactly one entry to each list, using ""
                                    // when a key is missing, which keeps the four lists aligned by
                                    // index.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        innerJsonObj = jsonArray.getJSONObject(i);
                                        if (innerJsonObj.has("title")) {
                                            String title = innerJsonObj.getString("title");
                                            al.add(title);
                                        } else {
                                            al.add("");
                                        }
                                        if (innerJsonObj.has("content")) {
                                            String content = innerJsonObj.getString("content");
                                            alDescription.add(content);
                                        } else {
                                            alDescription.add("");
                                        }
                                        if (innerJsonObj.has("ts")) {
                                            // Keeps only the text before the first space; a value
                                            // with no space is kept whole, and a value with a date
                                            // part and a time part separated by a space keeps only
                                            // the date part.
                                            String ts = innerJsonObj.getString("ts").split(" ")[0];
                                            alTime.add(ts);
                                        } else {
                                            alTime.add("");
                                        }
                                        if (innerJsonObj.has("days")) {
                                            String days = innerJsonObj.getString("days");
                                            alDays.add(days);
                                        } else {
                                            alDays.add("");
                                        }
                                    }
                                // The adapter is built once after the loop and holds these same
                                // lists; a JSONException partway through skips this, so rows added
                                // before it are not shown.
                                adapter = new RVAdapter(al,alDescription,alTime,alDays,getActivity());
                                rv.setAdapter(adapter);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // This fragment only sends GET requests, so this branch is reached only if the
                    // callback is shared with a POST.
                    case "POSTCALL":
                        Toast.makeText(getActivity(), "post called", Toast.LENGTH_LONG).show();
                        break;
                }
            }

            // Failures are ignored, so on a network error the screen shows an empty list with no
            // message.
            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
    }

    /**
     * A new VolleyService is created per request and bound to the current activity and callback.
     */
    void callGetVolleyRequest(String url){
        mVolleyService = new VolleyService(mResultCallback, getActivity());
        mVolleyService.getDataVolley("GETCALL",url);
    }
}
