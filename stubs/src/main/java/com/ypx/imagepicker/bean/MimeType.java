/*
 * Stand-in for the YImagePicker library: the media types a picker may show.
 */
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    HEIC("image/heic");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP, HEIC);
    }

    /** The type with this MIME name (image/jpg counts as JPEG), or null. */
    public static MimeType of(String mimeTypeName) {
        if ("image/jpg".equals(mimeTypeName)) return JPEG;
        for (MimeType type : values()) if (type.mimeTypeName.equals(mimeTypeName)) return type;
        return null;
    }
}
