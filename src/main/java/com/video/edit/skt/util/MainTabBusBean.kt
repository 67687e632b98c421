/*
 * Holds a main tab index plus an extra int that defaults to zero.
 */
package com.video.edit.skt.util

data class MainTabBusBean(val index : Int,val other : Int = 0)
