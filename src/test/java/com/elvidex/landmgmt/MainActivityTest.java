package com.elvidex.landmgmt;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
