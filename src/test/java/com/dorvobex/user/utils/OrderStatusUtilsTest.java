/*
 * OrderStatusUtils maps status codes 100, 200, 400 and 300 to their labels. For 200 the message
 * names the worker; for 400 it shows the address and the phone masked to its first three and last
 * four digits. A three-digit phone leaves the 400 message empty.
 */
package com.dorvobex.user.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderStatusUtilsTest {

    @Test
    public void statusTextsAndMessages() {
        assertEquals("已下单", OrderStatusUtils.getOrderStatusText("100"));
        assertEquals("已接单", OrderStatusUtils.getOrderStatusText("200"));
        assertEquals("已完单", OrderStatusUtils.getOrderStatusText("400"));
        assertEquals("已取消", OrderStatusUtils.getOrderStatusText("300"));
        assertEquals("环卫士 张三 已接单，正在努力赶来",
                OrderStatusUtils.getOrderStatusMessage("200", "张三", "a", "13800138000"));
        assertEquals("[上门地址] 良庆区  138****8000",
                OrderStatusUtils.getOrderStatusMessage("400", "n", "良庆区", "13800138000"));
        assertEquals("", OrderStatusUtils.getOrderStatusMessage("400", "n", "a", "123"));
    }
}
