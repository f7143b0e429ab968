/*
 * Opens the link passed in the "LINK" extra, doing nothing when it is null or empty, and finishes
 * as soon as it is paused so it does not stay in the back stack.
 */
package com.fendevio.translator;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

public class PushNotification extends Activity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String link = getIntent().getStringExtra("LINK");
        if (!TextUtils.isEmpty(link)) {
            Constants.openLink(this, link);
        }
    }

    protected void onPause() {
        super.onPause();
        finish();
    }
}
