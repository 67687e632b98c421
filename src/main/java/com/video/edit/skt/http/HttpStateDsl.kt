package com.video.edit.skt.http

/**
 * Collects the optional callbacks that a request block registers. Setters are private, so values
 * arrive only through the same-named functions. Calling one twice keeps only the last block.
 */
class HttpStateDsl<Result> {

    var onStart: (() -> Unit)? = null
        private set
    var onError: ((e: HttpFail) -> Boolean)? = null
        private set
    var onFinally: (() -> Unit)? = null
        private set
    var onSuccess: ((data: Result) -> Unit)? = null
        private set

    fun onStart(block: (() -> Unit)?) {
        onStart = block
    }

    fun onSuccess(block: (data: Result) -> Unit) {
        onSuccess = block
    }

    fun onError(block: (e: HttpFail) -> Boolean) {
        this.onError = block
    }

    fun onFinally(block: () -> Unit) {
        onFinally = block
    }
}
