/*
 * Which media a template slot accepts: photos only, videos only, or both.
 */
package com.video.edit.skt.ui.ae.type;

public enum CustomSelectType {
    Photo, Video, PhotoAndVideo
}
