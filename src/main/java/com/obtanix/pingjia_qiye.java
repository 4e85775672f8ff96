/*
 * Collects a review of one company and posts it to the server. onCreate reads the company id from
 * the launching Intent. select_type and select_pingfen open action sheets whose buttons write a
 * digit into pltype or pingfen and copy the button text into a TextView. oksusbstijiao checks that
 * title and content are filled, then sends all five fields to /index/addpinglun. On success it
 * shows a message, posts a string on the default EventBus and ends the activity through
 * myfunction.yanchi_finish. pltype and pingfen start at "1" and "5", so a review sent without
 * opening either sheet carries those values.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.rendador.c_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;

import java.util.HashMap;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class pingjia_qiye extends myBaseActivity
{
  private Context		context		= this;
  
  /**
   * Set from the "companyid" Intent extra in onCreate; it becomes null if the launcher passed no
   * such extra, and is then sent as is.
   */
  String			companyid	= "";
  /**
   * Defaults used when the user never opens the matching sheet; each sheet button overwrites one
   * of these with a digit string.
   */
  String 			pltype  = "1";
  String 			pingfen  = "5";
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.activity_pingjia_qiye);
    myfunction.setView(context, R.id.show_title, "评论");
    companyid = getIntent().getStringExtra("companyid");
    print.string("companyid="+companyid); 
  }
  
  public void  select_type( View view  )
  {
    PromptButton cancel = new PromptButton("取消", null);
    
    // The cancel button has no listener, so dismissing the sheet leaves pltype and its label
    // unchanged.
    mmdialog.showAlertSheet("", true, cancel, new PromptButton("好评", new PromptButtonListener()
    {
      @Override
      public void onClick(PromptButton button)
      {        
        // The server gets the digit ("1" for the first button, "2" for the second), while the
        // label shows the button's own text.
        pltype="1";
        ((TextView) findViewById(R.id.pltype)).setText(  button.getText());        
      }
    }), new PromptButton("差评", new PromptButtonListener()
    {
      
      @Override
      public void onClick(PromptButton button)
      {      
        pltype="2";
        ((TextView) findViewById(R.id.pltype)).setText(button.getText());
      }
    }));
  }
  
  public void  select_pingfen( View view  )
  {
    PromptButton cancel = new PromptButton("取消", null);
    
    // Five buttons, each storing its own digit from "1" to "5" in pingfen. For example, tapping
    // the third sets pingfen to "3" and shows "3分".
    mmdialog.showAlertSheet("", true, cancel, 
            new PromptButton("1分", new PromptButtonListener()
            {
              @Override
              public void onClick(PromptButton button)
              {        
                pingfen="1";
                ((TextView) findViewById(R.id.pingfen)).setText(  button.getText());        
              }
            }), 
            new PromptButton("2分", new PromptButtonListener()
            {
              
              @Override
              public void onClick(PromptButton button)
              {      
                pingfen="2";
                ((TextView) findViewById(R.id.pingfen)).setText(button.getText());
              }
            }),  
            
            new PromptButton("3分", new PromptButtonListener()
            {
              @Override
              public void onClick(PromptButton button)
              {        
                pingfen="3";
                ((TextView) findViewById(R.id.pingfen)).setText(  button.getText());        
              }
            }), 
            new PromptButton("4分", new PromptButtonListener()
            {
              
              @Override
              public void onClick(PromptButton button)
              {      
                pingfen="4";
                ((TextView) findViewById(R.id.pingfen)).setText(button.getText());
              }
            }),
            
            new PromptButton("5分", new PromptButtonListener()
            {
              @Override
              public void onClick(PromptButton button)
              {        
                pingfen="5";
                ((TextView) findViewById(R.id.pingfen)).setText(  button.getText());        
              }
            })
            
    );
  }
  
  public void oksusbstijiao( View view )
  {
       
    // Both fields are looked up through com.lixs.charts.R ids. The checks run in order, so an
    // empty title is reported before content is read.
    String title = ((EditText)  findViewById( com.lixs.charts.R.id.title )).getText().toString();
    if( title.isEmpty() )
    {
      mmdialog.showError("请输入评论标题");
      return;
    }
    
    String info  = ((EditText)  findViewById( com.lixs.charts.R.id.info )).getText().toString();
    if( info.isEmpty() )
    {
      mmdialog.showError("请输入评论内容");
      return;
    }
       
    // The value read from the info view is sent under the key "content".
    HashMap<String, Object> params = new HashMap<>();
         
    params.put("companyid", companyid);
    params.put("pltype", pltype);
    params.put("pingfen", pingfen);
    params.put("title", title);
    params.put("content", info);
     
    
     okhttp3net.getInstance().post("/index/addpinglun", params, new okhttp3net.HttpCallBack()
    {
      @Override
      public void onSusscess(String data)
      {
        Gson       gson       = new Gson();
        c_bean     mbb  = gson.fromJson(data, c_bean.class);
        
        // contains rather than equals, so any return code holding "000000" as a substring counts
        // as success.
        if( mbb.getReturncode().contains("000000")  )
        {
          mmdialog.showSuccess("评价成功");
          // Subscribers get exactly this string, so a listener matching with equals must use the
          // same text.
          EventBus.getDefault().post( "企业评论发布成功，，更新123");
          
          myfunction.yanchi_finish(context);
        }
        else 
        {
          // On any other code the server's error message is shown and the screen stays open with
          // its input.
          mmdialog.showError(  mbb.getErrormsg()   );
        }
      }
      
      @Override
      public void onError(String msg)
      {
        // A network failure is logged and shown; the screen stays open to submit again.
        print.all(msg);
        mmdialog.showError("评价失败");
      }
    });
  }
}
