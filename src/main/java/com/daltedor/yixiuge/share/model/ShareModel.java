package com.daltedor.yixiuge.share.model;

import java.io.Serializable;

/**
 * What a share sends: the title, the text, the link and the picture ("data" of share/share).
 */
public class ShareModel implements Serializable {
    public String title;
    public String content;
    public String url;
    public String poster;

    public String getPoster() {
        return poster;
    }
}
