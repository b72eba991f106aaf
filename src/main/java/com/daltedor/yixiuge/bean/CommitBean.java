package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * Sent to CourseCatalogHomeWorkActivity under "id": addId is the course, listId the catalog entry
 * whose homework is listed.
 */
public class CommitBean implements Serializable {
    public long addId;
    public long listId;
}
