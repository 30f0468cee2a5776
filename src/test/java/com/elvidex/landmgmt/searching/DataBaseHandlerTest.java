package com.elvidex.landmgmt.searching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHandlerTest {

    static String row(SQLiteDatabase db, String table) {
        try (Cursor cursor = db.query(table, null, null, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                row.append(cursor.getColumnName(i)).append('=').append(cursor.getString(i)).append(' ');
            }
            return row.toString().trim();
        }
    }

    @Test
    public void storesAStateADistrictAndATahsil() {
        Context context = RuntimeEnvironment.getApplication();
        DataBaseHandler handler = new DataBaseHandler(context);
        handler.insertStates(new StateModel(7, "Madhya Pradesh"));
        handler.insertDistrict(new DistrictModel(3, 7, "Bhopal"));
        handler.insertTahsil(new TahsilModel("7", "3", "2", "Huzur"));

        assertTrue(context.getDatabasePath("LocationMgmt").exists());
        SQLiteDatabase db = handler.getReadableDatabase();
        // SQLite assigns the INTEGER PRIMARY KEY ids
        assertEquals("id=1 name=Madhya Pradesh", row(db, "table_states"));
        assertEquals("id=1 state_id=7 name=Bhopal", row(db, "table_district"));
        assertEquals("state_code=7 dist_code=3 tahsil_code=2 tahsil_name=Huzur", row(db, "table_tahsil"));
        handler.close();
    }
}
