/*
 * Serializable reply record of public fields with no logic; addTime is a long while modelTime is a
 * String.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class ProReply implements Serializable {
    public long id; //主键ID
    public long questionId; //答案ID
    public int praiseCount;
    public String content;
    public long commentId;
    public int replyCount;
    public long addTime;
    /**
     * An int flag rather than a boolean, so values other than zero and one are not rejected.
     */
    public int isBest;
    public long cusId;
    public String showName;
    public String contentText;
    public String replyShowName;
    public String modelTime;//回复时长
    public String audioUrl;
    public int limitSize;
    public int questionsStatus;
}
