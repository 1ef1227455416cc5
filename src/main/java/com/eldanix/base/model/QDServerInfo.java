/*
 * Pairs a host and a port for QDSocketClient.connectServer, which passes both to
 * InetSocketAddress; the empty constructor leaves ip null and port 0 for the setters to fill.
 */
package com.eldanix.base.model;

/**
 * Host and port of the chat server.
 */
public class QDServerInfo {

    private String ip;
    private int port;

    public QDServerInfo() {
    }

    public QDServerInfo(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
