package com.elvidex.landmgmt.common_classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesPrasenterImplementTest {
    AppCompatActivity activity;
    UtilitiesPrasenterImplement utilities = new UtilitiesPrasenterImplement();

    @Before
    public void openActivity() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void dialogsAndMessagesShow() {
        utilities.showProgressDialog(activity);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        utilities.dismissProgressDialog();
        assertFalse(progress.isShowing());

        utilities.showMyAlertBox(activity, "Record saved");
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Record saved", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());

        utilities.makeMyToast(activity, "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void snackBarShowsItsActionWhichDismissesIt() {
        View content = activity.findViewById(android.R.id.content);
        utilities.makeMySnackBar(activity, "No connection", "RETRY", content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = (TextView) content.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("No connection", text.getText().toString());
        TextView action = (TextView) content.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("RETRY", action.getText().toString());

        action.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(content.findViewById(android.support.design.R.id.snackbar_text));
    }

    @Test
    public void networkCheckFollowsTheActiveNetwork() {
        assertTrue(utilities.isNetworkAvailable(activity));
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(utilities.isNetworkAvailable(activity));
    }
}
