/*
 * A small test screen that saves settings, reads them back and prints them through myfunction's
 * config store, with one method per button.
 */
package com.syvovo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class test_GreenDao  extends myBaseActivity {
    private Context context;
    private  int index_num=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_greendao);
        context = this;
        myfunction.setView(context, R.id.show_title,"测试GreenDao");
    }

    //测试存
    public void test0022(View v)
    {
        // The counter makes every save different: the second click writes ian_value_2 to both
        // keys.
        index_num++;
        myfunction.set_config("run_time_cc",  "ian_value_" + index_num);
        myfunction.set_config("run_time_mm",  "ian_value_" + index_num);
    }
    //测试取
    public void test0055(View v)
    {
        print.object(  myfunction.get_config("run_time_cc"));
        // This key is never set here, so the line prints whatever get_config returns for a missing
        // key.
        print.object(  myfunction.get_config("run_time_cc0000"));
    }
    //打印出本地数据库所有的参数
    public void test00566(View v)
    {
       myfunction.get_config_all_print();
    }
}
