/*
 * Factory that builds a progress indicator for a logo path and a media count.
 */
package com.lansosdk.self.hlansong;

public interface ICustomProgress {
    IProgress newInstance(String logoPath, int mediaCount);
}
