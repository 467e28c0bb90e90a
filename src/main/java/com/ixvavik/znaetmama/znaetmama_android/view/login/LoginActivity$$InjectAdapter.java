package com.ixvavik.znaetmama.znaetmama_android.view.login;

import com.ixvavik.znaetmama.znaetmama_android.presenter.login.ILoginPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding between {@link com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity}'s members and
 * the objects they are injected with.
 * This can be used to satisfy another binding's dependency, or to
 * trigger field or method injection on an object instance.
 */
public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> implements Provider<LoginActivity>, MembersInjector<LoginActivity> {
  private Binding<ILoginPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public LoginActivity$$InjectAdapter() {
    // Keys for providing LoginActivity and for injecting its members. false marks the binding
    // non-singleton.
    super("com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity", false, LoginActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    presenter = (Binding<ILoginPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.login.ILoginPresenter", LoginActivity.class, getClass().getClassLoader());
    // BaseActivity is requested by its members key as a library binding, so its own injected
    // fields are filled without requiring it to have any.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", LoginActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather dependencies for this adapter.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field dependencies, so they go only to the members-injection set. Construction
    // needs nothing.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally obtain instances for this binding.
   */
  @Override public LoginActivity get() {
    // Uses the no-arg constructor. Android usually instantiates activities itself, so
    // injectMembers is the common path.
    LoginActivity result = new LoginActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject instance fields
   * Injects dependencies into the fields of {@code object}.
   */
  @Override public void injectMembers(LoginActivity object) {
    // This class's field is set first, then BaseActivity's members are injected.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
