/*
 * Gson TypeToken for a list of Any, keeping the list type.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class UserViewLogListType : TypeToken<List<Any>>()
