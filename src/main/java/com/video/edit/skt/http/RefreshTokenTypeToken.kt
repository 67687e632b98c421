/*
 * Gson TypeToken that captures String for the refreshed token response.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class RefreshTokenTypeToken :
    TypeToken<String>() {
}
