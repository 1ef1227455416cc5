/*
 * Shows the rescript details layout with no further setup: it reads nothing from the intent and
 * binds no views.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solsarix.szfjzxy.R;

public class RescriptaDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescripta_details);
    }
}
