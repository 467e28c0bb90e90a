/*
 * Dagger 1 binding that builds ProFragment and fills its presenter field. attach must run first,
 * resolving the presenter binding and BaseFragment's members binding through the Linker.
 * getDependencies reports both so the graph can validate them. get constructs a fresh fragment and
 * hands it to injectMembers, which sets the presenter and then lets the BaseFragment binding
 * inject the inherited fields.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro;

import com.ixvavik.znaetmama.znaetmama_android.presenter.main.pro.IProPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProFragment$$InjectAdapter extends Binding<ProFragment> implements Provider<ProFragment>, MembersInjector<ProFragment> {
  private Binding<IProPresenter> presenter;
  private Binding<BaseFragment> supertype;

  public ProFragment$$InjectAdapter() {
    // The first key is for providing instances and the members/ key is for field injection; false
    // marks the binding as not a singleton, so each get returns a new fragment.
    super("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro.ProFragment", "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.pro.ProFragment", false, ProFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<IProPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.pro.IProPresenter", ProFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment", ProFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProFragment get() {
    ProFragment result = new ProFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProFragment object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
