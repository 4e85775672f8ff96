/*
 * Shows one category list taken from an all_select_beann that arrives as a sticky EventBus event.
 * onCreate makes the status bar transparent and calls register_event_bus. It then walks the
 * dictionary entries for the first whose dicttype equals the "select_type" extra and binds that
 * entry's datalist to a myselecte_fenlei_Adapter. The loop reads my_all_fenlei_bean, which only
 * mmBusDataSticky assigns, so the sticky event must have reached this activity before the loop
 * runs.
 */
package com.obtanix;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.adapter.myselecte_fenlei_Adapter;
import com.obtanix.data_bean.all_select_beann;
import com.zhouyou.recyclerview.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;

public class selecte_fenlei_fenlei extends myBaseActivity
{
  private Context		context		= this;
  all_select_beann      my_all_fenlei_bean;
   
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
   
    setContentView(R.layout.activity_selecte_fenlei_fenlei);
    setStatusBar_chen_toumcc();
 
    
    register_event_bus();
   
    String select_type = getIntent().getStringExtra("select_type"); 
    print.string("select_type="+select_type);
    
    // Only the first matching entry is shown; if none matches, the list is never given an adapter.
    for(all_select_beann.DictlistBean  one_dict :my_all_fenlei_bean.getDictlist())
    {
      if(!one_dict.getDicttype().equals( select_type ) )
      {
        continue;
      }
      
      XRecyclerView  mm_recyclerview_mmcc = (XRecyclerView) findViewById(R.id.mm_recyclerview_mmcc);
      // Nested scrolling, focus, refresh and load-more are all off because the list is filled once
      // and never paged.
      mm_recyclerview_mmcc.setNestedScrollingEnabled(false);
      mm_recyclerview_mmcc.setFocusable(false);
      mm_recyclerview_mmcc.setLayoutManager(new LinearLayoutManager(context));
      mm_recyclerview_mmcc.setPullRefreshEnabled(false);
      mm_recyclerview_mmcc.setLoadingMoreEnabled(false);	
      
      BaseAdapter mm_adapter = new myselecte_fenlei_Adapter(context,select_type);
      mm_recyclerview_mmcc.setAdapter(mm_adapter);
      mm_adapter.setListAll(one_dict.getDatalist());
      
      break;
    }
             
        
  }
  
  //接收黏性事件
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void mmBusDataSticky(all_select_beann all_fenlei_bean)
  {   
    // A sticky event is handed to a subscriber even when it registers after the post, so the data
    // can be posted before this activity exists.
    this.my_all_fenlei_bean = all_fenlei_bean;
    
  }

  protected void setStatusBar_chen_toumcc()
  {
    // The layout flags and transparent status bar need API 21; on older devices the status bar is
    // left unchanged.
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
    {
      
      View decorView = getWindow().getDecorView();  
      int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;  
      decorView.setSystemUiVisibility(option);  
      getWindow().setStatusBarColor(Color.TRANSPARENT);        
    }
  }
  
  
  
  
}
