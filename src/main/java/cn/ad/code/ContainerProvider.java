package cn.ad.code;

public interface ContainerProvider {

    AdContract getAdContainer();
}
