/*
 * Declares shared UI helpers for showing and dismissing a progress dialog, an alert box, a toast
 * and a snackbar with an action label, plus a network availability check.
 */
package com.elvidex.landmgmt.common_classes;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface UtilityPrasenter {
    void showProgressDialog(Activity activity);
    void dismissProgressDialog();
    void showMyAlertBox(Activity activity, String sentence);
    void makeMyToast(Context activity, String sentence);
    void makeMySnackBar(Context activity, String sentence, String actionText, View v);
    boolean isNetworkAvailable(Activity activity);

}
