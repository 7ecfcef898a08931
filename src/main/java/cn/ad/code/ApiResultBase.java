package cn.ad.code;

public interface ApiResultBase {

    int getResultType();

    int getCode();

    Object getData();
}
