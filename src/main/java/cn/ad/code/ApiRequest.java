package cn.ad.code;

public class ApiRequest {
    public String url;
    public int method;
    public String body;
}
