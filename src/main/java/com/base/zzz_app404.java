/*
 * Error screen that the application's crash handler opens: it shows the stack trace passed in the
 * error_string extra in a text view.
 */
package com.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mczpappkk.m3k_dd_4k.R;

public class zzz_app404  extends myBaseActivity  {
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmz_app404);
        context=this;

        Intent intent=getIntent();
        // The extra is null when the screen is opened without it, and setText(null) then shows
        // empty text.
        String stringExtra = intent.getStringExtra("error_string");
        TextView error_string=(TextView) findViewById(R.id.error_string);

        error_string.setText(stringExtra);


    }



}
