package cn.ad.code;

import android.content.Context;

public class TypeThreeAdLoader extends ExpressLoaderBase {

    public TypeThreeAdLoader(Context context, ExpressAdInteraction callback) {
        super(context, callback);
    }


    @Override
    public int getType() {
        return 3;
    }
}
