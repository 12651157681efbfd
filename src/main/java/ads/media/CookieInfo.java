/*
 * Immutable pair of a cookie name and its content, with value-based equals, hashCode and toString;
 * either field may be null.
 */
package ads.media;

import kotlin.jvm.internal.Intrinsics;

public final class CookieInfo {
    public final String cookieContent;
    public final String cookieName;

    public CookieInfo(String cookieName, String cookieContent) {
        this.cookieName = cookieName;
        this.cookieContent = cookieContent;
    }

    public final String getCookieContent() {
        return this.cookieContent;
    }

    public final String getCookieName() {
        return this.cookieName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Both fields are compared with null-aware equality, so two instances with null names
            // and equal content are equal.
            if ((obj instanceof CookieInfo) && Intrinsics.areEqual(this.cookieName, ((CookieInfo) obj).cookieName) && Intrinsics.areEqual(this.cookieContent, ((CookieInfo) obj).cookieContent)) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. For a name hash h and a content hash c the result is 31*h + c,
        // so (null, null) hashes to 0, and equal instances get equal hashes.
        int hashCode = (this.cookieName != null ? this.cookieName.hashCode() : 0) * 31;
        return hashCode + (this.cookieContent != null ? this.cookieContent.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CookieInfo(cookieName=" + this.cookieName + ", cookieContent=" + this.cookieContent + ")";
    }
}
