package com.news.data_bean;

import com.rendador.c_bean;

/**
 * Server answer to a password reset.
 */
public class update_loginpass_bean extends c_bean {
}
