package cn.ad.code;

/**
 * Abstract hooks for switching audio on or off and for closing the ad; subclasses supply both.
 */
public abstract class VideoControlCallback {
    public abstract void setAudioEnabled(boolean enabled);

    public abstract void closeAd();
}
