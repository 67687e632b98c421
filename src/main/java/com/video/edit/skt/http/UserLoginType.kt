package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken

class UserLoginType : TypeToken<String>()
