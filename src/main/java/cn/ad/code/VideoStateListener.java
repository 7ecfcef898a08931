package cn.ad.code;

/**
 * Video lifecycle callbacks; errors carry a type, a code and a message.
 */
public interface VideoStateListener {

    void onVideoLoad();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoStop();

    void onVideoComplete();

    void onVideoClicked();

    void onVideoError(int type, int code, String msg);
}
