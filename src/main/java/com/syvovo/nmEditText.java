/*
 * Form demo with two FormEditText fields. Both handlers run testValidity on both fields; mc1010w0
 * reports the result through mmdialog, while mc1010w0_c returns early when any field fails. The
 * header title is taken from the "title" extra when present.
 */
package com.syvovo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.andreabaccega.widget.FormEditText;
import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

public class nmEditText extends myBaseActivity {
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nmedittext);
        context = this;


        if (getIntent().hasExtra("title")) {
            TextView show_title = findViewById(R.id.show_title);
            show_title.setText(getIntent().getStringExtra("title"));
        }

    }


    /**
     * mc1010w0 is public and takes a View, the form a layout's android:onClick attribute needs; it
     * is not called in this class.
     */
    public void mc1010w0(View v) {
        FormEditText etxts[] = {(FormEditText) findViewById(R.id.et_firstname)
                , (FormEditText) findViewById(R.id.et_firstname222)};
        boolean allValid = true;
        for (FormEditText eTxt : etxts) {
            // testValidity is called before && allValid, so each field is checked even after an
            // earlier one fails; with allValid first, && would skip the remaining calls.
            allValid = eTxt.testValidity() && allValid;
        }
        if (allValid) {
            mmdialog.showSuccess("全部通过验证");
        } else {
            mmdialog.showSuccess("未通过...");
        }
    }

    public void mc1010w0_c(View v) {
        FormEditText etxts[] = {(FormEditText) findViewById(R.id.et_firstname)
                , (FormEditText) findViewById(R.id.et_firstname222)};
        // mc1010w0_c runs the same check, and any code placed after the early return runs only
        // when both fields pass.
        boolean allValid = true;
        for (FormEditText eTxt : etxts) {
            allValid = eTxt.testValidity() && allValid;
        }
        if (!allValid) {
            return;
        }
        //here everything is valid
    }


}
