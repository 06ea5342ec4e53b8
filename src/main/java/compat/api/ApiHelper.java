/*
 * Static helpers around Android framework builders: one copies an existing Font into a new
 * Font.Builder, and the others create a ContentInfo.Builder and set its flags, link URI and extras
 * through separate calls. The class is abstract and has no instance members.
 */
package compat.api;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class ApiHelper {
    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    /**
     * source is passed straight to the ContentInfo.Builder constructor alongside the clip, with no
     * checking here.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setContentInfoFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentInfoLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentInfoExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
