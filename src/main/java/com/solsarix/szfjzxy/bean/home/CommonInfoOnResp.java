package com.solsarix.szfjzxy.bean.home;

/**
 * A media project's detail (/a/api/project/getDetails): its title, source, time, HTML content and,
 * for a video, the video's address.
 */
public class CommonInfoOnResp {
    private String title;
    private String source;
    private String pushTime;
    private String content;
    private String video;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getContent() {
        return content;
    }

    public String getVideo() {
        return video;
    }
}
