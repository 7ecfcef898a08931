package cn.ad.code;

/**
 * A ParamBuilder that does nothing: every builder call returns this without storing its input, and
 * isReady always reports false.
 */
public class NoopRequestChain implements ParamBuilder {
    public NoopRequestChain(ConfigStore requestChainFactory) {
    }

    @Override
    public ParamBuilder setParam(String str) {
        return this;
    }

    @Override
    public ParamBuilder putParam(String str, String str2) {
        return this;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public ParamBuilder reset() {
        return this;
    }
}
