/*
 * Passes a success result, which may be null, unchanged to the wrapped HttpSuccess.
 */
package com.video.edit.skt.http

class UserMaterialArticleDelSuccessCallback(private val onSuccess: HttpSuccess<Any?>) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        onSuccess.onCall(result)
    }
}
