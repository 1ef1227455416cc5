/*
 * A Serializable holder for a URL, an HTML string and a title, plus two int settings, text
 * position and background color. Those settings take their values from the constants below.
 */
package com.solsarix.szfjzxy.bean.commx5web;

import java.io.Serializable;

public class Commx5webData implements Serializable {

  private String url;
  private String htmlData;
  private String titleStr;

  /**
   * 白色
   */
  public static final int WHITE = 0;

  /**
   * 深色
   */
  public static final int DEEP = 1;

  /**
   * 文字居左
   */
  public static final int LEFT = 0;

  /**
   * 文字居中
   */
  public static final int MIDDLE = 1;

  /**
   * 会议日程
   */
  public static final int PLENUM = 2;

  /**
   * 动态页面
   */
  public static final int Dynamic = 3;

/**
 * Starts at 0, the value of WHITE, and the setter accepts any int.
 */
public int getBgcolor() {
    return bgcolor;
}

public void setBgcolor(int bgcolor) {
    this.bgcolor = bgcolor;
}

/**
 * Starts at 0, the value of LEFT; LEFT, MIDDLE, PLENUM and Dynamic share this one int.
 */
public int getTextPos() {
    return textPos;
}

public void setTextPos(int textPos) {
    this.textPos = textPos;
}

public String getTitleStr() {
    return titleStr;
}

public void setTitleStr(String titleStr) {
    this.titleStr = titleStr;
}

public String getHtmlData() {
    return htmlData;
}

public void setHtmlData(String htmlData) {
    this.htmlData = htmlData;
}

public String getUrl() {
    return url;
}

public void setUrl(String url) {
    this.url = url;
}

    /**
     * 文字内容的摆放位置
     */
    private int textPos = 0;

    /**
     * 背景颜色
     */
    private int bgcolor = 0;
}
