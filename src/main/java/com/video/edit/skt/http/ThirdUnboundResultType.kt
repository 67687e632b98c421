/*
 * A Gson TypeToken that keeps the String result type available at runtime.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class ThirdUnboundResultType : TypeToken<String>()
