package com.midanex.entity

/**
 * 用户相关信息
 */
class UserBean(var token:String = "",
               var uid:String = "",
               var nickName:String = "",
               var userPhoto:String = "") {
}
