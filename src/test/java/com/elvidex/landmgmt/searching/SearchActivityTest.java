package com.elvidex.landmgmt.searching;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.elvidex.landmgmt.R;
import com.elvidex.landmgmt.StubServer;
import com.elvidex.landmgmt.common_classes.StaticValues;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public StubServer server = new StubServer();

    static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }

    @Test
    public void eachSpinnerListsWhatTheOneAboveChose() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("Search", activity.getSupportActionBar().getTitle());
        Spinner state = (Spinner) activity.findViewById(R.id.spinner_state);
        final Spinner district = (Spinner) activity.findViewById(R.id.spinner_dist);
        final Spinner tahsil = (Spinner) activity.findViewById(R.id.spinner_tehsil);

        StubServer.idleUntil(() -> tahsil.getAdapter() != null);
        assertEquals(Arrays.asList("Madhya Pradesh", "Rajasthan"), items(state));
        assertEquals(Arrays.asList("Bhopal", "Indore"), items(district));
        assertEquals(Arrays.asList("Huzur", "Berasia"), items(tahsil));

        district.setSelection(1);
        StubServer.idleUntil(() -> items(tahsil).equals(Arrays.asList("Mhow", "Sanwer")));

        state.setSelection(1);
        StubServer.idleUntil(() -> items(district).equals(Arrays.asList("Jaipur", "Ajmer")));
        StubServer.idleUntil(() -> items(tahsil).equals(Arrays.asList("Sanganer", "Amber")));
    }

    @Test
    public void aFailedRequestSaysSomethingWentWrong() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            StaticValues.SERVER_GLOBLE_URL = "http://127.0.0.1:" + free.getLocalPort() + "/land/index.php/";
        }
        Robolectric.buildActivity(SearchActivity.class).setup();

        StubServer.idleUntil(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
