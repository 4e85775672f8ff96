/*
 * Holds a parsed chat message list and a separate listsize count. Each message carries its
 * content, its msgtype, an isend flag, an index and a nested sender with a name and a face. Every
 * message field has a setter, so messages can be changed on the device as well as parsed.
 */
package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Chat messages (/msg/list, /msg/newlist), oldest first. msgtype 1 is text, 2 an emoji and 3 a
 * picture, whose content is the picture's URL; isend "1" marks the user's own messages.
 */
public class liaotian_beann extends c_bean {
    /**
     * Sent as its own int and not derived from datalist in this class, so it need not equal the
     * list's size.
     */
    private int listsize;
    private List<DatalistBean> datalist;

    public int getListsize() {
        return listsize;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String content;
        /**
         * Held as a String, so tests must compare with "1", "2" or "3" and not with numbers.
         */
        private String msgtype;
        /**
         * Also a String, so the user's own messages are found by comparing with "1".
         */
        private String isend;
        /**
         * Write-only in this class: it has a setter but no getter.
         */
        private int index;
        /**
         * Nested object, so both the sender's name and touxiang are read through it.
         */
        private SenderBean sender;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(String msgtype) {
            this.msgtype = msgtype;
        }

        public String getIsend() {
            return isend;
        }

        public void setIsend(String isend) {
            this.isend = isend;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public SenderBean getSender() {
            return sender;
        }

        public void setSender(SenderBean sender) {
            this.sender = sender;
        }

        public static class SenderBean {
            private String name;
            private String touxiang;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public void setTouxiang(String touxiang) {
                this.touxiang = touxiang;
            }
        }
    }
}
