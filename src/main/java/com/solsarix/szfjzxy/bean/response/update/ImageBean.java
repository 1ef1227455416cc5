/*
 * Holds an image URL together with a flag saying whether the image acts as a button; both are set
 * in the constructor and can be replaced through setters.
 */
package com.solsarix.szfjzxy.bean.response.update;

public class ImageBean {
    private String imageUrl;
    private boolean isBtn;

    public ImageBean(String imageUrl, boolean isBtn) {
        this.imageUrl = imageUrl;
        this.isBtn = isBtn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isBtn() {
        return isBtn;
    }

    public void setBtn(boolean btn) {
        isBtn = btn;
    }

}
