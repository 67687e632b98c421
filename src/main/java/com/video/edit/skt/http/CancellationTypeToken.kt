/*
 * Gson TypeToken that marks the response body as a plain String.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class CancellationTypeToken :TypeToken<String>() {
}
