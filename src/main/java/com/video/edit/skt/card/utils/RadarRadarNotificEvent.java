/*
 * Sticky event with a hint for the radar list (e.g. how many new visitors arrived); an empty hint
 * hides the hint bar.
 */
package com.video.edit.skt.card.utils;

public class RadarRadarNotificEvent {
    private final String tips;

    public RadarRadarNotificEvent(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }
}
