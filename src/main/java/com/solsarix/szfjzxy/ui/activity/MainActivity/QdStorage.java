/*
 * Keeps one environment setting under the key "qdhj" in the default MMKV store. The two store
 * methods overwrite this key with "测试" or "集群", and the readers use "测试" when nothing has been
 * stored.
 */
package com.solsarix.szfjzxy.ui.activity.MainActivity;

import com.tencent.mmkv.MMKV;

public class QdStorage {
    private  final String name = "qdhj" ;
    public boolean isCeshi(){
        MMKV storage = MMKV.defaultMMKV() ;
        // An unset key decodes to the default "测试", so isCeshi returns true before any store call.
        String  s = storage.decodeString(name,"测试") ;
        if( "测试".equals(s)){
            return true ;
        }else {
            return false ;
        }
    }
    public String getHuanj(){
        MMKV storage = MMKV.defaultMMKV() ;
        String  s = storage.decodeString(name,"测试") ;
        return  s ;
    }
    public void storageCeshiValue(){
        MMKV storage = MMKV.defaultMMKV() ;
        storage.encode(name,"测试") ;
    }
    public void storageJiqunValue(){
        MMKV storage = MMKV.defaultMMKV() ;
        storage.encode(name,"集群") ;
    }
}
