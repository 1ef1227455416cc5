/*
 * Static helpers that switch phone audio routing through AudioManager, report the current route as
 * a string, detect headsets, and turn a JSONObject into a Bundle. openSpeaker and closeSpeaker
 * share the static currVolume: openSpeaker saves the voice-call volume before raising it, and
 * closeSpeaker writes that saved value back, so it is only meaningful after openSpeaker has run.
 * setAudioMode and getAudioMode use the same four mode names.
 */
package com.sysatix.meetingApp.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolsUtils {

    /**
     * Voice-call volume saved by openSpeaker; it stays 0 until openSpeaker first runs, and
     * closeSpeaker restores whatever it holds.
     */
    private static   int currVolume;


    /**
     * Saves the voice-call volume while in MODE_IN_CALL. Only if the speaker is off does it switch
     * to MODE_NORMAL, turn the speaker on and set the stream to its maximum, with flag 0 so no
     * volume UI appears. If the speaker is already on, the mode stays MODE_IN_CALL but currVolume
     * is still overwritten. Exceptions are printed and swallowed.
     */
    public static void openSpeaker(Context context){  // 设置扬声器模式
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            System.out.println("zhangsan:currVolume" + currVolume);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                 audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                   0);
            }
        } catch (Exception e) {
                e.printStackTrace();
        }
    }

    /**
     * Acts only while the speaker is on: turns it off, moves to MODE_IN_COMMUNICATION and restores
     * currVolume, which is 0 if openSpeaker never ran.
     */
    public static void closeSpeaker(Context context){
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    System.out.println("zhangsan:closeSpeaker currVolume" + currVolume);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,currVolume,
                            0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Each name maps to a mode plus a speakerphone state, and only "speaker" turns the speaker on.
     * Matching is case-sensitive, an unknown name returns false without touching audio, and a null
     * mode throws NullPointerException.
     */
    public static boolean  setAudioMode(String mode, Context context){
        AudioManager audioManger=(AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(mode.equals("earpiece")){
            audioManger.setMode(AudioManager.MODE_IN_COMMUNICATION);// 设置为听筒模式
            audioManger.setSpeakerphoneOn(false);
            return  true;
        }else  if(mode.equals("speaker")){
            audioManger.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManger.setSpeakerphoneOn(true);
          return  true;
        }else  if(mode.equals("ringtone")){
            audioManger.setMode(AudioManager.MODE_RINGTONE);
            audioManger.setSpeakerphoneOn(false);
            return true;
        }else if(mode.equals("normal")){
            audioManger.setMode(AudioManager.MODE_NORMAL);// 设置为正常模式
            audioManger.setSpeakerphoneOn(false);
            return true;
        }else{
            return false;
        }
    }

    /**
     * In MODE_IN_COMMUNICATION the speakerphone state decides between "earpiece" and "speaker".
     * Any other unlisted mode, such as the MODE_IN_CALL that openSpeaker can leave, yields "".
     */
    public static  String getAudioMode(Context context){
        AudioManager audioManger=(AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
       int mode = audioManger.getMode();
        if (mode == AudioManager.MODE_IN_COMMUNICATION && !audioManger.isSpeakerphoneOn()) {
            return "earpiece";
        }else if (mode == AudioManager.MODE_IN_COMMUNICATION) {
            return "speaker";
        } else if (mode == AudioManager.MODE_RINGTONE) {
            return "ringtone";
        } else if (mode == AudioManager.MODE_NORMAL) {
            return "normal";
        }else{
            return "";
        }
    }

     public static boolean isHeadsetEnabled(Context context){

         AudioManager audioManger=(AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
         // Wired headsets and both Bluetooth profiles, A2DP and SCO, all count.
         if(audioManger.isWiredHeadsetOn() || audioManger.isBluetoothA2dpOn() || audioManger.isBluetoothScoOn()){
             return true;
         }else{
             return false;
         }
          }


    /**
     * Copies each entry into bundle with a put chosen by the value's runtime class and recurses
     * for nested objects and arrays. It returns the same bundle it was given, unchanged if either
     * argument is null.
     */
    public static Bundle toBundle(Bundle bundle, JSONObject jsonObject) {

        if(bundle != null && jsonObject != null) {

            Iterator<String> iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // JSON null values are skipped, so their keys are absent from the bundle.
                if(!jsonObject.isNull(key)) {
                    Object value = jsonObject.opt(key);

                    if(value instanceof Boolean){
                        bundle.putBoolean(key, ((Boolean)value));
                    }else if(value instanceof Long){
                        bundle.putLong(key, ((Long)value));
                    }else if(value instanceof Double) {
                        bundle.putDouble(key, ((Double)value));
                    }else if(value instanceof Integer) {
                        bundle.putInt(key, ((Integer)value));
                    }else if (value instanceof JSONObject){
                        bundle.putBundle(key,toBundle(new Bundle(), (JSONObject) value));
                    }else if (value instanceof JSONArray){
                        JSONArray arr = (JSONArray) value;
                        try {
                            // Arrays become nested bundles keyed by index: for example, [true, 5]
                            // is paired with the names "0" and "1" into {"0":true,"1":5}, which
                            // the recursive call stores as a boolean and an int.
                            JSONArray keysArray = new JSONArray();

                            for(int i = 0; i < arr.length(); i++) {
                                keysArray.put(String.valueOf(i));
                            }
                            bundle.putBundle(key, toBundle(new Bundle(),arr.toJSONObject(keysArray)));
                        } catch (JSONException e) {
                            // The failing key is logged and left out, and the remaining keys are
                            // still copied.
                            Log.i("test", String.format("error creating bundle from array for key %s",key),e);
                        }
                    }
                    else{
                        // Strings and any other value class are stored as their String.valueOf
                        // text.
                        bundle.putCharSequence(key, String.valueOf(value));
                    }
                }
            }
        }
        return bundle;
    }



       }
