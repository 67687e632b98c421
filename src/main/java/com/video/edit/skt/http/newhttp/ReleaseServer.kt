/*
 * The server EasyHttp joins every IRequestApi path to: the skt.server setting when it is given,
 * else the app's own API host.
 */
package com.video.edit.skt.http.newhttp

import com.hjq.http.config.IRequestServer
import com.video.edit.skt.http.HttpConfig

class ReleaseServer : IRequestServer {
    override fun getHost(): String = HttpConfig.SERVER ?: "https://api.videoapp.example/"
}
