package com.elvidex.landmgmt.common_classes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public class UtilitiesPrasenterImplement implements UtilityPrasenter {
    ProgressDialog progressDialog;

    @Override
    public void showProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showMyAlertBox(Activity activity, String sentence) {
        new AlertDialog.Builder(activity).setMessage(sentence).setPositiveButton("OK", null).show();
    }

    @Override
    public void makeMyToast(Context activity, String sentence) {
        Toast.makeText(activity, sentence, Toast.LENGTH_LONG).show();
    }

    @Override
    public void makeMySnackBar(Context activity, String sentence, String actionText, View v) {
        Snackbar.make(v, sentence, Snackbar.LENGTH_INDEFINITE).setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //the snackbar dismisses itself once its action is clicked
            }
        }).show();
    }

    @Override
    public boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
