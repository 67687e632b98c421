/*
 * The app's RequestOptions type, as used by GlideRequests: every options object stored on a
 * request is a GlideOptions.
 */
package com.pritedex.glide;

import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
}
