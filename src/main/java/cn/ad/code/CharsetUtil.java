package cn.ad.code;

import java.nio.charset.Charset;

public class CharsetUtil {
    public static final Charset supportedCharset = Charset.forName("UTF-8");
}
