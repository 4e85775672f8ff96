package com.rendador;

/**
 * Server answer with the child categories of one category (/index/classifysmchilds), in
 * fenlei_bean's shape.
 */
public class fenlei2_bean extends fenlei_bean {
}
