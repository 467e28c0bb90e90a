package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.children;

import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.AppModule;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.PaymentActivity;

import dagger.Module;

/**
 * Lists the screens that need the app-wide child manager; it provides nothing.
 */
@Module(
        addsTo = AppModule.class,
        injects = {PaymentActivity.class}
)
public class ManagerModule {
}
