package cn.ad.code;

import android.content.Context;

public class AdContextHolder
{
    public final Context context;

    public AdContextHolder( ContextInitTask task, Context context)
    {
        this.context = context;
    }
}
