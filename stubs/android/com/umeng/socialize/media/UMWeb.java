// Stand-in for umeng share's com.umeng.socialize.media.UMWeb (not rebuilt: share service stand-in).
package com.umeng.socialize.media;

/**
 * 分享的网页链接
 */
public class UMWeb {
    private String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
