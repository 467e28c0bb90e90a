/*
 * Dagger binding for GsmListFragment that looks up its dependencies by string key and fills the
 * fragment's two presenter fields. attach fetches the bindings and getDependencies reports them.
 * get or injectMembers then set the presenters and hand the rest to BaseFragment's members
 * binding. attach must run before the other methods, because the three binding fields stay null
 * until it does.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm;

import com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.GsmManualPresenter;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.IGsmPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GsmListFragment$$InjectAdapter extends Binding<GsmListFragment>
        implements Provider<GsmListFragment>, MembersInjector<GsmListFragment> {
  private Binding<IGsmPresenter> presenter;
  private Binding<GsmManualPresenter> presenterManual;
  private Binding<BaseFragment> supertype;

  /**
   * The plain class name is the provide key and the members/ prefixed name is the members key. The
   * false flag marks the binding as not a singleton, so each get builds a new fragment.
   */
  public GsmListFragment$$InjectAdapter() {
    super("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.GsmListFragment", "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.GsmListFragment", false, GsmListFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<IGsmPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.IGsmPresenter", GsmListFragment.class, getClass().getClassLoader());
    presenterManual = (Binding<GsmManualPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm.GsmManualPresenter", GsmListFragment.class, getClass().getClassLoader());
    // BaseFragment is requested by its members key, so only its field injection is used and it is
    // never constructed here.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment", GsmListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings go into the members set and none into getBindings, because the
    // no-argument constructor needs nothing.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(presenterManual);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GsmListFragment get() {
    GsmListFragment result = new GsmListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GsmListFragment object) {
    // The presenters are set before the superclass members. The fields are package-private, so
    // this adapter must stay in the fragment's package.
    object.presenter = presenter.get();
    object.presenterManual = presenterManual.get();
    supertype.injectMembers(object);
  }
}
