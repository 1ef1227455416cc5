/*
 * Holds the string route paths that the app's screens are opened by, gathered in one place so
 * callers refer to a constant instead of retyping the path. Every value starts with a slash and
 * has exactly two segments, a group word and a screen name. The constants share no state and need
 * no call order.
 */
package com.solsarix.szfjzxy.ui.activity.base;

/**
 * Has only public static final String fields, all compile-time constants, so their values are
 * inlined into code that reads them; after changing a value, every module that uses it must be
 * recompiled, not just this class.
 */
public class ARouterUrl {
    /**
     * The first path segment names the group; this is the only constant in the hbuild group.
     */
    public static final String HBChatActivityUrl = "/hbuild/HBChatActivity";

    /**
     * The only path in the my group.
     */
    public static final String ChangePsdActivityUrl = "/my/ChangePsdActivity";

    /**
     * The constant name carries an N prefix that the value does not; lookups use the value, so the
     * two may differ, as they do here.
     */
    public static final String NHomeBigDataActivityUrl = "/home/HomeBigDataActivity";
    public static final String CommonWebActivityUrl = "/home/CommonWebActivity";

    public static final String NewInformationInfoActivityUrl = "/home/NewInformationInfoActivity";

    public static final String NewInformation2ActivityUrl = "/home/NewInformation2Activity";

    public static final String ActFileInfoActivityUrl = "/home/ActFileInfoActivity";
    public static final String ActFileActivityUrl = "/home/ActFileActivity";

    public static final String ActFileInfoViewActivityUrl = "/home/ActFileInfoViewActivity";

    public static final String ActFileDistributionActivityUrl = "/home/ActFileDistributionActivity";

    public static final String ActFileAvInfoActivityUrl = "/home/ActFileAvInfoActivity";

    public static final String ResumptionMyInfoActivityUrl = "/home/ResumptionMyInfoActivity";
    public static final String NewMemberInterviewActivityUrl = "/home/NewMemberInterviewActivity";

    public static final String ResumptionChatActivityUrl = "/home/ResumptionChatActivity";

    public static final String ResumptionAnnualReportActivityUrl = "/home/ResumptionAnnualReportActivity";
    public static final String ResumptionScoreActivityUrl = "/home/ResumptionScoreActivity";

    public static final String ResumptionRecordActivityUrl = "/home/ResumptionRecordActivity";

    public static final String ResumptionEditActivityUrl = "/home/ResumptionEditActivity";

    public static final String ResumptionRecordInfoActivityUrl = "/home/ResumptionRecordInfoActivity";

    public static final String ResumptionRecordEditActivityUrl = "/home/ResumptionRecordEditActivity";

    public static final String ResumptionFeedBackActivityUrl = "/home/ResumptionFeedBackActivity";

    public static final String ResumptionActivityUrl = "/home/ResumptionActivity";
    public static final String ResumptionScoreInfoActivityUrl = "/home/ResumptionScoreInfoActivity";
    public static final String ResumptionAdviceActivityUrl = "/home/ResumptionAdviceActivity";
    public static final String ResumptionScoreItem2ActivityUrl = "/home/ResumptionScoreItem2Activity";
    public static final String ResumptionScoreItem3ActivityUrl = "/home/ResumptionScoreItem3Activity";

    public static final String ResumptionScoreItem4ActivityUrl = "/home/ResumptionScoreItem4Activity";


    public static final String ConvergenceMediaActivityUrl = "/home/ConvergenceMediaActivity";

    public static final String FubaoSearchActivityUrl = "/home/FubaoSearchActivity";


    public static final String FubaoSearchResultActivityUrl = "/home/FubaoSearchResultActivity";


    /**
     * Sits in the common group rather than home, and its name has no Url suffix, so search by
     * value as well as by name when looking for its uses.
     */
    public static final String CommonCommX5WebActivity = "/common/CommX5WebActivity";

    public static final String QDContactsActivityUrl = "/home/QDContactsActivity";

    public static final String PlenumScheduleActivityUrl = "/home/PlenumScheduleActivity";
    public static final String PlenumServiceListActivityUrl = "/home/PlenumServiceListActivity";
    public static final String PlenumeEventInfoActivityUrl = "/home/PlenumeEventInfoActivityUrl";

    public static final String PlenumScheduleInfoActivityUrl = "/home/PlenumScheduleInfoActivity";

    public static final String PlenumEventMaterialListActivityUrl = "/home/PlenumEventMaterialListActivity";

    public static final String PlenumEventMaterialInfoActivityUrl = "/home/PlenumEventMaterialInfoActivity";

    public static final String PlenumEventPlaceActivityUrl = "/home/PlenumEventPlaceActivity";

    public static final String PlenumAttendanceListActivityUrl = "/home/PlenumAttendanceListActivity";

    public static final String StreamAvActivityUrl = "/home/StreamAvActivity";

    public static final String WukaiweiNewInfomationInfoActivity="/home/WukaiweiNewInfomationInfoActivity";

    /**
     * Values must stay distinct across the class; two constants with the same string would name
     * one route.
     */
    public static final String ReflectOpinionActivityUrl = "/home/ReflectOpinionActivity";


}
