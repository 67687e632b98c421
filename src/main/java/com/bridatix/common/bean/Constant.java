/*
 * Shared editor constants.
 */
package com.bridatix.common.bean;

public class Constant {
    /**
     * Width in pixels of one second of thumbnails on the time line; pixel distances on the strip and
     * the time lines turn into microseconds through it.
     */
    public static final int PERBITMAP_SIZE = 192;
}
