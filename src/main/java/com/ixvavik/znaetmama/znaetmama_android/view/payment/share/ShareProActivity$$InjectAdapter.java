/*
 * Dagger members-injection binding for ShareProActivity. attach resolves the presenter binding and
 * the BaseActivity members binding, and getDependencies reports both to the graph. get and
 * injectMembers then fill an instance from them.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.payment.share;

import com.ixvavik.znaetmama.znaetmama_android.presenter.payment.share.IShareProPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Добавление зависимостей
 */
public final class ShareProActivity$$InjectAdapter extends Binding<ShareProActivity> implements Provider<ShareProActivity>, MembersInjector<ShareProActivity> {
  private Binding<IShareProPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public ShareProActivity$$InjectAdapter() {
    // Passes the provide key, the members key with its "members/" prefix, false for non-singleton,
    // and the class to report as requiring the bindings.
    super("com.ixvavik.znaetmama.znaetmama_android.view.payment.share.ShareProActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.payment.share.ShareProActivity", false, ShareProActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<IShareProPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.payment.share.IShareProPresenter", ShareProActivity.class, getClass().getClassLoader());
    // The "members/" key asks for the injector of BaseActivity's own fields rather than a provided
    // instance.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", ShareProActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ShareProActivity get() {
    ShareProActivity result = new ShareProActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShareProActivity object) {
    // Assigns the package-private field directly, so the presenter field must not become private.
    object.presenter = presenter.get();
    // Runs after the subclass field is set, so the BaseActivity fields are injected too.
    supertype.injectMembers(object);
  }

}
