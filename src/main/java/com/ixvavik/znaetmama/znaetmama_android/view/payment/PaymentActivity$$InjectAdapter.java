/*
 * Supplies and fills PaymentActivity for the Dagger 1 object graph: attach looks up the user
 * account, the child manager and the BaseActivity members binding, and injectMembers copies the
 * first two into the activity's fields before handing the object to the parent's injector. attach
 * has to run first, since the three binding fields are null before it.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.payment;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injects members of {@link PaymentActivity}
 * using the fully qualified class names listed below.
 *
 * Members of the target class:
 *     com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount userAccount
 *     com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager childManager
 */
public final class PaymentActivity$$InjectAdapter extends Binding<PaymentActivity>
    implements Provider<PaymentActivity>, MembersInjector<PaymentActivity> {
  private Binding<IUserAccount> userAccount;
  private Binding<IChildManager> childManager;
  private Binding<BaseActivity> supertype;

  public PaymentActivity$$InjectAdapter() {
    // false means no singleton, so each get call returns a new activity.
    super("com.ixvavik.znaetmama.znaetmama_android.view.payment.PaymentActivity", "members/com.ixvavik.znaetmama.znaetmama_android.view.payment.PaymentActivity", false, PaymentActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userAccount = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", PaymentActivity.class, getClass().getClassLoader());
    childManager = (Binding<IChildManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager", PaymentActivity.class, getClass().getClassLoader());
    // Members-only binding of BaseActivity, so the parent's injected fields are set during the
    // same injectMembers call.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", PaymentActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is listed only for members injection; the activity needs no constructor
    // arguments, so getBindings receives nothing.
    injectMembersBindings.add(userAccount);
    injectMembersBindings.add(childManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PaymentActivity get() {
    PaymentActivity result = new PaymentActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PaymentActivity object) {
    // Own fields are filled before the parent's, in the order the bindings were attached.
    object.userAccount = userAccount.get();
    object.childManager = childManager.get();
    supertype.injectMembers(object);
  }

}
