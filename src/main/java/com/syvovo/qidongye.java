/*
 * Shows the qidongtu layout as a splash screen and closes it after three seconds.
 */
package com.syvovo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.base.myBaseActivity_chen;
import com.mczpappkk.m3k_dd_4k.R;

public class qidongye extends myBaseActivity_chen {
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qidongtu);

        // A Handler created in onCreate posts to the main thread's looper, so finish runs there
        // after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 3000);   //3秒后关闭
    }
}
