package com.pelvotor.start.jk

interface IOnLoginNext {
    fun isLogin(login:Boolean);
}
