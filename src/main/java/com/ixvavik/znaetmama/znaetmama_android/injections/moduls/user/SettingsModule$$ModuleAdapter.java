/*
 * Registers the two bindings of SettingsModule under fully qualified interface names. The view
 * binding returns the settings view held by the module. The presenter binding gets view, account
 * and auth-model bindings from the linker in attach and reports them in getDependencies. In get it
 * resolves them and calls provideSettingsPresenter. The module instance given to getBindings backs
 * both bindings.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.settings.ISettingsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings.ISettingsView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link SettingsModule}.
 */
public final class SettingsModule$$ModuleAdapter extends ModuleAdapter<SettingsModule> {
  /**
   * Members-injection key: SettingsFragment is the class this module may inject into.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings.SettingsFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public SettingsModule$$ModuleAdapter() {
    // overrides false, complete true, library false: every dependency must resolve in the graph.
    super(SettingsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, SettingsModule module) {
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings.ISettingsView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.main.settings.ISettingsPresenter", new ProvideSettingsPresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<ISettingsView> implements Provider<ISettingsView> {
    private final SettingsModule module;

    public ProvideViewProvidesAdapter(SettingsModule module) {
      // Not a singleton, so provideView runs per request and returns the single stored view.
      super("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings.ISettingsView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.SettingsModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ISettingsView get() {
      return module.provideView();
    }
  }

  public static final class ProvideSettingsPresenterProvidesAdapter extends ProvidesBinding<ISettingsPresenter> implements Provider<ISettingsPresenter> {
    private final SettingsModule module;
    private Binding<ISettingsView> view;
    private Binding<IUserAccount> user;
    private Binding<IAuthModel> authModel;

    public ProvideSettingsPresenterProvidesAdapter(SettingsModule module) {
      // Not a singleton, so each get constructs a new settings presenter through the module.
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.main.settings.ISettingsPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.SettingsModule", "provideSettingsPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // attach must run before get, since the three fields are null until linking. SettingsModule
      // is named as the requester for error reporting on unresolved keys.
      view = (Binding<ISettingsView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings.ISettingsView", SettingsModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", SettingsModule.class, getClass().getClassLoader());
      authModel = (Binding<IAuthModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", SettingsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the constructor dependencies are reported. injectMembersBindings stays empty because
      // the presenter comes from a method call.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(authModel);
    }

    @Override
    public ISettingsPresenter get() {
      // The resolved values are passed in provideSettingsPresenter's parameter order: view,
      // account, auth model.
      return module.provideSettingsPresenter(view.get(), user.get(), authModel.get());
    }
  }
}
