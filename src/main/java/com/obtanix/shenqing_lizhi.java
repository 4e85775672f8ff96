/*
 * Form for an application of type 2. A date picked through start_time and a reason typed into info
 * are checked by oksusbstijiao111xas1. get_okhttp3_data_qing then sends both to
 * /index/addshenqing. On return code "000000" it shows success and 1.5 seconds later posts
 * "shenqing_qingjia_mseggsucce" on EventBus, which makes qingjia_lizhi_shenqing reload its list,
 * then closes.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.mres_bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class shenqing_lizhi extends myBaseActivity
{
  
  private Context		context		= this;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shenqing_lizhi);
    myfunction.setView(context, R.id.show_title, "离职申请");
  }
  
  
  public void oksusbstijiao111xas1(View view)
  {
    
    // Checks run in order, so a missing date is reported before the reason is looked at.
    if (((TextView) findViewById(R.id.start_time)).getText().toString().isEmpty())
    {
      mmdialog.showError("请选择时间");
      return;
    }
    
    if (((EditText) findViewById(com.lixs.charts.R.id.info)).getText().toString().isEmpty())
    {
      mmdialog.showError("请输入离职理由");
      return;
    }
    
    get_okhttp3_data_qing();
  }
  
  public void get_okhttp3_data_qing()
  {
    HashMap<String, Object> params = new HashMap<>();
    
    params.put("type", 2); // 2=离职
    params.put("content", ((EditText) findViewById(com.lixs.charts.R.id.info)).getText().toString()); // 内容
    params.put("starttime", ((TextView) findViewById(R.id.start_time)).getText().toString()); // 开始时间
    
    // Sent with GET; the values are read again from the views, so they match what was just
    // checked.
    okhttp3net.getInstance().get("/index/addshenqing", params, new okhttp3net.HttpCallBack()
    {
      @Override
      public void onSusscess(String data)
      {
        Gson     gson = new Gson();
        mres_bean mbb  = gson.fromJson(data, mres_bean.class);
        
        // Exact equals here; any other code leaves the screen open and shows no message.
        if (mbb.getReturncode().equals("000000"))
        {
          mmdialog.showSuccess("提交成功");
          // The delay gives the success message time to show before the list screen is told to
          // reload and this one finishes.
          new Handler().postDelayed(new Runnable()
          {
            public void run()
            {
              // 更新列表
              EventBus.getDefault().post("shenqing_qingjia_mseggsucce");
              finish();
            }
          }, 1500);
          
        }
        
      }
      
      @Override
      public void onError(String msg)
      {
        // A network failure is only logged and no message appears, so the user can tap submit
        // again.
        print.all(msg);
      }
    });
  }
  
  public void start_time(View view)
  {
    new TimePickerBuilder(context, new OnTimeSelectListener()
    {
      
      @Override
      public void onTimeSelect(java.util.Date date, View view)
      {
        // Produces a ten-character yyyy-MM-dd string in the default time zone, with month and day
        // zero-padded.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String           sd = df.format(date);
        ((TextView) findViewById(R.id.start_time)).setText(sd);
      }
    })
            .setType(new boolean[] { true, true, true, false, false, false }) // 只显示年月日
            .isDialog(false)
            .build()
            .show();
    
  }
  
  /**
   * Same picker as start_time, but the chosen date goes into the end_time view.
   */
  public void end_time(View view)
  {
    
    new TimePickerBuilder(context, new OnTimeSelectListener()
    {
      
      @Override
      public void onTimeSelect(java.util.Date date, View view)
      {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String           sd = df.format(date);
        ((TextView) findViewById(R.id.end_time)).setText(sd);
      }
    })
            .setType(new boolean[] { true, true, true, false, false, false }) // 只显示年月日
            .isDialog(false)
            .build()
            .show();
    
  }
  
}
