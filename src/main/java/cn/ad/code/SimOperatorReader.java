package cn.ad.code;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimOperatorReader implements Runnable {

    public final Context context;

    public SimOperatorReader(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Context context = this.context;
        if (DeviceInfo.simOperator == null) {
            String simOperator;
            try {
                try {
                    if (DeviceInfo.telephonyManager == null && context != null) {
                        DeviceInfo.telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    }
                } catch (Exception e) {
                    // ignore
                }
                String operator = DeviceInfo.simOperator;
                if (operator != null) {
                    simOperator = operator;
                } else {
                    // Store a normalized value before querying the operator
                    DeviceInfo.simOperator = DeviceInfo.nullToEmpty(operator);
                    simOperator = DeviceInfo.simOperator = DeviceInfo.telephonyManager.getSimOperator();
                }
            } catch (Throwable e) {
                DeviceInfo.simOperator = DeviceInfo.nullToEmpty(DeviceInfo.simOperator);
                return;
            }
            DeviceInfo.simOperator = DeviceInfo.nullToEmpty(simOperator);
        }
    }
}
