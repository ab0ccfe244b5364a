package com.midanex

import apiserver.ApiServer

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import okhttp3.mockwebserver.MockWebServer

import org.junit.rules.ExternalResource

/**
 * Points MainApplication.BaseUrl at the API server's replacement for one test. API calls run at
 * once on the calling thread; their results still reach the main looper.
 */
class ApiServerRule : ExternalResource() {
    lateinit var server: MockWebServer

    val url get() = server.url("/").toString()

    override fun before() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = ApiServer.start()
        MainApplication.BaseUrl = url
    }

    override fun after() {
        server.shutdown()
        RxJavaPlugins.reset()
    }
}
