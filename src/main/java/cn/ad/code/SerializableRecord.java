package cn.ad.code;

import java.io.Serializable;

public class SerializableRecord implements Serializable {

    public String type;
    public String key;
    public String value;
    public String extra;
}
