package com.solsarix.szfjzxy.bean.test;

/**
 * The subject terms of a tab as SubjectTermFragment.setData takes them; it reads none of them.
 */
public class SubjectTermBean0 {

    public static class SubjectTermBean {
    }
}
