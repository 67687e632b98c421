/*
 * Singleton supplier that returns HttpMethods.getCommonParamsMap() afresh on every invocation.
 */
package com.video.edit.skt.http

internal object CommonParamsProvider : Function0<Map<String, Any?>> {
    override fun invoke(): Map<String, Any?> {
        return HttpMethods.getCommonParamsMap()
    }
}
