/*
 * Gson TypeToken over Any, keeping the response's generic type at runtime.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class UserMaterialArticleCreateType : TypeToken<Any>()
