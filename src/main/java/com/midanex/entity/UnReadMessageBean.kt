/*
 * Holds a single mutable unread count that starts at zero.
 */
package com.midanex.entity

class UnReadMessageBean(var unreadCount:Int = 0) {
}
