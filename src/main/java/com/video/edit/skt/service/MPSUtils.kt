/*
 * Acts on a push from the mobile push service (MPS). The extras are a JSON object; when they name
 * a visitor-radar tab ("index"), that tab is posted as a sticky NoticeRadarIndexEvent, so the radar
 * shows it when it is next opened. Pushes without usable extras are only logged.
 */
package com.video.edit.skt.service

import android.content.Context
import android.util.Log
import com.google.gson.JsonParser
import com.video.edit.skt.util.NoticeRadarIndexEvent
import org.greenrobot.eventbus.EventBus

object MPSUtils {
    fun mpsToDo(context: Context?, title: String?, summary: String?, extras: String?) {
        Log.d("MPSUtils", "push: title=$title, summary=$summary, extras=$extras")
        val json = try {
            JsonParser.parseString(extras ?: return).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: return
        val index = json.get("index")?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull() ?: return
        EventBus.getDefault().postSticky(NoticeRadarIndexEvent(index))
    }
}
