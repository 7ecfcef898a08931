package cn.ad.code;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ErrorCodesTest {

    @Test
    public void networkCodesArePrefixedAndPaddedPerNetwork() {
        // Network 2 puts 1000 in front of a four-digit code, so 5004 becomes 10005004, and the
        // message pairs that code with fixed text.
        Pair gdt = ErrorCodes.getErrorMessage(2, 5004, "raw");
        assertEquals(10005004, gdt.first);
        assertEquals("10005004:请稍后再试", gdt.second);

        // A negative code keeps its sign: network 8 turns -102006 into -100102006.
        Pair baidu = ErrorCodes.getErrorMessage(8, -102006, "raw");
        assertEquals(-100102006, baidu.first);
    }

    @Test
    public void messagesFollowTheCodeRules() {
        assertEquals("20000000:穿山甲服务器异常", ErrorCodes.getErrorMessage(3, 0, "raw").second);
        assertEquals("10005009:请明天再请求广告", ErrorCodes.getErrorMessage(2, 5009, "raw").second);
        assertEquals("-30000008:请求过于频繁，请多等会再试", ErrorCodes.getErrorMessage(1, -8, "raw").second);
        // An eight-digit code passes through unchanged, with the caller's raw message.
        Object[] longCode = ErrorCodes.buildErrorInfo(2, 12345678, "raw");
        assertEquals(12345678, longCode[0]);
        assertEquals("12345678:raw", longCode[1]);
    }
}
