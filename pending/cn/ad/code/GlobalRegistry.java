package cn.ad.code;

public class GlobalRegistry {
  public static Registry registry = new Registry();

}
