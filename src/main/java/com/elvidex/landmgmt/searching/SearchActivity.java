/*
 * Loads every state, district and tahsil in one GET request and fills three chained spinners from
 * the reply. initVolleyCallback must run before callGetVolleyRequest, because each VolleyService
 * is built with mResultCallback as it stands at that moment. On success the callback parses the
 * JSON into alForState, alForDist and alForTahsil and gives the state list to the first spinner.
 * Picking a state filters alForDist into alForDistTemp for the district spinner. Picking a
 * district filters alForTahsil into alForTahsilTemp for the tahsil spinner, so both listeners read
 * lists that only the callback fills.
 */
package com.elvidex.landmgmt.searching;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.elvidex.landmgmt.R;
import com.elvidex.landmgmt.common_classes.CommanValidationPresenterImplement;
import com.elvidex.landmgmt.common_classes.StaticValues;
import com.elvidex.landmgmt.common_classes.UtilitiesPrasenterImplement;
import com.elvidex.landmgmt.request_response.IResult;
import com.elvidex.landmgmt.request_response.VolleyService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search screen with state, district and tahsil spinners.
 * */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "MainActivity";
    /**
     * A new instance replaces this on each GET or POST call, and each instance is handed
     * mResultCallback when it is constructed.
     */
    VolleyService mVolleyService;
    /**
     * Stays null until initVolleyCallback runs, so a VolleyService built before that would receive
     * null instead of the callback.
     */
    IResult mResultCallback = null;
    CommanValidationPresenterImplement commanValidationPresenterImplement;
    UtilitiesPrasenterImplement utilitiesPrasenterImplement;
    DistrictModel districtModel;
    ArrayList<String> alForDistrictStr;
    /**
     * Every tahsil from the last successful reply; the district listener filters it by district
     * code.
     */
    ArrayList<TahsilModel> alForTahsil;
    ArrayList<String> alForTahsilStr;
    ArrayList<String> alForDistCodeStr;
    /**
     * Districts of the currently selected state, in the same order as the district spinner's
     * adapter, so a spinner position indexes straight into this list.
     */
    ArrayList<DistrictModel> alForDistTemp;
    /**
     * Tahsils of the currently selected district; this is the list behind the tahsil spinner's
     * adapter.
     */
    ArrayList<TahsilModel> alForTahsilTemp;
    Context context = this;
    Activity activity = this;
    /**
     * All districts from the reply; the state listener picks out the ones whose state id matches
     * the chosen state.
     */
    ArrayList<DistrictModel> alForDist;
    /**
     * All states from the reply; the state adapter is built from this list, so a spinner position
     * maps directly to an index here.
     */
    ArrayList<StateModel> alForState;

    /**
     * Bound in findingComponent, which must run before onCreate attaches the listeners, or these
     * fields would still be null.
     */
    private Spinner state_Spinner, spinner_district, spinner_tahsil;

    /**
     * Sets up the toolbar and status bar, binds the spinners, starts the GET request and wires the
     * two cascading listeners; neither listener has anything to select until the reply puts an
     * adapter on the state spinner.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // [START ... Setting Toolbar according to the Layout]
        setContentView(R.layout.search_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, which is what gives getSupportActionBar a bar to
        // return.
        getSupportActionBar().setTitle("Search");
        // [END ... End of Setting Layout]

        districtModel = new DistrictModel();

        // [START ... Color Changing For Lollipop above Devices]
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor is only available from Lollipop on, hence this version check.
            Window window = getWindow();

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clear FLAG_TRANSLUCENT_STATUS
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The status bar color set below only shows once system bar backgrounds are drawn and
            // the translucent status flag is cleared.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color

            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        }
        // [END ... End of Color Changing For Lollipop above Devices]

        //Calling finding component
        findingComponent();

        // [START ... Volley Call to Fetch Tahsil,States,District]

        // Before getting Json Object firstly i want to initialize volley callback method
        initVolleyCallback();

        //Specify Your Url
        String url = StaticValues.SERVER_GLOBLE_URL + "GetAPI/getDataAPI";
        //Initializing GET method to access api
        callGetVolleyRequest(url);
        // [END ... End of Volley Call]

        state_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes alForState because the state adapter was built from that same
                // list; the chosen state's id is the key that districts are matched on.
                int statIdFromStaeList = alForState.get(position).getId();
                // A fresh list on every selection, so districts of the previously chosen state
                // never linger; for example, choosing a state with id 3 keeps only districts whose
                // parsed state_id is 3.
                alForDistTemp = new ArrayList<>();
                for (int i = 0; i < alForDist.size(); i++) {
                    int stateIdFromDistList = alForDist.get(i).getStateId();
                    if (statIdFromStaeList == stateIdFromDistList) {
                        // The copy keeps the district's own id, state id and name, so the district
                        // spinner can list the chosen district's tahsils.
                        alForDistTemp.add(new DistrictModel(alForDist.get(i).getId(), stateIdFromDistList, alForDist.get(i).getName()));
                    }
                }

                // [START ... For Loading District according to the state]
                ArrayAdapter<DistrictModel> adapterDist = new ArrayAdapter<DistrictModel>(SearchActivity.this.getApplicationContext(), R.layout.simple_spinner_dropdown_item, alForDistTemp);
                adapterDist.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                // With a non-empty list, attaching the new adapter selects the first district,
                // which runs the district listener below and refreshes the tahsil spinner to
                // match.
                spinner_district.setAdapter(adapterDist);
                // [END ... End of Loading District according to the state]
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reads alForDistTemp, which the state listener rebuilds before setting each new district
        // adapter, so the position here always refers to the current state's districts.
        spinner_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Tahsils are tied to a district by district_code, the district's id as a string.
                String distIdFromDistList = String.valueOf(alForDistTemp.get(position).getId());
                // Rebuilt on every district selection so tahsils of the previous district are
                // dropped.
                alForTahsilTemp = new ArrayList<>();
                for (int i = 0; i < alForTahsil.size(); i++) {
                    // Matching is by exact string equality, so district id 7 becomes "7" and
                    // matches a district_code of "7", but not "07".
                    if (distIdFromDistList.equals(alForTahsil.get(i).getDistricCode())) {
                        // Adds the same TahsilModel objects held in alForTahsil rather than
                        // copies.
                        alForTahsilTemp.add(alForTahsil.get(i));
                    }
                }

                // [START ... For Loading Tahsil according to the district]
                ArrayAdapter<TahsilModel> adapterTahsil = new ArrayAdapter<TahsilModel>(SearchActivity.this.getApplicationContext(), R.layout.simple_spinner_dropdown_item, alForTahsilTemp);
                adapterTahsil.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                // The tahsil spinner shows each item's toString, which TahsilModel returns as the
                // tahsil name.
                spinner_tahsil.setAdapter(adapterTahsil);
                // [END ... End of Loading Tahsil according to the district]
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Method to Finding components
     */
    void findingComponent() {
        // Resolved from the search_activity layout, so setContentView must have run first or these
        // lookups return null.
        state_Spinner = (Spinner) findViewById(R.id.spinner_state);
        spinner_district = (Spinner) findViewById(R.id.spinner_dist);
        spinner_tahsil = (Spinner) findViewById(R.id.spinner_tehsil);
    }

    /**
     * Method to initialize the Volley result callback
     */
    void initVolleyCallback() {
        // Only builds the callback and sends nothing; callGetVolleyRequest hands this object to
        // VolleyService, so this method must be called first.
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                Log.d(TAG, "Volley requester " + requestType);
                Log.d(TAG, "Volley JSON post" + response);

                JSONArray jsonArray = new JSONArray();
                JSONObject tempJson = new JSONObject();
                // The three lists are replaced on every success callback, whatever the request
                // type, before the switch below refills them for GETCALL.
                alForDist = new ArrayList<>();
                alForTahsil = new ArrayList<>();
                alForState = new ArrayList<>();
                // requestType is the tag passed to getDataVolley or postDataVolley in the two call
                // methods below, "GETCALL" or "POSTCALL".
                switch (requestType) {

                    case "GETCALL":
                        // A reply without a success key shows the second toast below, and success
                        // set to false shows "Request Failed."; in both cases no spinner changes.
                        if (response.has("success")) {
                            try {
                                if (response.getBoolean("success")) {
                                    int state_list_id = 0;
                                    String state_list_name = "";

                                    int dist_list_id = 0;
                                    int dist_list_state_id = 0;
                                    String dist_list_name = "";

                                    String state_code = "";
                                    String district_code = "";
                                    String tahsil_code = "";
                                    String tahsils_name = "";

                                    //Loading value for States
                                    jsonArray = response.getJSONArray("state");
                                    // getJSONArray throws JSONException if "state" is missing or
                                    // not an array; that jumps to the catch below and the state
                                    // spinner gets no new adapter.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject innerJsonObj = jsonArray.getJSONObject(i);

                                        if (innerJsonObj.has("id")) {
                                            // The id is read as a string and then parsed, so it is
                                            // accepted whether the server sends "12" or 12; both
                                            // give 12.
                                            state_list_id = Integer.parseInt(innerJsonObj.getString("id"));
                                        }
                                        if (innerJsonObj.has("name")) {
                                            state_list_name = innerJsonObj.getString("name");
                                        }
                                        alForState.add(new StateModel(state_list_id, state_list_name));
                                    }
                                    //Loading value for Districts
                                    jsonArray = response.getJSONArray("districts");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject innerJsonObj = jsonArray.getJSONObject(i);

                                        if (innerJsonObj.has("id")) {
                                            dist_list_id = Integer.parseInt(innerJsonObj.getString("id"));
                                        }
                                        if (innerJsonObj.has("state_id")) {
                                            // This state_id is what the state listener compares
                                            // with the chosen state's id to decide which districts
                                            // to show.
                                            dist_list_state_id = Integer.parseInt(innerJsonObj.getString("state_id"));
                                        }
                                        if (innerJsonObj.has("name")) {
                                            dist_list_name = innerJsonObj.getString("name");
                                        }
                                        alForDist.add(new DistrictModel(dist_list_id, dist_list_state_id, dist_list_name));

                                    }
                                    //Loading value for Tahsils
                                    jsonArray = response.getJSONArray("tahsil");
                                    // All three lists are filled before the state adapter is
                                    // attached below, because attaching it can start the cascade
                                    // that reads alForDist and alForTahsil straight away.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject innerJsonObj = jsonArray.getJSONObject(i);

                                        if (innerJsonObj.has("state_code")) {
                                            // Tahsil codes are kept as strings; district_code is
                                            // later compared as text with a district's numeric id
                                            // turned into a string.
                                            state_code = innerJsonObj.getString("state_code");
                                        }
                                        if (innerJsonObj.has("district_code")) {
                                            district_code = innerJsonObj.getString("district_code");
                                        }
                                        if (innerJsonObj.has("tahsil_code")) {
                                            tahsil_code = innerJsonObj.getString("tahsil_code");
                                        }
                                        if (innerJsonObj.has("tahsils_name")) {
                                            tahsils_name = innerJsonObj.getString("tahsils_name");
                                        }

                                        alForTahsil.add(new TahsilModel(state_code, district_code, tahsil_code, tahsils_name));
                                    }
                                    // Creating adapter for spinner
                                    ArrayAdapter<StateModel> adapter = new ArrayAdapter<StateModel>(SearchActivity.this.getApplicationContext(), R.layout.simple_spinner_dropdown_item, alForState);
                                    // Drop down layout style
                                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    // attaching data adapter to spinner
                                    state_Spinner.setAdapter(adapter);

                                } else
                                    Toast.makeText(SearchActivity.this, "Request Failed.", Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                // A JSONException from a missing key or a bad value ends parsing
                                // here with only a stack trace; no toast is shown and no adapter
                                // is set.
                                e.printStackTrace();
                            }
                        } else
                            Toast.makeText(SearchActivity.this, "Login Failed.", Toast.LENGTH_LONG).show();
                        break;

                    case "POSTCALL":

                        break;
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Any Volley failure, for either request type, shows the same toast and leaves the
                // spinners with whatever adapters they already had.
                Toast.makeText(SearchActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                Log.d(TAG, "Volley requester " + requestType);
                Log.d(TAG, "Volley JSON postThat didn't work!");
            }
        };
    }

    /**
     * To Fetching Data with Volley Get Method
     */
    void callGetVolleyRequest(String url) {
        // A new VolleyService per call picks up mResultCallback, so initVolleyCallback must have
        // run first; the "GETCALL" tag is the value notifySuccess switches on.
        mVolleyService = new VolleyService(mResultCallback, this);
        mVolleyService.getDataVolley("GETCALL", url);

    }

    /**
     * To Fetching Data with Volley Post Method
     */
    void callPostVolleyRequest(String url, JSONObject sendObj) {
        // Same pattern as the GET path, except the reply comes back tagged "POSTCALL" so
        // notifySuccess can tell it apart.
        mVolleyService = new VolleyService(mResultCallback, this);
        mVolleyService.postDataVolley("POSTCALL", url, sendObj);

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    void validateFields() {
    }

    void buildJsonString() {
    }
}
