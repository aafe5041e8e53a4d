/*
 * Screen with OK and Cancel buttons that finishes with RESULT_OK or RESULT_CANCELED respectively,
 * reporting the choice to the activity that started it for a result.
 */
package com.brimerex.android.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brimerex.android.R;

public class FakeInAppUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_in_app_update);

        findViewById(R.id.buttonOK).setOnClickListener(view -> {
            setResult(Activity.RESULT_OK);
            finish();

        });

        // Leaving by the back button also gives RESULT_CANCELED, the default when no result is
        // set.
        findViewById(R.id.buttonCancel).setOnClickListener(view -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

}
