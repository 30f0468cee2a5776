package com.elvidex.landmgmt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

//launcher screen, hosting the news feed fragment ItemsRecycle
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
