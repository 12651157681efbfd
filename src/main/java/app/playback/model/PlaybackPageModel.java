package app.playback.model;

import com.snapchat.kit.sdk.playback.api.models.BaseSnapContentType;

import ads.media.tp;
import ads.media.uu;

import f.b0;

@b0(bv = {1, 0, 3}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u000f\n\u0002\u0010\0\n\u0002\b\u0015\b\u0086\b\u0018\0B]\u0012\u0006\u0010\u0016\u001a\u00020\u0001\u0012\u0006\u0010\u0017\u001a\u00020\u0001\u0012\u0006\u0010\u0018\u001a\u00020\u0001\u0012\u0006\u0010\u0019\u001a\u00020\u0006\u0012\u0006\u0010\u001a\u001a\u00020\t\u0012\n\b\u0002\u0010\u001b\u001a\u0004\u0018\u00010\f\u0012\b\b\u0002\u0010\u001c\u001a\u00020\u000f\u0012\n\b\u0002\u0010\u001d\u001a\u0004\u0018\u00010\u0001\u0012\n\b\u0002\u0010\u001e\u001a\u0004\u0018\u00010\u0013\u00a2\u0006\u0004\b6\u00107J\u0010\u0010\u0002\u001a\u00020\u0001H\u00c6\u0003\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0010\u0010\u0004\u001a\u00020\u0001H\u00c6\u0003\u00a2\u0006\u0004\b\u0004\u0010\u0003J\u0010\u0010\u0005\u001a\u00020\u0001H\u00c6\u0003\u00a2\u0006\u0004\b\u0005\u0010\u0003J\u0010\u0010\u0007\u001a\u00020\u0006H\u00c6\u0003\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0010\u0010\n\u001a\u00020\tH\u00c6\u0003\u00a2\u0006\u0004\b\n\u0010\u000bJ\u0012\u0010\r\u001a\u0004\u0018\u00010\fH\u00c6\u0003\u00a2\u0006\u0004\b\r\u0010\u000eJ\u0010\u0010\u0010\u001a\u00020\u000fH\u00c6\u0003\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u0012\u0010\u0012\u001a\u0004\u0018\u00010\u0001H\u00c6\u0003\u00a2\u0006\u0004\b\u0012\u0010\u0003J\u0012\u0010\u0014\u001a\u0004\u0018\u00010\u0013H\u00c6\u0003\u00a2\u0006\u0004\b\u0014\u0010\u0015Jp\u0010\u001f\u001a\u00020\u00002\b\b\u0002\u0010\u0016\u001a\u00020\u00012\b\b\u0002\u0010\u0017\u001a\u00020\u00012\b\b\u0002\u0010\u0018\u001a\u00020\u00012\b\b\u0002\u0010\u0019\u001a\u00020\u00062\b\b\u0002\u0010\u001a\u001a\u00020\t2\n\b\u0002\u0010\u001b\u001a\u0004\u0018\u00010\f2\b\b\u0002\u0010\u001c\u001a\u00020\u000f2\n\b\u0002\u0010\u001d\u001a\u0004\u0018\u00010\u00012\n\b\u0002\u0010\u001e\u001a\u0004\u0018\u00010\u0013H\u00c6\u0001\u00a2\u0006\u0004\b\u001f\u0010 J\u0010\u0010!\u001a\u00020\u0001H\u00d6\u0001\u00a2\u0006\u0004\b!\u0010\u0003J\u0010\u0010\"\u001a\u00020\tH\u00d6\u0001\u00a2\u0006\u0004\b\"\u0010\u000bJ\u001a\u0010%\u001a\u00020\u000f2\b\u0010$\u001a\u0004\u0018\u00010#H\u00d6\u0003\u00a2\u0006\u0004\b%\u0010&R\u001b\u0010\u001e\u001a\u0004\u0018\u00010\u00138\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0014\u0010'\u001a\u0004\b(\u0010\u0015R\u0019\u0010\u0018\u001a\u00020\u00018\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0005\u0010)\u001a\u0004\b*\u0010\u0003R\u001b\u0010\u001d\u001a\u0004\u0018\u00010\u00018\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0012\u0010)\u001a\u0004\b+\u0010\u0003R\u0019\u0010\u0016\u001a\u00020\u00018\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0002\u0010)\u001a\u0004\b,\u0010\u0003R\u0019\u0010\u0017\u001a\u00020\u00018\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0004\u0010)\u001a\u0004\b-\u0010\u0003R\u0019\u0010\u001a\u001a\u00020\t8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\n\u0010.\u001a\u0004\b/\u0010\u000bR\u001b\u0010\u001b\u001a\u0004\u0018\u00010\f8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\r\u00100\u001a\u0004\b1\u0010\u000eR\u0019\u0010\u0019\u001a\u00020\u00068\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0007\u00102\u001a\u0004\b3\u0010\bR\u0019\u0010\u001c\u001a\u00020\u000f8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0010\u00104\u001a\u0004\b5\u0010\u0011\u00a8\u00068", d2 = {"Ld/m/a/a/a/a/a/g;",
        "", "a", "()Ljava/lang/String;", "b", "c", "Lcom/snapchat/kit/sdk/playback/api/models/BaseSnapContentType;",
        "d", "()Lcom/snapchat/kit/sdk/playback/api/models/BaseSnapContentType;", "", "e", "()I", "Ld/m/a/a/a/a/a/c;",
        "f", "()Ld/m/a/a/a/a/a/c;", "", "g", "()Z", "h", "Ld/m/a/a/a/a/a/b;", "i", "()Ld/m/a/a/a/a/a/b;", "snapId",
        "externalId", "url", "contentType", "durationMillis", "decrypter", "shouldLoop", "firstFrameUrl", "chromeInfo",
        "j",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/snapchat/kit/sdk/playback/api/models/BaseSnapContentType;ILd/m/a/a/a/a/a/c;ZLjava/lang/String;Ld/m/a/a/a/a/a/b;)Ld/m/a/a/a/a/a/g;",
        "toString", "hashCode", "", "other", "equals", "(Ljava/lang/Object;)Z", "Ld/m/a/a/a/a/a/b;", "l",
        "Ljava/lang/String;", "t", "q", "s", "p", "I", "o", "Ld/m/a/a/a/a/a/c;", "n",
        "Lcom/snapchat/kit/sdk/playback/api/models/BaseSnapContentType;", "m", "Z", "r", "<init>",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/snapchat/kit/sdk/playback/api/models/BaseSnapContentType;ILd/m/a/a/a/a/a/c;ZLjava/lang/String;Ld/m/a/a/a/a/a/b;)V",
        "playback_release"}, k = 1, mv = {1, 4, 0})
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
                if (uu.e(this.snapId, playbackPageModel.snapId) && uu.e(this.externalId, playbackPageModel.externalId) && uu.e(this.url, playbackPageModel.url) && uu.e(this.contentType, playbackPageModel.contentType) && this.durationMillis == playbackPageModel.durationMillis && uu.e(this.decrypter, playbackPageModel.decrypter) && this.shouldLoop == playbackPageModel.shouldLoop && uu.e(this.firstFrameUrl, playbackPageModel.firstFrameUrl) && uu.e(this.chromeInfo, playbackPageModel.chromeInfo)) {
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
    public PlaybackPageModel(String snapId, String externalId, String url, BaseSnapContentType contentType, int durationMillis, StreamTransformer decrypter, boolean shouldLoop, String firstFrameUrl, ChromeInfo chromeInfo, int mask, tp marker) {
        this(snapId, externalId, url, contentType, durationMillis, (mask & 32) != 0 ? null : decrypter, (mask & 64) != 0 ? false : shouldLoop, (mask & 128) != 0 ? null : firstFrameUrl, (mask & 256) != 0 ? null : chromeInfo);
    }
}
