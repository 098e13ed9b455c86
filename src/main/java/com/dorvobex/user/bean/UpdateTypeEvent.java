package com.dorvobex.user.bean;

//订单修改页面 选择类型后 修改了类型数据
//1通知刷新界面和值
//2通知修改值
public class UpdateTypeEvent {
}
