package cn.ad.code;

public class ExpressAdConfig {
}
