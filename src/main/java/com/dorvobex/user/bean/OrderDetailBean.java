/*
 * Order detail read through getters only. No constructor or setter assigns the fields, so every
 * field is null (or 0 for the int status) unless filled reflectively. The nested types share names
 * with those in OederListBean.RecordsBean but are separate classes with fewer fields, so instances
 * cannot be assigned across.
 */
package com.dorvobex.user.bean;

import java.util.List;

/**
 * @Description: 回收订单详情
 */
public class OrderDetailBean {

    private String orderNo;
    private String predictWeight;
    private String envUserAvatar;
    private String abbreviation;
    private String position;
    private String envUserName;
    private String envUserPhone;
    private List<OrderTypeListBean> orderTypeList;
    /**
     * The getters return the stored lists themselves, so callers share them; both lists may be
     * null.
     */
    private List<OrderStatusListBean> orderStatusList;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPredictWeight() {
        return predictWeight;
    }

    public String getEnvUserAvatar() {
        return envUserAvatar;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getPosition() {
        return position;
    }

    public String getEnvUserName() {
        return envUserName;
    }

    public String getEnvUserPhone() {
        return envUserPhone;
    }

    public List<OrderTypeListBean> getOrderTypeList() {
        return orderTypeList;
    }

    public List<OrderStatusListBean> getOrderStatusList() {
        return orderStatusList;
    }

    /**
     * @Description: 订单中的回收物类型
     */
    public static class OrderTypeListBean {

        private String rrtImgUrl;
        private String typeName;
        /**
         * price is text and is not parsed here; unit is kept beside it as a separate string.
         */
        private String price;
        private String unit;

        public String getRrtImgUrl() {
            return rrtImgUrl;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * @Description: 订单状态记录
     */
    public static class OrderStatusListBean {

        /**
         * A primitive int, so an absent status reads as 0.
         */
        private int status;
        private String createTime;

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
