/*
 * One page of order records. records holds RecordsBean entries, and each entry carries two nested
 * lists: status entries and type entries. Every field is read through getters only, and each
 * getter returns the stored object itself, so changing a returned list changes the bean.
 * Quantities such as amount, weight and price are kept as strings and must be parsed before
 * arithmetic.
 */
package com.dorvobex.user.bean;

import java.util.List;

/**
 * @Description: 回收订单列表（分页）
 */
public class OederListBean {

    /**
     * No constructor or setter assigns records, so it is null unless filled reflectively; callers
     * must handle both null and an empty list.
     */
    private List<RecordsBean> records;

    /**
     * Returns the live list, not a copy.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * @Description: 一条回收订单
     */
    public static class RecordsBean {

        private String orderNo;
        private String raauNo;
        private String cauNo;
        private String areaCode;
        private String amount;
        private String cuaNo;
        private String contactsName;
        private String contactsPhone;
        private String reuNo;
        private String envUserName;
        private String envUserAvatar;
        private String envUserPhone;
        private String position;
        private String door;
        private String abbreviation;
        private String gender;
        /**
         * lat and lng are strings here, unlike SelectAddressBean's doubles, so moving values
         * between the two types needs parsing or formatting.
         */
        private String lat;
        private String lng;
        /**
         * reserveTime and isReserve are stored independently; nothing here keeps them consistent.
         */
        private String reserveTime;
        private String isReserve;
        private String remarks;
        private String createTime;
        /**
         * status is a String here, while OrderStatusListBean.status is an int, so comparing them
         * needs a conversion such as Integer.parseInt, which throws on non-numeric text.
         */
        private String status;
        /**
         * predictWeight and predictImg are plain strings; the image reference is not loaded or
         * checked here.
         */
        private String predictWeight;
        private String predictImg;
        /**
         * Both nested lists are stored by reference as passed to the constructor, so later changes
         * by the caller show through the getters; either may be null.
         */
        private List<OrderStatusListBean> orderStatusList;
        private List<OrderTypeListBean> orderTypeList;

        /**
         * Twenty-seven positional parameters: twenty-five Strings, then the two lists. Adjacent
         * Strings can be swapped without a compile error, so a new field must go into this
         * signature and the matching slot at every call site.
         */
        public RecordsBean(String orderNo, String raauNo, String cauNo, String areaCode, String amount, String cuaNo, String contactsName, String contactsPhone, String reuNo, String envUserName, String envUserAvatar, String envUserPhone, String position, String door, String abbreviation, String gender, String lat, String lng, String reserveTime, String isReserve, String remarks, String createTime, String status, String predictWeight, String predictImg, List<OrderStatusListBean> orderStatusList, List<OrderTypeListBean> orderTypeList) {
            this.orderNo = orderNo;
            this.raauNo = raauNo;
            this.cauNo = cauNo;
            this.areaCode = areaCode;
            this.amount = amount;
            this.cuaNo = cuaNo;
            this.contactsName = contactsName;
            this.contactsPhone = contactsPhone;
            this.reuNo = reuNo;
            this.envUserName = envUserName;
            this.envUserAvatar = envUserAvatar;
            this.envUserPhone = envUserPhone;
            this.position = position;
            this.door = door;
            this.abbreviation = abbreviation;
            this.gender = gender;
            this.lat = lat;
            this.lng = lng;
            this.reserveTime = reserveTime;
            this.isReserve = isReserve;
            this.remarks = remarks;
            this.createTime = createTime;
            this.status = status;
            this.predictWeight = predictWeight;
            this.predictImg = predictImg;
            this.orderStatusList = orderStatusList;
            this.orderTypeList = orderTypeList;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRaauNo() {
            return raauNo;
        }

        public String getCauNo() {
            return cauNo;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAmount() {
            return amount;
        }

        public String getCuaNo() {
            return cuaNo;
        }

        public String getContactsName() {
            return contactsName;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public String getReuNo() {
            return reuNo;
        }

        public String getEnvUserName() {
            return envUserName;
        }

        public String getEnvUserAvatar() {
            return envUserAvatar;
        }

        public String getEnvUserPhone() {
            return envUserPhone;
        }

        public String getPosition() {
            return position;
        }

        public String getDoor() {
            return door;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getGender() {
            return gender;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getReserveTime() {
            return reserveTime;
        }

        public String getIsReserve() {
            return isReserve;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public String getPredictWeight() {
            return predictWeight;
        }

        public String getPredictImg() {
            return predictImg;
        }

        /**
         * The same list object the constructor received; the caller and the bean share it.
         */
        public List<OrderStatusListBean> getOrderStatusList() {
            return orderStatusList;
        }

        public List<OrderTypeListBean> getOrderTypeList() {
            return orderTypeList;
        }

        /**
         * @Description: 订单中的回收物类型
         */
        public static class OrderTypeListBean {

            /**
             * This class has no constructor or setters, so all fourteen fields are null unless set
             * reflectively, and the getters just return them.
             */
            private String id;
            private String rorNo;
            private String raauNo;
            private String orderNo;
            private String typeName;
            private String unit;
            /**
             * price, weight and amount are independent strings; nothing here checks that amount
             * equals price times weight.
             */
            private String price;
            private String weight;
            private String amount;
            private String cafNo;
            /**
             * linkUrl and rrtImgUrl are returned as stored, without validation.
             */
            private String linkUrl;
            private String rrtsNo;
            private String rrtImgUrl;
            private String createTime;

            public String getId() {
                return id;
            }

            public String getRorNo() {
                return rorNo;
            }

            public String getRaauNo() {
                return raauNo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUnit() {
                return unit;
            }

            public String getPrice() {
                return price;
            }

            public String getWeight() {
                return weight;
            }

            public String getAmount() {
                return amount;
            }

            public String getCafNo() {
                return cafNo;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getRrtsNo() {
                return rrtsNo;
            }

            public String getRrtImgUrl() {
                return rrtImgUrl;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * @Description: 订单状态记录
         */
        public static class OrderStatusListBean {

            /**
             * A primitive int, so a missing value reads as 0 rather than null and cannot be told
             * apart from an explicit 0.
             */
            private int status;
            private String createTime;

            /**
             * Returns the int as stored; see the String status on RecordsBean when comparing the
             * two.
             */
            public int getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
