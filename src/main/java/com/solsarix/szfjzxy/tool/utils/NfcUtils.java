package com.solsarix.szfjzxy.tool.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * NFC sign-in (NFC build): the adapter and the foreground-dispatch set-up of the screen that
 * reads tags, and the tag's id and text from the intent a tag brings.
 */
public class NfcUtils {

    public NfcAdapter mNfcAdapter;
    public static PendingIntent mPendingIntent;
    public static IntentFilter[] mIntentFilter;
    public static String[][] mTechList;

    public NfcUtils(Activity activity) {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mPendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
        mIntentFilter = new IntentFilter[]{
                new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
        mTechList = null;
    }

    /**
     * The text of the tag's first NDEF record, or null.
     */
    public String readNFCFromTag(Intent intent) throws UnsupportedEncodingException {
        Parcelable[] raw = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (raw == null || raw.length == 0) {
            return null;
        }
        NdefRecord[] records = ((NdefMessage) raw[0]).getRecords();
        if (records.length == 0) {
            return null;
        }
        byte[] payload = records[0].getPayload();
        if (Arrays.equals(records[0].getType(), NdefRecord.RTD_TEXT) && payload.length > 0) {
            // text record: status byte (encoding, language length), language, text
            int languageLength = payload[0] & 0x3F;
            String encoding = (payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16";
            return new String(payload, 1 + languageLength, payload.length - 1 - languageLength, encoding);
        }
        return new String(payload, "UTF-8");
    }

    /**
     * The tag's id in hex, or null.
     */
    public String readNFCId(Intent intent) throws UnsupportedEncodingException {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : tag.getId()) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
