// Stand-in for Umeng share's com.umeng.socialize.media.UMWeb (Umeng share is not served here): the
// web page to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The thumbnail is dropped; Umeng shows it on the shared link.
     */
    public void setThumb(UMImage thumb) {
    }

    @Override
    public String toString() {
        return "UMWeb{" + title + ", " + description + ", " + url + "}";
    }
}
