/*
 * Injection adapter for ZonesStep2Activity. It resolves the step-two presenter binding and
 * BaseActivity's members binding. injectMembers sets the presenter field and then applies the base
 * class's injection to the same object. get builds a new, uncached instance each call.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.zones;

import com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep2Presenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ZonesStep2Activity$$InjectAdapter extends Binding<ZonesStep2Activity> implements Provider<ZonesStep2Activity>, MembersInjector<ZonesStep2Activity> {
  private Binding<IZoneStep2Presenter> presenter;
  private Binding<BaseActivity> supertype;

  public ZonesStep2Activity$$InjectAdapter() {
    // Provide key first, members/ key second; false marks the binding as non-singleton.
    super("com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesStep2Activity", "members/com.ixvavik.znaetmama.znaetmama_android.view.zones.ZonesStep2Activity", false, ZonesStep2Activity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<IZoneStep2Presenter>)linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.zones.IZoneStep2Presenter", ZonesStep2Activity.class, getClass().getClassLoader());
    // Requested by members key so BaseActivity's field injection runs, never its construction.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity", ZonesStep2Activity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only field injection uses these, hence the members set; nothing is needed at construction.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ZonesStep2Activity get() {
    ZonesStep2Activity result = new ZonesStep2Activity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ZonesStep2Activity object) {
    // Valid only after attach has filled both bindings.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
