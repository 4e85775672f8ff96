package com.obtanix.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer of /index/yaoqingmsg: my invite QR image, the amounts received and still to come
 * from invitations, and one page of the users I invited.
 */
public class yaoqing_datac_bean extends c_bean {
    /**
     * The amounts stay as the text the server sent, with no parsing or rounding here. Any key
     * missing from the answer leaves its field null.
     */
    private String erweima;
    private String yiprice;
    private String beprice;
    private List<UserinfolistBean> userinfolist;

    public String getErweima() {
        return erweima;
    }

    public String getYiprice() {
        return yiprice;
    }

    public String getBeprice() {
        return beprice;
    }

    public List<UserinfolistBean> getUserinfolist() {
        return userinfolist;
    }

    public static class UserinfolistBean {
        private String name;
        private String phonenumber;

        public String getName() {
            return name;
        }

        public String getPhonenumber() {
            return phonenumber;
        }
    }
}
