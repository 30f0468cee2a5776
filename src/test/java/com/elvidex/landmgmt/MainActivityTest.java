package com.elvidex.landmgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StubServer server = new StubServer();

    @Test
    public void listsEachNoticeAsACard() throws Exception {
        StubServer.call("GetAPI/insertNews", "{\"Land_unique_id\":\"KH-7\",\"title\":\"Mutation notice\",\"content\":\"Objections within 15 days.\"}");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) activity.findViewById(R.id.modify_cancel_rv);
        StubServer.idleUntil(() -> rv.getChildCount() == 2);

        View older = rv.getChildAt(0);
        assertEquals("Survey of khasra 101", text(older, R.id.tv_title));
        assertEquals("The boundary of khasra 101 will be measured on site.", text(older, R.id.tv_description));
        assertEquals("2026-11-02", text(older, R.id.tv_date));
        View today = rv.getChildAt(1);
        assertEquals("Mutation notice", text(today, R.id.tv_title));
        assertEquals("Objections within 15 days.", text(today, R.id.tv_description));
        assertEquals(LocalDate.now().toString(), text(today, R.id.tv_date));
        assertEquals(activity.getResources().getColor(R.color.color2),
                ((ColorDrawable) today.findViewById(R.id.ll_cardview).getBackground()).getColor());
    }

    @Test
    public void bindsANoticeWithoutTsOrDaysAndShowsFarCardsWithinASecond() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) activity.findViewById(R.id.modify_cancel_rv);
        StubServer.idleUntil(() -> rv.getChildCount() == 1);
        JSONArray notices = new JSONArray().put(new JSONObject().put("title", "Undated").put("content", "No ts or days."));
        for (int i = 1; i < 30; i++) {
            notices.put(new JSONObject().put("title", "Notice " + i).put("content", "-").put("ts", "2026-12-01 09:00:00").put("days", "3"));
        }
        ItemsRecycle feed = (ItemsRecycle) activity.getSupportFragmentManager().findFragmentById(R.id.items_recycle);
        feed.mResultCallback.notifySuccess("GETCALL", new JSONObject().put("success", true).put("userData", notices));

        rv.scrollToPosition(30);
        shadowOf(Looper.getMainLooper()).idle();
        View last = rv.getChildAt(rv.getChildCount() - 1);
        assertEquals("Notice 29", text(last, R.id.tv_title));
        assertTrue(last.findViewById(R.id.ll_cardview).animate().getStartDelay() < 1000);
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
