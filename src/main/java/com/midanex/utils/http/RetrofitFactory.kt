package com.midanex.utils.http

import com.midanex.MainApplication

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    fun getFactory() = this

    /**
     * Built on the current MainApplication.BaseUrl, which may change while the app runs.
     */
    fun createService(): ApiService = Retrofit.Builder()
        .baseUrl(MainApplication.BaseUrl!!)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)
}
