/*
 * What a tap on a home template asks the material page to make: the tapped material and which of
 * its preview slots (indexType 1 to 3) was chosen, the list it came from (materialType 1 video,
 * 2 article, 3 poster), and where the tap happened (isHome, isBanner, targetType).
 */
package com.video.edit.skt.ui.home

class PolishingRequest {
    var materialId: String? = null
    var materialType: Int = 0
    var indexType: Int = 0
    var isHome: Int = 0
    var isBanner: Int = 0
    var targetType: Int = 0
}
