/*
 * Has the same shape as RongCludTokenBean, but here Data.reqBody is non-null.
 */
package com.midanex.entity

data class RongCludUserBean(
    var code: Int,
    var data: Data,
    var message: String,
    var timestamp: String
) {
    /**
     * All fields are non-null and have no defaults.
     */
    data class Data(
        var code: Int,
        var reqBody: String,
        var token: String,
        var userId: String
    )
}
