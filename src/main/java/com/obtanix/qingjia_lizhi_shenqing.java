/*
 * Paged list of applications, chosen by the "type" extra ("1" or "2"). onCreate sets the title and
 * a top-right button that opens shenqing_qingjia or shenqing_lizhi. It also builds an
 * XRecyclerView with an empty-state header and starts a refresh. Refresh and load-more adjust
 * page_now and call get_mm_list_data, which fetches /index/shenqinglist and passes the list to
 * mm_handle_adapter. One second later that method either replaces the adapter data (page 1) or
 * appends to it. The string that shenqing_lizhi posts after a successful submit makes the list
 * reload.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.adapter.qingjia_lizhi_shenqing_Adapter;
import com.obtanix.data_bean.qingjia_lizhi_shenqing_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class qingjia_lizhi_shenqing extends myBaseActivity
{
  
  private Context		context		= this;
  
  LinearLayout                  no_datacc;							//无数据时显示
  
  /**
   * Holds the "type" extra and is read on every request and button tap; if the extra is missing,
   * type.equals in onCreate throws a NullPointerException.
   */
  String type =""; 
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qingjia_lizhi_shenqing);
    myfunction.setView(context, R.id.show_title, "请假申请");
    
    register_event_bus();
     
    type = getIntent().getStringExtra("type");
    print.string("type="+type); 
    
    // Any type other than "1" or "2" keeps this text and the title set above, and the button then
    // starts no activity.
    String guanli_text="请假";
    if( type.equals("1") )
    {
      guanli_text="请假";
      myfunction.setView(context, R.id.show_title, "请假申请");
    }
    else if( type.equals("2") )
    {
      guanli_text="离职";
      myfunction.setView(context, R.id.show_title, "离职申请");
    }
    
    
    // 管理按钮
    findViewById(R.id.guanli).setVisibility(View.VISIBLE);
    ((TextView)findViewById(R.id.guanli)).setText(guanli_text);
    
    ((TextView)findViewById(R.id.guanli)).setOnClickListener(new View.OnClickListener()
    {
      
      @Override
      public void onClick(View v)
      {
        if( type.equals("1") )
        {
          startActivity(new Intent(context, shenqing_qingjia.class));
        }
        else if( type.equals("2") )
        {
          startActivity(new Intent(context, shenqing_lizhi.class)); 
        }
        
      }
    });
    
    
    
  
    
    mRecyclerView = (XRecyclerView) findViewById(R.id.mm_recyclerview);
    
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setAutoMeasureEnabled(true);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);      // 设置横向还是竖向
    mRecyclerView.setLayoutManager(layoutManager);

    mAdapter = new qingjia_lizhi_shenqing_Adapter(this);
    mRecyclerView.setAdapter(mAdapter);
    
    //添加空的View
    View mEmptyView = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
    // Added as a header, so it stays in the list at all times; mm_handle_adapter shows or hides
    // no_datacc inside it instead.
    mRecyclerView.addHeaderView(mEmptyView);   
    no_datacc = (LinearLayout) mEmptyView.findViewById(R.id.no_datacc);  // 隐藏用     
      
    //设置底部加载文字
    mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
    
    mRecyclerView.setPullRefreshEnabled(true);
    mRecyclerView.setLoadingMoreEnabled(true);
    mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
    {
      @Override
      public void onRefresh()
      {         
        // Pull to refresh restarts at page 1, and mm_handle_adapter then replaces the whole list.
        page_now = 1;
        get_mm_list_data();
      }
      
      @Override
      public void onLoadMore()
      {       
        // The page number is raised before the request; if that page comes back empty,
        // mm_handle_adapter steps it back.
        page_now++;        
        get_mm_list_data();
        
        // Runs right after the request is sent, so it sees the page number already raised.
        handle_bottom_bug();      
      }
    });
    
    //主动刷新数据
    mRecyclerView.setRefreshing(true);
    
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN )
  public void mmBusDataString(String msgevent)
  {
    print.string("接收普通："+msgevent);
    // Exact match on the string shenqing_lizhi posts after a submit; it triggers the same call
    // onCreate uses to load the first page.
    if( msgevent.equals("shenqing_qingjia_mseggsucce")  )
    {
      mRecyclerView.setRefreshing(true);
    }
  }
  

  private qingjia_lizhi_shenqing_Adapter  mAdapter;
  private XRecyclerView	 mRecyclerView;
  /**
   * 1-based page number shared by the loading listener, the request, the error path and
   * mm_handle_adapter.
   */
  private int		page_now = 1;
  
  public void get_mm_list_data()
  {
        
    Map<String, Object> params = new HashMap<>();
    
    // Sends the current page_now and type; the parsed datalist may be null, and mm_handle_adapter
    // handles that case.
    params.put("pageNo",page_now);
    params.put("type",type);
            
    okhttp3net.getInstance().get("/index/shenqinglist", params, new okhttp3net.HttpCallBack()
    {
      
      @Override
      public void onSusscess(String data)
      {
        Gson                       gson    = new Gson();
        qingjia_lizhi_shenqing_bean mbb  = gson.fromJson(data, qingjia_lizhi_shenqing_bean.class);
        List<qingjia_lizhi_shenqing_bean.DatalistBean>    mylistc = mbb.getDatalist();        
        mm_handle_adapter(mylistc); 
      }
      
      @Override
      public void onError(String msg)
      {
        print.all(msg);
        // The page asked for did not come: end the spinner, and ask for that page again next time.
        if( page_now > 1 )
        {
          page_now--;
        }
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
      }
    });
  }
  
  
  
  //处理底部还在加载中的问题
  public void handle_bottom_bug()
  {
    // 进入第2页时，延迟向下滚动一段距离
    if( page_now == 2 )
    {
      print.string("当到底部以后，再进入第2页的时候， 底部加载中...出现不完整的bug.........."+"page_now="+page_now);
      
      // Only on the step from page 1 to page 2: 200 ms later the list scrolls down by 1000 pixels.
      new Handler().postDelayed(new Runnable()
      {
        public void run()
        {          
          mRecyclerView.scrollBy(0, 1000);
        }
      }, 200);
    }
  }
  
  
  public void mm_handle_adapter(final List<qingjia_lizhi_shenqing_bean.DatalistBean> mm_mydata)
  {
    // Runs one second after the response arrives, and reads page_now at that moment rather than
    // when the data came in.
    new Handler().postDelayed(new Runnable()
    {
      public void run()
      {
        if (page_now == 1) // 当前是第一页的时候
        {
          try
          {
            // size() on a null list throws, which is how a missing datalist is detected; on page 1
            // that shows the empty view and turns load-more off.
            mm_mydata.size();
          }
          catch (Exception e)
          {
            mRecyclerView.setLoadingMoreEnabled(false); // 数据不够一页，关闭更多功能
            no_datacc.setVisibility(View.VISIBLE);
            mRecyclerView.refreshComplete();
            return;
          }
          
          if (mm_mydata.size() == 0) // 当前第一页--------且--------没有数据时
          {
            mRecyclerView.setLoadingMoreEnabled(false);						// 数据不够一页，关闭更多功能
            no_datacc.setVisibility(View.VISIBLE);
          }
          else
          {
            // A non-empty first page turns load-more back on, since an earlier empty result may
            // have turned it off.
            mRecyclerView.setLoadingMoreEnabled(true);
            no_datacc.setVisibility(View.GONE);
          }
          
          // 设置适配器数据
          mAdapter.setListAll(mm_mydata);
          mRecyclerView.refreshComplete();
        }
        else // 数据大于第一页的情况
        {
          try
          {
            // On later pages a null list ends paging with setNoMore, and page_now is not stepped
            // back here, unlike the empty-list case below.
            mm_mydata.size();
          }
          catch (Exception e)
          {
            mAdapter.notifyDataSetChanged();
            mRecyclerView.loadMoreComplete();
            mRecyclerView.setNoMore(true);
            return;
          }
          
          if (mm_mydata.size() == 0) // 当前为更多页的时候-------且-------下一页数据为0时
          {
            mAdapter.notifyDataSetChanged();
            mRecyclerView.loadMoreComplete();
            mRecyclerView.setNoMore(true);
            
            // Steps back so the next load-more asks for the same page again; for example, an empty
            // page 3 leaves page_now at 2.
            page_now--;
          }
          else
          {
            mAdapter.addItemsToLast(mm_mydata);
            mRecyclerView.loadMoreComplete();
          }
        }
      }
    }, 1000L);
  }
   
}
