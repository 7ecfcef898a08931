package cn.ad.code;

/**
 * The setters return a ParamBuilder, so calls can be chained.
 */
public interface ParamBuilder {

    boolean isReady();

    ParamBuilder reset();

    ParamBuilder setParam(String key);

    ParamBuilder putParam(String key, String value);

}
