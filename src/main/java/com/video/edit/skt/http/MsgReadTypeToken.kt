/*
 * Gson TypeToken that captures String for message read responses.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class MsgReadTypeToken :
    TypeToken<String>() {
}
