/*
 * Dagger 1 binding for InfoActivity. The linker calls attach first to resolve the presenter
 * binding and the BaseActivity members binding. After that, get and injectMembers use those
 * bindings to fill the activity's fields. Calling them before attach would dereference null
 * bindings.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.info;

import com.ixvavik.znaetmama.znaetmama_android.presenter.info.IInfoPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class InfoActivity$$InjectAdapter extends Binding<InfoActivity> implements Provider<InfoActivity>, MembersInjector<InfoActivity> {
  private Binding<IInfoPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public InfoActivity$$InjectAdapter() {
    // The binding has a provide key and a members key for InfoActivity and is not a singleton, so
    // each get creates a new activity.
    super("com.ixvavik.znaetmama.znaetmama_android.view.info.InfoActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.info.InfoActivity", false, InfoActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<IInfoPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.info.IInfoPresenter", InfoActivity.class, getClass().getClassLoader());
    // BaseActivity is requested under its members key, so its own injected fields are filled
    // through this adapter's injectMembers.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", InfoActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go to the members set, because the activity is built with a no-argument
    // constructor and needs them only for field injection.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public InfoActivity get() {
    InfoActivity result = new InfoActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(InfoActivity object) {
    // The presenter field is set here, then the base class fields are set through the supertype
    // binding.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
