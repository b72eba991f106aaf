/*
 * Plain data holder for one entry with a publish flag, counters, several long timestamps, program
 * text and id fields, an array of GuessOption, a GuessResult and an int type, each reached through
 * a direct getter and setter. The only method with logic is getImageUrlByType, which may write
 * into the stored imageUrl from the first option's images, so after it runs getImageUrl returns
 * the changed value too. Nothing here validates or copies values; arrays and objects are stored
 * and returned as the same references.
 */
package com.daltedor.yixiuge.appdomain.bean;

public class GuessBean {

    private boolean isPublish;
    private int commentTotalNo;
    private long endDttm;
    private int friendNumer;
    private String imageUrl;
    private String thumbImageUrl;
    private long lastUpdate;
    private int participationNum;
    private String programContent;
    private String programId;
    private String programName;
    private long programStartTime;
    private long raffleTime;
    private GuessOption[] guessOption;
    /**
     * Starts at -10000 instead of Java's default 0, so a bean whose setCheckId was never called
     * can be told apart from one set to 0.
     */
    private int checkId = -10000;
    private GuessResult guessResult;
    private int guessType;

    public boolean isPublish() {
        return isPublish;
    }

    public void setPublish(boolean publish) {
        isPublish = publish;
    }

    public int getCommentTotalNo() {
        return commentTotalNo;
    }

    public void setCommentTotalNo(int commentTotalNo) {
        this.commentTotalNo = commentTotalNo;
    }

    public int getFriendNumer() {
        return friendNumer;
    }

    public void setFriendNumer(int friendNumer) {
        this.friendNumer = friendNumer;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns imageUrl after possibly overwriting the field, so the change persists. With type 1
     * it only fills a missing URL (null, empty, or the literal text "null") from the first
     * option's first image. Any other type replaces imageUrl with the first option's image at
     * imgIndex whenever that option has two or more images, and otherwise leaves it. Example: type
     * 2, imgIndex 1 and images {"a","b"} give "b"; a later type 1 call keeps "b" because it is no
     * longer empty.
     */
    public String getImageUrlByType(int type, int imgIndex) {
        if (type == 1) {
            //没有图片时取第一个选项的第一张图
            if (imageUrl == null || "null".equals(imageUrl) || imageUrl.length() == 0) {
                if (guessOption != null && guessOption.length > 0 && guessOption[0].getImageUrl() != null
                        && guessOption[0].getImageUrl().length > 0) {
                    imageUrl = guessOption[0].getImageUrl()[0];
                }
            }
        } else {
            //第一个选项至少有两张图时按下标取图
            if (guessOption != null && guessOption.length > 0 && guessOption[0].getImageUrl() != null && guessOption[0].getImageUrl().length >= 2) {
                // imgIndex is not checked against the array, so it must be below the first
                // option's image count or this line throws ArrayIndexOutOfBoundsException.
                imageUrl = guessOption[0].getImageUrl()[imgIndex];
            }
        }
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getParticipationNum() {
        return participationNum;
    }

    public void setParticipationNum(int participationNum) {
        this.participationNum = participationNum;
    }

    public String getProgramContent() {
        return programContent;
    }

    public void setProgramContent(String programContent) {
        this.programContent = programContent;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public long getProgramStartTime() {
        return programStartTime;
    }

    public void setProgramStartTime(long programStartTime) {
        this.programStartTime = programStartTime;
    }

    public long getEndDttm() {
        return endDttm;
    }

    public void setEndDttm(long endDttm) {
        this.endDttm = endDttm;
    }

    public long getRaffleTime() {
        return raffleTime;
    }

    public void setRaffleTime(long raffleTime) {
        this.raffleTime = raffleTime;
    }

    public GuessOption[] getGuessOption() {
        return guessOption;
    }

    public void setGuessOption(GuessOption[] guessOption) {
        this.guessOption = guessOption;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public void setGuessResult(GuessResult result) {
        this.guessResult = result;
    }

    public GuessResult getGuessResult() {
        return guessResult;
    }

    public void setGuessType(int type) {
        this.guessType = type;
    }

    public int getGuessType() {
        return guessType;
    }
}
