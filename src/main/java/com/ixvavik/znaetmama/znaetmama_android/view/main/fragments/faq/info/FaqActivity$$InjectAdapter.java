/*
 * Supplies and injects FaqActivity for Dagger's object graph: attach resolves two bindings by
 * string key, getDependencies reports both as members-injection dependencies, and get and
 * injectMembers then use them. attach has to run before get or injectMembers, because both read
 * the bindings it stores.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.info;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type binding and member injector that injects members in subclasses.
 * This objects is necessary to inject members that are non-private in both an
 * abstract superclass and a concrete subclass.
 */
public final class FaqActivity$$InjectAdapter extends Binding<FaqActivity>
    implements Provider<FaqActivity>, MembersInjector<FaqActivity> {
  private Binding<IUserAccount> userAccount;
  private Binding<BaseActivity> supertype;

  public FaqActivity$$InjectAdapter() {
    // The false singleton flag leaves the binding unscoped, so each get call builds a new
    // FaqActivity; the members/ key names the field-injection binding.
    super("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.info.FaqActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.info.FaqActivity", false, FaqActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    userAccount = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", FaqActivity.class, getClass().getClassLoader());
    // The members/ key asks for BaseActivity's field injection rather than an instance, and the
    // trailing false lets it link even when BaseActivity has no injected fields.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", FaqActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userAccount);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FaqActivity get() {
    FaqActivity result = new FaqActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FaqActivity object) {
    // The subclass field is set first and the superclass fields afterwards.
    object.userAccount = userAccount.get();
    supertype.injectMembers(object);
  }

}
