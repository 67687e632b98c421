/*
 * A Gson TypeToken that keeps List<String> at runtime despite generic erasure.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class SensitiveResultType : TypeToken<List<String>>()
