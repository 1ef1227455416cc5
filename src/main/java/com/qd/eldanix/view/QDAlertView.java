package com.qd.eldanix.view;

/**
 * The alert of QDAlertView2 under its first name; built the same way
 * (new QDAlertView.Builder()...build().show()).
 */
public class QDAlertView extends QDAlertView2 {

    public QDAlertView(Builder builder) {
        super(builder);
    }
}
