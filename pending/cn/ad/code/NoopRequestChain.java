package cn.ad.code;

public class NoopRequestChain implements RequestChain {
    public NoopRequestChain(RequestChainFactory requestChainFactory) {
    }

    @Override
    public RequestChain withKey(String str) {
        return this;
    }

    @Override
    public RequestChain withKeyValue(String str, String str2) {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public RequestChain build() {
        return this;
    }
}
