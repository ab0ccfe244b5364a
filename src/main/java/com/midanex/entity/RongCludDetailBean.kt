/*
 * Holds a response envelope made of a numeric code, a message and a timestamp, wrapping one nested
 * Data record of user profile fields.
 */
package com.midanex.entity

/**
 * Equality, hashCode, copy and toString use these four constructor properties, and every one is
 * mutable and non-nullable.
 */
data class RongCludDetailBean(
    var code: Int,
    var `data`: Data,
    var message: String,
    var timestamp: String
) {
    /**
     * Every field here is a non-null String, including counts such as fansNum and followNum, so
     * callers must parse them before doing arithmetic.
     */
    data class Data(
        var delFlag: String,
        var deptClass: String,
        var employeeId: String,
        var enterTime: String,
        var fansNum: String,
        var followNum: String,
        var id: String,
        var insertDate: String,
        var joinClock: String,
        var lastUpdateDate: String,
        var newsNum: String,
        var nickName: String,
        var pinNum: String,
        var pointNum: String,
        var sortNum: String,
        var tieNum: String,
        var upNum: String,
        var userDeptId: String,
        var userDeptName: String,
        var userGroupId: String,
        var userGroupName: String,
        var userId: String,
        var userName: String,
        var userPhoto: String,
        var userPhone: String,
        var userPosition: String,
        var userSex: String,
        var userType: String,
        var version: String
    )
}
