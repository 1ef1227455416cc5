package com.eldanix.base.model;

import java.io.Serializable;

public class QDSignModel implements Serializable {

    public static class ListBean implements Serializable {

        public static class AttachsBean implements Serializable {
        }

        public static class UserBean implements Serializable {
        }
    }
}
