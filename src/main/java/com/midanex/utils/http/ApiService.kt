package com.midanex.utils.http

import com.midanex.entity.RongCludDetailBean
import com.midanex.entity.SocialCommunityBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The app's HTTP API.
 */
interface ApiService {
    @GET("user/getUserDescByUserId")
    fun getUserDescByUserId(@Query("userId") userId: String): Observable<RongCludDetailBean>

    @GET("socialCommunity/getSocialCommunity")
    fun getSocialCommunity(@Query("id") id: String): Observable<SocialCommunityBean>
}
