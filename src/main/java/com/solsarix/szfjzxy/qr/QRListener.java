package com.solsarix.szfjzxy.qr;

/**
 * Callback interface with one method, getQRData, which receives a string as its argument.
 */
public interface QRListener {

    public void getQRData(String qrStr);
}
