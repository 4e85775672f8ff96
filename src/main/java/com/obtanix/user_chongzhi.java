/*
 * Runs a top-up screen where the user picks a payment channel, enters an amount and starts a
 * two-step server exchange that can end in a WeChat payment request. starttt_payyy checks the
 * amount field, then get_orderId asks the server for an order id. When the shared pay_type field
 * is "wx", get_wiexin_pay_info fetches the payment parameters for that id, and WxPay hands them to
 * the WeChat SDK on a background thread. For "zfb" the flow stops after the order id with a
 * notice. aliPay runs Alipay's PayTask off the main thread and posts the result map to mHandler,
 * which maps the status code to a log line and, for two codes, a dialog.
 */
package com.obtanix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.get_orderid_bean;
import com.obtanix.data_bean.weixin_pay_info_bean;
import com.obtanix.data_bean.weixinpay_bean;
import com.pay_alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class user_chongzhi  extends myBaseActivity {
    private Context context = this;

    /**
     * Replaced with a new instance on every WxPay call, and registered with the app id that came
     * from the server for that payment.
     */
    private IWXAPI api;

    /**
     * Holds "wx" or "zfb". It is read only when the order-id reply arrives, so a channel tap after
     * pressing pay but before that reply changes which branch runs.
     */
    String  pay_type="wx";

    private String aliPayOrderInfo;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {

                // The cast relies on msg.obj being the Map that PayTask.payV2 returned in aliPay.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                // 获取支付结果信息

                payResult.getResult();

                // 获取支付状态码

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功

                if (resultStatus.equals("9000")) {

                    // Only the success and cancel branches show a dialog; 4000, 8000 and any other
                    // code are only logged.
                    print.string("支付成功");

                    mmdialog.showSuccess("支付成功");

                } else if (resultStatus.equals("4000")) {

                    print.string("支付失败");

                } else if (resultStatus.equals("6001")) {

                    print.string("取消支付");
                    mmdialog.showSuccess("取消支付");
                } else if (resultStatus.equals("8000")) {

                    print.string("支付结果确认中");

                } else {

                    print.string("支付错误");

                }

            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi);
        myfunction.setView(context, R.id.show_title, "充值");
    }


    public void select_weixin(View view) {
        pay_type="wx";
        ((ImageView) findViewById(R.id.mweixin)).setImageResource(R.mipmap.check_true);
        ((ImageView) findViewById(R.id.mzhifubao)).setImageResource(R.mipmap.check_false);
    }

    public void select_zhifubao(View view) {
        pay_type="zfb";
        ((ImageView) findViewById(R.id.mweixin)).setImageResource(R.mipmap.check_false);
        ((ImageView) findViewById(R.id.mzhifubao)).setImageResource(R.mipmap.check_true);
    }

    public void starttt_payyy(View view) {
        // The check covers only an empty field; any other text, such as zero or non-numeric input,
        // is sent as typed and left to the server.
        if (((EditText) findViewById(R.id.chongzhi_money)).getText().toString().isEmpty() ){
            mmdialog.showError("请输入充值金额");
            return;
        }
        // The loading dialog closes on a fixed 1200 ms timer, not when the order request finishes,
        // so a slow reply can arrive after the dialog is gone.
        mmdialog.showLoading("加载中...");
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 1200);

        // The request starts at once, alongside the dismiss timer, and does not wait for it.
        get_orderId();
    }

    public void get_orderId() {
        // The amount is read from the field again here, so the text present at request time is
        // sent, as a string under price; pageNo is always 1.
        String MONEY = ((EditText) findViewById(R.id.chongzhi_money)).getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo",1);
        params.put("price",MONEY);
        okhttp3net.getInstance().get("/interfaces/chongzhiwx", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data_string) {

                get_orderid_bean orderid_bean= new Gson().fromJson(data_string, get_orderid_bean.class);
                print.object(orderid_bean);
                // Any pay_type other than "wx" or "zfb" lets the reply pass with no action.
                if(pay_type.equals("wx")){
                    get_wiexin_pay_info(orderid_bean.getOrderid());
                }else   if(pay_type.equals("zfb")){
                    mmdialog.showSuccess("开发中...");
                }
            }

            @Override
            public void onError(String statuscode) {
                print.all(statuscode);
            }
        });
    }

    public void get_wiexin_pay_info(String orderid) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo",1);
        params.put("orderid",orderid);
        okhttp3net.getInstance().get("/interfaces/getwxpay", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data_string) {

                weixin_pay_info_bean  weixin_pay_info_bean= new Gson().fromJson(data_string, weixin_pay_info_bean.class);
                // Removing every backslash turns an escaped payload into plain JSON for the second
                // parse; for example {\"appid\":\"a\"} becomes {"appid":"a"}, which Gson then
                // reads into weixinpay_bean.
                String  pay_msg_oebja=weixin_pay_info_bean.getPaymsg().replace("\\","");
                weixinpay_bean weixinpay_bean_donvcjc=new Gson().fromJson(pay_msg_oebja, weixinpay_bean.class);
                print.object(weixinpay_bean_donvcjc);
                WxPay(weixinpay_bean_donvcjc);
            }

            @Override
            public void onError(String statuscode) {
                print.all(statuscode);
            }
        });
    }

    public void WxPay(weixinpay_bean all_data_bean) {
        print.object(all_data_bean);
        // SDK setup and sendReq run on a new thread for each payment. Any exception is caught and
        // only logged, so a failed request leaves the screen as it is.
        Runnable mThread_Add = new Runnable() {
            @Override
            public void run() {
                try {
                    // createWXAPI gets a null app id here. Both registerApp and request.appId use
                    // the same server-supplied appid.
                    api = WXAPIFactory.createWXAPI(context, null);
                    api.registerApp(all_data_bean.getAppid());
                    PayReq request = new PayReq();
                    request.appId = all_data_bean.getAppid();
                    request.partnerId = all_data_bean.getPartnerid();
                    request.prepayId = all_data_bean.getPrepay_id();
                    request.nonceStr = all_data_bean.getNonceStr();
                    request.timeStamp = all_data_bean.getTimeStamp();
                    request.packageValue = all_data_bean.getPackages();
                    request.sign = all_data_bean.getSign();
                    request.extData = "app data";
                    api.sendReq(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    print.string("error！");
                }
            }
        };
        new Thread(mThread_Add).start();
    }

    //支付宝支付的相关

    private void aliPay(String orderInfo) {

        // Stored in a field so the payment thread reads the order string from there rather than
        // from the parameter.
        aliPayOrderInfo  = orderInfo;

        print.string("aliPayOrderInfo="+aliPayOrderInfo);

        Runnable payRunnable = new Runnable() {

            @Override

            public void run() {

                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                // The cast holds because context is initialised to this Activity.
                PayTask alipay = new PayTask((Activity) context);

                Map<String, String> result = alipay.payV2(aliPayOrderInfo, true);

                Message msg = new Message();

                // The value 1 is the tag mHandler tests before it reads obj as the result map.
                msg.what = 1;

                msg.obj = result;

                mHandler.sendMessage(msg);

            }

        };

        Thread payThread = new Thread(payRunnable);

        payThread.start();

    }
}
