package com.midanex.utils.http.exception

/**
 * A failed API call: an error status, no connection or an unreadable body.
 */
class ApiException(cause: Throwable) : Exception(cause.message, cause)
