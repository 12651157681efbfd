package app.playback.model;

import com.snapchat.kit.sdk.playback.api.models.BaseSnapContentType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPageModel {

    public final String snapId;
    public final String externalId;
    public final String url;
    public final BaseSnapContentType contentType;
    public final int durationMillis;
    public final StreamTransformer decrypter;
    public final boolean shouldLoop;
    public final String firstFrameUrl;
    public final ChromeInfo chromeInfo;

    public PlaybackPageModel(String snapId, String externalId, String url, BaseSnapContentType contentType, int durationMillis, StreamTransformer decrypter, boolean shouldLoop, String firstFrameUrl, ChromeInfo chromeInfo) {
        this.snapId = snapId;
        this.externalId = externalId;
        this.url = url;
        this.contentType = contentType;
        this.durationMillis = durationMillis;
        this.decrypter = decrypter;
        this.shouldLoop = shouldLoop;
        this.firstFrameUrl = firstFrameUrl;
        this.chromeInfo = chromeInfo;
    }

    public static PlaybackPageModel copy$default(PlaybackPageModel model, String snapId, String externalId, String url, BaseSnapContentType contentType, int durationMillis, StreamTransformer decrypter, boolean shouldLoop, String firstFrameUrl, ChromeInfo chromeInfo, int mask, Object marker) {
        return model.copy((mask & 1) != 0 ? model.snapId : snapId, (mask & 2) != 0 ? model.externalId : externalId, (mask & 4) != 0 ? model.url : url, (mask & 8) != 0 ? model.contentType : contentType, (mask & 16) != 0 ? model.durationMillis : durationMillis, (mask & 32) != 0 ? model.decrypter : decrypter, (mask & 64) != 0 ? model.shouldLoop : shouldLoop, (mask & 128) != 0 ? model.firstFrameUrl : firstFrameUrl, (mask & 256) != 0 ? model.chromeInfo : chromeInfo);
    }

    public final String component1() {
        return this.snapId;
    }

    public final String component2() {
        return this.externalId;
    }

    public final String component3() {
        return this.url;
    }

    public final BaseSnapContentType component4() {
        return this.contentType;
    }

    public final int component5() {
        return this.durationMillis;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PlaybackPageModel) {
                PlaybackPageModel playbackPageModel = (PlaybackPageModel) other;
                if (Intrinsics.areEqual(this.snapId, playbackPageModel.snapId) && Intrinsics.areEqual(this.externalId, playbackPageModel.externalId) && Intrinsics.areEqual(this.url, playbackPageModel.url) && Intrinsics.areEqual(this.contentType, playbackPageModel.contentType) && this.durationMillis == playbackPageModel.durationMillis && Intrinsics.areEqual(this.decrypter, playbackPageModel.decrypter) && this.shouldLoop == playbackPageModel.shouldLoop && Intrinsics.areEqual(this.firstFrameUrl, playbackPageModel.firstFrameUrl) && Intrinsics.areEqual(this.chromeInfo, playbackPageModel.chromeInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final StreamTransformer component6() {
        return this.decrypter;
    }

    public final boolean component7() {
        return this.shouldLoop;
    }

    public final String component8() {
        return this.firstFrameUrl;
    }

    @Override
    public int hashCode() {
        String snapId = this.snapId;
        int result = 0;
        int hash1 = (snapId != null ? snapId.hashCode() : 0) * 31;
        String externalId = this.externalId;
        int hash2 = (hash1 + (externalId != null ? externalId.hashCode() : 0)) * 31;
        String url = this.url;
        int hash3 = (hash2 + (url != null ? url.hashCode() : 0)) * 31;
        BaseSnapContentType contentType = this.contentType;
        int hash4 = (((hash3 + (contentType != null ? contentType.hashCode() : 0)) * 31) + this.durationMillis) * 31;
        StreamTransformer decrypter = this.decrypter;
        int hash5 = (hash4 + (decrypter != null ? decrypter.hashCode() : 0)) * 31;
        boolean shouldLoop = this.shouldLoop;
        int loopHash = shouldLoop ? 1 : 0;
        int hash6 = (hash5 + (loopHash != 0 ? 1 : loopHash)) * 31;
        String firstFrameUrl = this.firstFrameUrl;
        int hash7 = (hash6 + (firstFrameUrl != null ? firstFrameUrl.hashCode() : 0)) * 31;
        ChromeInfo chromeInfo = this.chromeInfo;
        if (chromeInfo != null) {
            result = chromeInfo.hashCode();
        }
        return hash7 + result;
    }

    public final ChromeInfo component9() {
        return this.chromeInfo;
    }

    public final PlaybackPageModel copy(String snapId, String externalId, String url, BaseSnapContentType contentType, int durationMillis, StreamTransformer decrypter, boolean shouldLoop, String firstFrameUrl, ChromeInfo chromeInfo) {
        return new PlaybackPageModel(snapId, externalId, url, contentType, durationMillis, decrypter, shouldLoop, firstFrameUrl, chromeInfo);
    }

    public final ChromeInfo getChromeInfo() {
        return this.chromeInfo;
    }

    public final BaseSnapContentType getContentType() {
        return this.contentType;
    }

    public final StreamTransformer getDecrypter() {
        return this.decrypter;
    }

    public final int getDurationMillis() {
        return this.durationMillis;
    }

    public final String getExternalId() {
        return this.externalId;
    }

    public final String getFirstFrameUrl() {
        return this.firstFrameUrl;
    }

    public final boolean getShouldLoop() {
        return this.shouldLoop;
    }

    public final String getSnapId() {
        return this.snapId;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        return "PlaybackPageModel(snapId=" + this.snapId + ", externalId=" + this.externalId + ", url=" + this.url
                + ", contentType=" + this.contentType + ", durationMillis=" + this.durationMillis + ", decrypter="
                + this.decrypter + ", shouldLoop=" + this.shouldLoop + ", firstFrameUrl=" + this.firstFrameUrl
                + ", chromeInfo=" + this.chromeInfo + ")";
    }

    // Bits 0x20..0x100 of the mask select the default value for the optional trailing parameters.
    public PlaybackPageModel(String snapId, String externalId, String url, BaseSnapContentType contentType, int durationMillis, StreamTransformer decrypter, boolean shouldLoop, String firstFrameUrl, ChromeInfo chromeInfo, int mask, DefaultConstructorMarker marker) {
        this(snapId, externalId, url, contentType, durationMillis, (mask & 32) != 0 ? null : decrypter, (mask & 64) != 0 ? false : shouldLoop, (mask & 128) != 0 ? null : firstFrameUrl, (mask & 256) != 0 ? null : chromeInfo);
    }
}
