package com.midanex.event

/**
 * Posted when MainApplication.BaseUrl is set.
 */
class BaseUrlEvent
