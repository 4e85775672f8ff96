package com.news.data_bean;

import com.rendador.c_bean;

/**
 * Server answer to a registration.
 */
public class reggg_bean extends c_bean {
}
