package com.elvidex.landmgmt.add_jashir_suchna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.elvidex.landmgmt.R;
import com.elvidex.landmgmt.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddJahirSuchnaActivityTest {
    AddJahirSuchnaActivity activity;
    EditText khasra, title, content;

    @Rule
    public StubServer server = new StubServer();

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(AddJahirSuchnaActivity.class).setup().get();
        khasra = (EditText) activity.findViewById(R.id.et_khasrano);
        title = (EditText) activity.findViewById(R.id.et_title);
        content = (EditText) activity.findViewById(R.id.et_content);
    }

    static JSONArray news() throws Exception {
        return new JSONObject(StubServer.call("GetNews/news", null)).getJSONArray("userData");
    }

    @Test
    public void aFilledFormBecomesANoticeInTheNewsFeed() throws Exception {
        activity.getSharedPreferences("LandMgmtSession", Context.MODE_PRIVATE).edit().putString("User_id", "42").commit();
        assertEquals("Add Jahir Suchna", activity.getSupportActionBar().getTitle());
        khasra.setText("KH-55");
        title.setText("Partition notice");
        content.setText("Khasra 55 is to be split between two heirs.");
        activity.findViewById(R.id.btn_submit_js).performClick();

        StubServer.idleUntil(() -> "JAHIR SUCHNA ADDED SUCCESSFULLY".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", khasra.getText().toString() + title.getText() + content.getText());
        JSONArray news = news();
        JSONObject notice = news.getJSONObject(news.length() - 1);
        assertEquals("KH-55", notice.getString("Land_unique_id"));
        assertEquals("Partition notice", notice.getString("title"));
        assertEquals("Khasra 55 is to be split between two heirs.", notice.getString("content"));
        assertEquals("42", notice.getString("User_id"));
    }

    @Test
    public void anEmptyTitleIsRefusedAndNothingIsSent() throws Exception {
        int held = news().length();
        khasra.setText("KH-56");
        content.setText("No title given.");
        activity.findViewById(R.id.btn_submit_js).performClick();

        assertEquals("Enter Title", title.getError().toString());
        assertTrue(title.hasFocus());
        Thread.sleep(500);
        assertEquals(held, news().length());
    }
}
