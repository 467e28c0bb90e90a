/*
 * Last wizard screen: shows the zone name it receives as an intent extra, and its Ready button
 * opens the zone list.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.zones;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import java.util.List;

public class ZonesStepFinishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Same key string as ZonesStep2Activity uses, and navigateToFinish fills it through this
     * constant.
     */
    public final static String PARAM_NAME_ZONE = "nameZone";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zones_step_finish);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // Unlike the two steps, no up arrow is enabled on this toolbar.
        setSupportActionBar(toolbar);

        TextView zoneName = (TextView)findViewById(R.id.tvNameZone);
        // A missing extra yields null, which TextView shows as empty text.
        zoneName.setText(getIntent().getStringExtra(PARAM_NAME_ZONE));

        findViewById(R.id.btnReady).setOnClickListener(this);
    }

    @Override
    protected List<Object> getModules() {
        // Returns no module list, since this screen has no injected fields.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only btnReady registers this listener, so any click here means Ready.
        Intent intent = new Intent(this, ZonesListActivity.class);
        startActivity(intent);
    }
}
