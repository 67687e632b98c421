/*
 * Gson TypeToken over String, keeping the response type readable at runtime.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class UserMaterialPosterSaveType : TypeToken<String>()
