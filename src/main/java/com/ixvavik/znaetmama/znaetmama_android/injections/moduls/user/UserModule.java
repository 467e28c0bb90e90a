package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.info.FaqActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.map.MapIntervalActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.PaymentActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex.YandexPayActivity;

import dagger.Module;

/**
 * Lists the screens that need only the app-wide account; it provides nothing.
 */
@Module(
        addsTo = AppModule.class,
        injects = {FaqActivity.class, MapIntervalActivity.class, YandexPayActivity.class, PaymentActivity.class}
)
public class UserModule {
}
