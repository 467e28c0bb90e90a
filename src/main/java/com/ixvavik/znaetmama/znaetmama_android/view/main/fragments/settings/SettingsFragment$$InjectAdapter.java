/*
 * Dagger 1 binding that creates SettingsFragment instances and injects their presenter. In attach,
 * the Linker supplies the ISettingsPresenter binding and the members binding of BaseFragment.
 * getDependencies hands both to the graph as members-injection dependencies. get calls the
 * no-argument constructor and then injectMembers, which assigns the package-private presenter
 * field before injecting BaseFragment's own fields.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings;

import com.ixvavik.znaetmama.znaetmama_android.presenter.main.settings.ISettingsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SettingsFragment$$InjectAdapter extends Binding<SettingsFragment> implements Provider<SettingsFragment>, MembersInjector<SettingsFragment> {
  private Binding<ISettingsPresenter> presenter;
  private Binding<BaseFragment> supertype;

  public SettingsFragment$$InjectAdapter() {
    super("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings.SettingsFragment", "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings.SettingsFragment", false, SettingsFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<ISettingsPresenter>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.settings.ISettingsPresenter", SettingsFragment.class, getClass().getClassLoader());
    // The trailing false and true mark this members request as not needing injectable members and
    // as a library binding, so BaseFragment may have no @Inject fields.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment", SettingsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SettingsFragment get() {
    SettingsFragment result = new SettingsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingsFragment object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
