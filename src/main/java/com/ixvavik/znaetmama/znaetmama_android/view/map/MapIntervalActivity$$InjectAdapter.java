/*
 * Supplies MapIntervalActivity to Dagger and sets its injected userAccount field. attach resolves
 * the IUserAccount binding and the members binding of BaseActivity. getDependencies lists both,
 * and injectMembers reads them, so attach has to be called before get or injectMembers.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.map;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MapIntervalActivity$$InjectAdapter extends Binding<MapIntervalActivity> implements Provider<MapIntervalActivity>, MembersInjector<MapIntervalActivity> {
  private Binding<IUserAccount> userAccount;
  private Binding<BaseActivity> supertype;

  public MapIntervalActivity$$InjectAdapter() {
    super(
        "com.ixvavik.znaetmama.znaetmama_android.view.map.MapIntervalActivity",
        "members/com.ixvavik.znaetmama.znaetmama_android.view.map.MapIntervalActivity",
        false,
        MapIntervalActivity.class
    );
  }



  @SuppressWarnings("unchecked")
@Override
  public void attach(Linker linker) {
    userAccount =
        (Binding<IUserAccount>)linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount",MapIntervalActivity.class, getClass().getClassLoader());

    supertype = (Binding<BaseActivity>) linker.requestBinding(
        "members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", MapIntervalActivity.class,
        getClass().getClassLoader(), false, true);
  }


  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Both go only to the members set; the constructor takes no arguments, so getBindings stays
    // empty.
    injectMembersBindings.add(userAccount);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MapIntervalActivity get() {
    // Builds a new instance on each call, as the binding is not a singleton.
    MapIntervalActivity result = new MapIntervalActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MapIntervalActivity object) {
    object.userAccount = userAccount.get();
    // Superclass members are injected after userAccount, through BaseActivity's members binding.
    supertype.injectMembers(object);
  }
}
