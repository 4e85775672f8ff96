package com.rendador;

/**
 * Server answer with recommended users (/index/tjfriendlist), in my_haoyou_list_bean's shape.
 */
public class tuijian_haoyou_bean extends my_haoyou_list_bean {
}
