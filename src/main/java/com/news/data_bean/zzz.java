/*
 * Declares an empty public class with no fields or methods, so its instances hold nothing.
 */
package com.news.data_bean;

public class zzz {

}
