/*
 * Shows the exit layout with two buttons. Exit finishes this activity and those below it in the
 * task that share its affinity. Home opens MainActivity with a zoom transition and finishes this
 * screen.
 */
package com.obretec.photoinmotion.movepic.Adsdata;

import android.content.Intent;
import android.os.Bundle;

import com.obretec.photoinmotion.movepic.R;
import com.obretec.photoinmotion.movepic.activities.MainActivity;

import unnamed.BaseActivity;

/** The exit screen: Exit leaves the app, Home goes back to the home screen. */
public class AdscloseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adsclose);
        findViewById(R.id.btn_exit).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.btn_home).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            // Called right after startActivity so the zoom animations apply to this switch.
            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            finish();
        });
    }
}
