/*
 * Supplies and injects FaqListFragment for Dagger. attach looks up the presenter binding and
 * BaseFragment's members binding, getDependencies lists both, and injectMembers sets presenter
 * before delegating to the superclass injector. get builds a new fragment with the public no-arg
 * constructor and injects it straight away.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list;

import com.ixvavik.znaetmama.znaetmama_android.presenter.main.faq.IFaqListPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;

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
public final class FaqListFragment$$InjectAdapter extends Binding<FaqListFragment>
    implements Provider<FaqListFragment>, MembersInjector<FaqListFragment> {
  private Binding<IFaqListPresenter> presenter;
  private Binding<BaseFragment> supertype;

  public FaqListFragment$$InjectAdapter() {
    // Passing false as the singleton flag means every get call returns a fresh FaqListFragment
    // instead of a shared one.
    super("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list.FaqListFragment", "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.faq.list.FaqListFragment", false, FaqListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<IFaqListPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.faq.IFaqListPresenter", FaqListFragment.class, getClass().getClassLoader());
    // Only members injection is requested for BaseFragment, because this adapter constructs the
    // concrete type itself.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment", FaqListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FaqListFragment get() {
    FaqListFragment result = new FaqListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FaqListFragment object) {
    // The object stored here is later cast to BaseAdapter by the fragment, so the provided
    // IFaqListPresenter must also be a BaseAdapter.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
