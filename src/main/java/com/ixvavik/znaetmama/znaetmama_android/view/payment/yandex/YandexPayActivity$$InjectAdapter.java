/*
 * Dagger members-injection binding for YandexPayActivity. attach resolves the IUserAccount binding
 * and the BaseActivity members binding, and getDependencies reports them. get builds an activity
 * and injects it; injectMembers sets the account field, then BaseActivity's fields.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Добавление зависимостей
 */
public final class YandexPayActivity$$InjectAdapter extends Binding<YandexPayActivity> implements Provider<YandexPayActivity>, MembersInjector<YandexPayActivity> {
  private Binding<IUserAccount> mUserAccount;
  private Binding<BaseActivity> supertype;

  public YandexPayActivity$$InjectAdapter() {
    // Passes the provide key, the "members/" key, false for non-singleton, and the class to report
    // as requiring the bindings.
    super("com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex.YandexPayActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex.YandexPayActivity", false, YandexPayActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mUserAccount = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", YandexPayActivity.class, getClass().getClassLoader());
    // Requests the members injector for the BaseActivity superclass, not a provided BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", YandexPayActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserAccount);
    injectMembersBindings.add(supertype);
  }

  @Override
  public YandexPayActivity get() {
    YandexPayActivity result = new YandexPayActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(YandexPayActivity object) {
    // Writes the package-private field directly, so mUserAccount must stay non-private.
    object.mUserAccount = mUserAccount.get();
    // Called after the subclass field is set, so the superclass fields are filled last.
    supertype.injectMembers(object);
  }

}
