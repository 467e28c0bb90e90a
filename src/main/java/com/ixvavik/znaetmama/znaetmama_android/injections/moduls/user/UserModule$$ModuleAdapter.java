/*
 * Registers UserModule with the Dagger 1 graph so that four activities can have their fields
 * injected from the parent graph; it contributes no bindings of its own.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link UserModule}.
 */
public final class UserModule$$ModuleAdapter extends ModuleAdapter<UserModule> {
  /**
   * Each "members/" key is one activity class this graph may inject.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.info.FaqActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.map.MapIntervalActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex.YandexPayActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.payment.PaymentActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public UserModule$$ModuleAdapter() {
    super(UserModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * UserModule has a no-argument constructor, so the adapter can create the instance itself and
   * callers need not pass one.
   */
  @Override
  public UserModule newModule() {
    return new UserModule();
  }

  @Override
  public void getBindings(BindingsGroup map, UserModule module) {
    // Provides nothing: the account and managers come from AppModule.
  }
}
