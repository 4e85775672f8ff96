/*
 * Detail screen for one application. onCreate reads the "details_id" extra and at once requests
 * /index/shenqingdetail. The success callback fills the title, time and info views from the parsed
 * shenqing_details_bean, reusing the activity_tongzhi_gonggao_details layout.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.shenqing_details_bean;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class qingjia_lizhi_details extends myBaseActivity
{
  private Context		context		= this;
  
  String			details_id	= "";
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.activity_tongzhi_gonggao_details);
    myfunction.setView(context, R.id.show_title, "详情");
       
    details_id = getIntent().getStringExtra("details_id");
    print.string("details_id="+details_id); 
    
    post_okhttp3_data_details();
   
  }
  
  public void post_okhttp3_data_details()
  {
       
    HashMap<String, Object> params = new HashMap<>();
    // pageNo is sent as the number 1 next to the id; the id is whatever onCreate read, which may
    // be null.
    params.put("pageNo", 1);
    params.put("id",details_id);
    
    okhttp3net.getInstance().post("/index/shenqingdetail", params, new okhttp3net.HttpCallBack()
    {
      
      @Override
      public void onSusscess(String data)
      {
        Gson                  gson    = new Gson();
        shenqing_details_bean mbb     = gson.fromJson(data, shenqing_details_bean.class);
        
        // Any exception while filling the views, such as a null bean from an empty response, is
        // caught and ignored, and the views keep their layout text.
        try
        {
          ((TextView)findViewById(com.lixs.charts.R.id.title)).setText(mbb.getRecontent());
          ((TextView)findViewById(com.lixs.charts.R.id.time)).setText(mbb.getCreatedate());
          ((TextView)findViewById(com.lixs.charts.R.id.info)).setText(mbb.getContent());
        }
        catch( Exception e )
        {
          
        }
      }
      
      @Override
      public void onError(String msg)
      {
        // A failure is only logged; nothing is shown to the user.
        print.all(msg);
      }
    });
  }
  
}
