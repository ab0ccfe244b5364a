package com.midanex.entity

/**
 * description： 小米推送消息内容实体
 */
class MiPushMessage(var conversationType:Int = 0,
                    var targetId:String = "",
                    var fromUserId:String = "") {
}
