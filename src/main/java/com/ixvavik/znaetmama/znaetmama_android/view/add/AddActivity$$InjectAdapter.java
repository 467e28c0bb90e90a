/*
 * Dagger binding that creates and injects AddActivity. attach looks up bindings for IAddPresenter
 * and for BaseActivity's members, and getDependencies reports both as member-injection
 * dependencies. injectMembers sets the presenter field and then passes the object to the
 * BaseActivity binding for its inherited members; get builds a new instance and injects it.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.add;

import com.ixvavik.znaetmama.znaetmama_android.presenter.add.IAddPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AddActivity$$InjectAdapter extends Binding<AddActivity> implements Provider<AddActivity>, MembersInjector<AddActivity> {
  private Binding<IAddPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public AddActivity$$InjectAdapter() {
    // Registers both the provision key and the "members/" key for AddActivity; false means it is
    // not a singleton.
    super("com.ixvavik.znaetmama.znaetmama_android.view.add.AddActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.add.AddActivity", false, AddActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<IAddPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.add.IAddPresenter", AddActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", AddActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AddActivity get() {
    AddActivity result = new AddActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddActivity object) {
    // The bindings are only set by attach, so calling this before attach throws
    // NullPointerException.
    object.presenter = presenter.get();
    // The supertype is injected after the presenter, so BaseActivity's fields are filled on the
    // same object.
    supertype.injectMembers(object);
  }
}
