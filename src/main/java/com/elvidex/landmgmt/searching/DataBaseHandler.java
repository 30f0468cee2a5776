package com.elvidex.landmgmt.searching;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This class is used to create Local Database
 * */
public class DataBaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "LocationMgmt";

    // Table Names
    private static final String TABLE_STATES = "table_states";
    private static final String TABLE_DISTRICT = "table_district";
    private static final String TABLE_TAHSIL = "table_tahsil";

    // Table Columns names
    //for states table
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";

    //for district table
    private static final String KEY_DIST_ID = "id";
    private static final String KEY_STATE_ID = "state_id";
    /**
     * KEY_DIST_NAME and KEY_NAME are both "name", so the district insert that uses KEY_NAME still
     * writes the district name column.
     */
    private static final String KEY_DIST_NAME = "name";

    //for Tahsil table
    private static final String STATE_CODE = "state_code";
    /**
     * Tahsil codes are stored as TEXT and this table has no primary key, so inserting the same
     * tahsil twice stores two rows.
     */
    private static final String DIST_CODE = "dist_code";
    private static final String TAHSIL_CODE = "tahsil_code";
    private static final String TAHSIL_NAME = "tahsil_name";

    public DataBaseHandler(Context context)
    {
        // Raising DATABASE_VERSION makes onUpgrade run, which drops all three tables and every
        // stored row before recreating them.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        //Creating table name for states
        String CREATE_STATE_TABLE = "CREATE TABLE " + TABLE_STATES + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT"
                + ")";

        //Creating table name for district
        String CREATE_DIST_TABLE = "CREATE TABLE " + TABLE_DISTRICT + "("
                + KEY_DIST_ID + " INTEGER PRIMARY KEY," + KEY_STATE_ID + " INTEGER," + KEY_DIST_NAME + " TEXT"
                + ")";

        //Creating table name for tahsil
        String CREATE_TAHSIL_TABLE = "CREATE TABLE " + TABLE_TAHSIL + "("
                + STATE_CODE + " TEXT," + DIST_CODE + " TEXT," + TAHSIL_CODE + " TEXT,"
                + TAHSIL_NAME + " TEXT" + ")";

        // No table references another through a constraint, so creation order does not matter;
        // onUpgrade reuses this method after its drops.
        db.execSQL(CREATE_STATE_TABLE);
        db.execSQL(CREATE_DIST_TABLE);
        db.execSQL(CREATE_TAHSIL_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISTRICT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TAHSIL);

        // Create tables again
        onCreate(db);
    }

    /**
     * Insert operations
     */

    // Adding new states
    public void insertStates(StateModel stateModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Only the name is written. The id column is INTEGER PRIMARY KEY, so SQLite assigns it and
        // any id held in the model is not stored.
        values.put(KEY_NAME, stateModel.getName()); // names

        // Inserting Row
        db.insert(TABLE_STATES, null, values);
        // Each insert opens and closes the writable database, so loading many rows reopens it once
        // per row. A failed insert returns -1, and that result is ignored.
        db.close(); // Closing database connection
    }

    // Adding new district
    public void insertDistrict(DistrictModel districtModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The district id is also left to SQLite; state_id ties the row to a state by value only.
        values.put(KEY_STATE_ID, districtModel.getStateId()); // State Id
        values.put(KEY_NAME, districtModel.getName()); // name

        // Inserting Row
        db.insert(TABLE_DISTRICT, null, values);
        db.close(); // Closing database connection
    }

    // Adding new tahsil
    public void insertTahsil(TahsilModel tasTahsilModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(STATE_CODE, tasTahsilModel.getStateCode()); // State code
        values.put(DIST_CODE, tasTahsilModel.getDistricCode()); // district code
        values.put(TAHSIL_CODE, tasTahsilModel.getTahsilCode()); // tahsil code
        values.put(TAHSIL_NAME, tasTahsilModel.getTahsilName()); // tahsil name

        // Inserting Row
        db.insert(TABLE_TAHSIL, null, values);
        db.close(); // Closing database connection
    }

}
