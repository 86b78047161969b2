// Stand-in for the Megvii ID-card capture screen (com.megvii.demo.activity.IDCardDetectActivity).
// There is no camera SDK here (and the licence stand-in refuses, so the app never opens it): it
// answers RESULT_CANCELED at once.
package com.megvii.demo.activity;

import android.app.Activity;
import android.os.Bundle;

public class IDCardDetectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
