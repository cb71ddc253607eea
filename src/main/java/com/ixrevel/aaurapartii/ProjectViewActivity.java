/*
 * Shows the key and uid extras passed by the home grids as two lines in a bare TextView; both
 * extras must be present.
 */
package com.ixrevel.aaurapartii;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ProjectViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("key").concat("\n").concat(getIntent().getStringExtra("uid")));
        setContentView(text);
    }
}
