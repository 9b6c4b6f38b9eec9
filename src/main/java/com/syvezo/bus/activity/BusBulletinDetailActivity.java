/*
 * Shows one bulletin's publisher, title and content, read from the string extras that
 * BusBulletinActivity puts on its intent.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvezo.bus.R;

public class BusBulletinDetailActivity extends Activity {

    public void back(View v) {
        onBackPressed();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_bulletin_detail);
        
        // The extra keys "publish", "title" and "content" must match the keys the list screen uses
        // when it starts this activity.
        Intent intent = getIntent();
        
        TextView publishText = (TextView) findViewById(R.id.bus_bulletin_publish_info);
        publishText.setText(intent.getStringExtra("publish"));
        
        TextView titleText = (TextView) findViewById(R.id.bus_bulletin_title);
        titleText.setText(intent.getStringExtra("title"));
        
        TextView contentText = (TextView) findViewById(R.id.bus_bulletin_content);
        contentText.setText(intent.getStringExtra("content"));
    }

}
