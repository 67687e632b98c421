/*
 * Plain stand-in for the Douyin open SDK: the kind of media a MediaContent carries.
 */
package com.bytedance.sdk.open.aweme.base;

public interface IMediaObject {
}
