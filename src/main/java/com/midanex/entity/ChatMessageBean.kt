/*
 * Mutable holder for one conversation's summary. Every field defaults to zero or an empty string,
 * so it can be built with no arguments.
 */
package com.midanex.entity

class ChatMessageBean(var conversationType:Int = 0,
                  var targetId:String = "",
                  var unreadMessageCount:Int = 0,
                  var time:Long = 0,
                  var blockStatus:String = "",
                  var  lastestMessage:String = "") {
}
