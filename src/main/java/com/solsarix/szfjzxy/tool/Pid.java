package com.solsarix.szfjzxy.tool;

/**
 *  我的
 *  117      我的简历
 *  116	    我的问政/乐政
 *  108     我的委员之声
 *  102     我的议政
 *  104     我的视频面对面
 *  111     我的委员风采
 *  103     我的零距离
 *  118     我的微信交流
 *  121     我的申请
 *  107     我的任务
 */
public class Pid {

    /**
     * Ids are strings compared as text. Every value in this class is distinct, and new ones should
     * stay so, because banner ids 120 to 132 and module ids 101 to 118 sit in one numeric range.
     */
    public static final String BANNER_TWO_LZGJX = "132";    //理论学习
    public static final String BANNER_TWO_HYGL = "129";      //读书漂流
    public static final String BANNER_TWO_DJGZ = "122";     //党派互动
    public static final String BANNER_TWO_XZBG = "124";     //学者荟


    /**
     * Same id as 我的申请 in the class list above.
     */
    public static final String BANNER_TWO_SQMY = "121";      //"我的申请"

    public static final String BANNER_TWO_WYTA = "120";      //"我的议案"
    public static final String BANNER_TWO_ZWHGZ = "123";    // 组委活工作


    public static final String BANNER_TWO_DSPT = "130";     //代数吧台

    public static final String BANNER_TWO_WYLZ = "131";     //委员履职
    public static final String BANNER_TWO_QFKT = "126";     //"区分会通"
    public static final String BANNER_TWO_ZXXX = "125";     //"在线协商"
    public static final String BANNER_TWO_WLCP = "128";     //网络议政
    public static final String BANNER_TWO_WYJSQ = "127";    //委员之声



    //102    我的议政
    public static final String RESUMPTIONAV = "102";
    //116	我的问政/乐政
    public static final String PLENUMSERVICE = "116";
    //108  我的委员之声
    public static final String MEMBERVOICE = "108";
    // 117     我的简历
    public static final String NETTALK = "117";
    //104   我的视频面对面
    public static final String MEMBERINTERVIEW = "104";
    //111  我的委员风采
    public static final String MEMBERELEGANTDEMAANOR = "111";
    //103  我的零距离
    public static final String NEWSEARLYBROADCAST = "103";
    //118  微信交流
    public static final String STUDYCOMMUNICATION = "118";
    //113  我的活动
    public static final String MEMBERINTERVIEWITEM = "113";



    /**
     * 新闻
     */
    public static final String NEWSINFORMATION = "101"; //新闻


    /***音频***/
    public static final String CARTOONSSTARTED = "112";

    //专委会业务 委员活动中心列表
    public static final String COMMITTEELIVINGROOM = "110";

    /**
     * 委员之家的 微视频 及微 课件
     */

    public static final String MICROVIDEO = "109";

/**    民革 民进
 */
    public static final String UNITEDFRONTVOICE = "106";
    /**
     * 政协参考
     */
    public static final String CPPCC = "105";



/********* 任务中心**************/
    public static final String BAMINMISSIONHILLS = "107";

}
