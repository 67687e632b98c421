/*
 * Subclasses Gson's TypeToken so List<FeedbackBean>, element type included, survives erasure.
 */
package com.video.edit.skt.http

import com.google.gson.reflect.TypeToken
import com.video.edit.skt.http.entity.FeedbackBean

class FeedbackListTypeToken11 :TypeToken<List<FeedbackBean>>() {
}
