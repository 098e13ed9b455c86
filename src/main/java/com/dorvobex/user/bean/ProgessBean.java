package com.dorvobex.user.bean;

/**
 * @Description: 订单进度项
 */
public class ProgessBean {
}
