/*
 * Describes a video track. It is built only through createVideoFormat, which passes every argument
 * straight to the private constructor. The constructor fills defaults: null initialization data
 * becomes an empty list, a rotation of -1 becomes 0, and a pixel ratio of -1 becomes 1. Every
 * other value, including -1 for width, height, bitrate or frame rate, is kept as given.
 */
package com.snap.renbezo.internal;

import java.util.Collections;
import java.util.List;

/**
 * The format of a track: its id, MIME type and codecs, and for video its size, frame rate,
 * rotation and pixel aspect ratio, with the codec's initialization data.
 */
public final class TrackFormat {
    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final int maxInputSize;
    public final int width;
    public final int height;
    public final float frameRate;
    /**
     * A given list is stored without a copy; only null is replaced.
     */
    public final List<byte[]> initializationData;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    public final Object drmInitData;

    private TrackFormat(String id, String sampleMimeType, String codecs, int bitrate, int maxInputSize, int width, int height, float frameRate, List<byte[]> initializationData, int rotationDegrees, float pixelWidthHeightRatio, Object drmInitData) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.initializationData = initializationData == null ? Collections.emptyList() : initializationData;
        // Only exactly -1 is replaced: 90 stays 90 and -90 stays -90.
        this.rotationDegrees = rotationDegrees == -1 ? 0 : rotationDegrees;
        // The float is compared with -1, so -1f becomes 1 while 0 stays 0.
        this.pixelWidthHeightRatio = pixelWidthHeightRatio == -1 ? 1 : pixelWidthHeightRatio;
        this.drmInitData = drmInitData;
    }

    /** A video format; -1 leaves a number unset (rotation 0, pixel ratio 1). */
    public static TrackFormat createVideoFormat(String id, String sampleMimeType, String codecs, int bitrate, int maxInputSize, int width, int height, float frameRate, List<byte[]> initializationData, int rotationDegrees, float pixelWidthHeightRatio, Object drmInitData) {
        return new TrackFormat(id, sampleMimeType, codecs, bitrate, maxInputSize, width, height, frameRate, initializationData, rotationDegrees, pixelWidthHeightRatio, drmInitData);
    }
}
