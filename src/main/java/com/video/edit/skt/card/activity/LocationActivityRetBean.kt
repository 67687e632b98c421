/*
 * Serializable holder for a picked location's address, adcode, province, city and district.
 */
package com.video.edit.skt.card.activity

import java.io.Serializable

class LocationActivityRetBean : Serializable {
    var adress: String = ""
    var adcode: String = ""
    var province: String = ""
    var city: String = ""
    var district: String = ""
}
