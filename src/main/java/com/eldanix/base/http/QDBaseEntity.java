package com.eldanix.base.http;

import com.google.gson.JsonElement;

/**
 * Body of every web API answer: {status: 1 ok | other, msg, data: {} or []}.
 */
public class QDBaseEntity {

    private int status;
    private String msg;
    private JsonElement data;
    /**
     * The server's clock (its Date header, epoch ms) for the calls that read it; 0 otherwise.
     */
    private long time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A JsonObject or JsonArray (or a JsonPrimitive), as the server sent it.
     */
    public Object getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
