package com.obtanix.data_bean;

import com.rendador.c_bean;

/**
 * Answer of /index/addshenqing: whether the application was stored.
 */
public class mres_bean extends c_bean {
}
