/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package com.video.edit.skt.card.fragment

class RadarRadarNewFragmentNetEndEvent
