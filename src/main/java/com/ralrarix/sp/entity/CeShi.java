/*
 * Mutable bean for one test entry. Every field has a getter and a setter, no value is checked or
 * defaulted beyond Java's 0 and null, and toString prints all seven.
 */
package com.ralrarix.sp.entity;

/**
 * One test entry. type 0 is a normal row, 1 an ad row.
 */
public class CeShi {

    /**
     * An int id rather than a URL; it stays 0 until setIconId is called.
     */
    private int iconId;
    private String name;
    private String introduce;
    private String good;
    private String test;
    private String url;
    /**
     * Defaults to 0, so an entry built without setType counts as a normal row.
     */
    private int type;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CeShi{iconId=" + iconId + ", name='" + name + "', introduce='" + introduce + "', good='" + good
                + "', test='" + test + "', url='" + url + "', type=" + type + "}";
    }
}
