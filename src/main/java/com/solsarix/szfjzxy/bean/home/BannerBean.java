package com.solsarix.szfjzxy.bean.home;

/**
 * A banner picture of a media channel (/a/api/project/getProjectPics). The channel screen takes
 * the list and shows none of its fields.
 */
public class BannerBean {
}
