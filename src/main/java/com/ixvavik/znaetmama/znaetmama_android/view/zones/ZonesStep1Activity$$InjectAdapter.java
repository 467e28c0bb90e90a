/*
 * Connects ZonesStep1Activity to Dagger's object graph. attach asks the Linker for the step-one
 * presenter binding and for BaseActivity's members binding. injectMembers uses both of them: it
 * sets the activity's presenter field and then runs BaseActivity's own injection on the same
 * object.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.zones;

import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep1Presenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ZonesStep1Activity$$InjectAdapter extends Binding<ZonesStep1Activity> implements Provider<ZonesStep1Activity>, MembersInjector<ZonesStep1Activity> {
  private Binding<IZoneStep1Presenter> presenter;
  private Binding<BaseActivity> supertype;

  public ZonesStep1Activity$$InjectAdapter() {
    // The first key is used to provide new instances and the members/ key to inject existing ones;
    // false means get never caches an instance.
    super("com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesStep1Activity", "members/com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesStep1Activity", false, ZonesStep1Activity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<IZoneStep1Presenter>)linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep1Presenter", ZonesStep1Activity.class, getClass().getClassLoader());
    // Requested under the members/ key so that only BaseActivity's field injection is reused,
    // never a way to construct one.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", ZonesStep1Activity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set because the no-argument constructor needs nothing and only
    // field injection uses them.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ZonesStep1Activity get() {
    ZonesStep1Activity result = new ZonesStep1Activity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ZonesStep1Activity object) {
    // attach must have run first, otherwise both bindings are still null here.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
