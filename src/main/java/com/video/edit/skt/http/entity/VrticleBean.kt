/*
 * Holds one user's profile text and content counts as strings, and turns the stored "a,b" location
 * into a pair of doubles.
 */
package com.video.edit.skt.http.entity

data class VrticleBean(
        val countAll: String,
        val countVideo: String,
        val countArticle: String,
        val companyAddress: String,
        val companyLocation: String,
        val creationTime: String,
        val mobile: String,
        val userId: String,
        val coverUrl: String,
        val avatarUrl: String,
        val nickName: String
) {
    fun getLocation(): Pair<Double, Double> {
        companyLocation?.let {
            val parts = companyLocation.split(",")
            if (parts.size == 2) {
                return Pair(parts[0].toDouble(), parts[1].toDouble())
            }
        }
        return Pair(0.0, 0.0)
    }
}
