package com.ixvavan.yjsb.bean;

/**
 * 收藏的电子书：与听书同样的字段
 */
public class CollectEbook extends HearBean {
}
