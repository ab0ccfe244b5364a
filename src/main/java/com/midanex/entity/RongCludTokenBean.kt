/*
 * Response envelope that wraps a nested Data payload carrying a token and a user id.
 */
package com.midanex.entity

data class RongCludTokenBean(
    var code: Int,
    var `data`: Data,
    var message: String,
    var timestamp: String
) {
    /**
     * Only reqBody is nullable. None of the fields has a default, so every value must be supplied.
     */
    data class Data(
        var code: Int,
        var reqBody: String?,
        var token: String,
        var userId: String
    )
}
