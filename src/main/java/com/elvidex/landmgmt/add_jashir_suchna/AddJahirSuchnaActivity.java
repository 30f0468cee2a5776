/*
 * Form screen for adding a notice: three text fields are validated in order on submit, packed into
 * a JSON body with the logged-in user id, and POSTed to the insertNews endpoint. onCreate sets the
 * toolbar and status bar colour, wires the views and builds the result callback, all before any
 * click can arrive, so the callback is ready when a request is sent. The callback reports the
 * server's "success" flag with a toast and clears the form only on success.
 */
package com.elvidex.landmgmt.add_jashir_suchna;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.elvidex.landmgmt.R;
import com.elvidex.landmgmt.common_classes.CommanValidationPresenterImplement;
import com.elvidex.landmgmt.common_classes.StaticValues;
import com.elvidex.landmgmt.common_classes.UtilitiesPrasenterImplement;
import com.elvidex.landmgmt.request_response.IResult;
import com.elvidex.landmgmt.request_response.VolleyService;
import com.elvidex.landmgmt.shared_pref.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AddJahirSuchnaActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tag used for every log line in this screen.
     */
    private String TAG = "MainActivity";
    IResult mResultCallback = null;
    /**
     * The activity is kept as Context and Activity so the anonymous callback, where this means the
     * IResult, can still reach it for toasts.
     */
    Context context = this;
    Activity activity = this;
    LinearLayout ll_regmain;
    CommanValidationPresenterImplement commanValidationPresenterImplement;
    AppCompatButton btn_submit_js;
    EditText et_khasrano,et_title,et_content;

    VolleyService mVolleyService;
    UtilitiesPrasenterImplement utilitiesPrasenterImplement;

    /**
     * Lets the status bar calls compile; the runtime version check below still keeps them off
     * older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_jahir_suchna);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Jahir Suchna");

        //status bar color changes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The system bar background flag must be set and the translucent flag cleared, or
            // setStatusBarColor has no visible effect.
            final Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        findingComponent();
        initVolleyCallback();
    }

    void findingComponent() {
        btn_submit_js = (AppCompatButton) findViewById(R.id.btn_submit_js);
        btn_submit_js.setOnClickListener(this);
        et_khasrano = (EditText) findViewById(R.id.et_khasrano);
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
    }
    void initVolleyCallback() {
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                Log.d(TAG, "Volley requester " + requestType);
                Log.d(TAG, "Volley JSON post" + response);
                switch (requestType) {
                    case "GETCALL":
                        break;

                    case "POSTCALL":
                        // A response without a "success" key shows no toast and leaves the fields
                        // as they are.
                        if (response.has("success")) {
                            try {
                                if (response.getBoolean("success")) {
                                    utilitiesPrasenterImplement = new UtilitiesPrasenterImplement();
                                    Toast.makeText(activity, "JAHIR SUCHNA ADDED SUCCESSFULLY",Toast.LENGTH_LONG).show();
                                    // Fields are cleared only on success, so after a failure the
                                    // entered text stays for another try.
                                    et_title.getText().clear();
                                    et_khasrano.getText().clear();
                                    et_content.getText().clear();
                                }else
                                    Toast.makeText(activity, "FAILED TO UPDATE",Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }

            // Errors are only logged, so the user gets no message when the request fails.
            @Override
            public void notifyError(String requestType, VolleyError error) {
                Log.d(TAG, "Volley requester " + requestType);
                Log.d(TAG, "Volley JSON postThat didn't work!");
            }
        };
    }

    /**
     * Results of this request go to the "GETCALL" branch, which does nothing.
     */
    void callGetVolleyRequest(String url) {
        mVolleyService = new VolleyService(mResultCallback, this);
        mVolleyService.getDataVolley("GETCALL", url);
    }

    /**
     * The "POSTCALL" tag routes the server reply into the branch that shows the toast and clears
     * the form.
     */
    void callPostVolleyRequest(String url, JSONObject sendObj){
        mVolleyService = new VolleyService(mResultCallback, this);
        mVolleyService.postDataVolley("POSTCALL",url,sendObj);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener.
        switch (v.getId()){
            case R.id.btn_submit_js:
                validateFields();
                break;
            default:
                break;
        }
    }

    /**
     * Checks khasra number, title and content in that order and stops at the first empty one,
     * focusing it and showing an error; for example, with title and content both blank only the
     * title error appears. The request is built only when all three are non-empty after trimming.
     */
    void validateFields(){
        commanValidationPresenterImplement = new CommanValidationPresenterImplement();
        if(commanValidationPresenterImplement.isNotEmpty(et_khasrano)){
            if(commanValidationPresenterImplement.isNotEmpty(et_title)){
                if(commanValidationPresenterImplement.isNotEmpty(et_content)){
                    buildJsonString();
                }else {
                    et_content.requestFocus();
                    et_content.setError("Enter Content");
                }
            }else {
                et_title.requestFocus();
                et_title.setError("Enter Title");
            }
        }else {
            et_khasrano.requestFocus();
            et_khasrano.setError("Enter Khasra No");
        }
    }

    void buildJsonString(){
        // The user id comes from the stored session and is sent with the notice.
        SessionManager sessionManager = new SessionManager(this);
        String strKhasra = et_khasrano.getText().toString().trim();
        String strTitle = et_title.getText().toString().trim();
        String strContent = et_content.getText().toString().trim();
        String userId = sessionManager.getUserId();
        // Keys must match the names the server expects; values are the trimmed field texts.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Land_unique_id",strKhasra);
            jsonObject.put("title",strTitle);
            jsonObject.put("content",strContent);
            jsonObject.put("User_id",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The endpoint path is appended to the shared base URL.
        String url = StaticValues.SERVER_GLOBLE_URL + "GetAPI/insertNews";
        callPostVolleyRequest(url,jsonObject);
    }
}
