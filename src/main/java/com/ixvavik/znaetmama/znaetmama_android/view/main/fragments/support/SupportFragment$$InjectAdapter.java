/*
 * Lets Dagger create SupportFragment and fill its injected fields. attach looks up the presenter
 * binding and the members binding of BaseFragment. getDependencies reports both as needed for
 * members injection. get builds a fragment with the no-argument constructor and hands it to
 * injectMembers. attach must run first, because both binding fields stay null until then.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support;

import com.ixvavik.znaetmama.znaetmama_android.presenter.main.support.ISupportPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SupportFragment$$InjectAdapter extends Binding<SupportFragment> implements Provider<SupportFragment>, MembersInjector<SupportFragment> {
  private Binding<ISupportPresenter> presenter;
  private Binding<BaseFragment> supertype;

  public SupportFragment$$InjectAdapter() {
    // The plain class name is the key for providing new instances, and the "members/" key is for
    // injecting into an existing one; false makes the binding non-singleton, so each get returns a
    // new fragment.
    super(
        "com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.SupportFragment",
        "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support.SupportFragment",
        false,
        SupportFragment.class
    );
  }



  @SuppressWarnings("unchecked")
@Override
  public void attach(Linker linker) {
    presenter =
        (Binding<ISupportPresenter>)linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.support.ISupportPresenter",SupportFragment.class, getClass().getClassLoader());

    supertype = (Binding<BaseFragment>) linker.requestBinding(
        "members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment", SupportFragment.class,
        getClass().getClassLoader(), false, true);
  }


  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SupportFragment get() {
    SupportFragment result = new SupportFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SupportFragment object) {
    // The presenter is set first, then BaseFragment's own injected fields are filled.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
