/*
 * Registers the two bindings of RecoveryModule, each keyed by its fully qualified interface name.
 * The view binding returns the view the module was built with. The presenter binding obtains three
 * dependency bindings from the linker in attach and exposes them through getDependencies. In get
 * it resolves them and calls provideRecoveryPresenter. The module instance given to getBindings
 * backs both bindings.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.recovery.IRecoveryPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.recovery.IRecoveryView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link RecoveryModule}.
 */
public final class RecoveryModule$$ModuleAdapter extends ModuleAdapter<RecoveryModule> {
  /**
   * Members-injection key naming RecoveryActivity as the class this module may inject into.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.recovery.RecoveryActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public RecoveryModule$$ModuleAdapter() {
    // overrides false, complete true, library false: every dependency must be satisfiable from
    // this module or the graph it is added to.
    super(RecoveryModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, RecoveryModule module) {
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.recovery.IRecoveryView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.recovery.IRecoveryPresenter", new ProvideRecoveryPresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IRecoveryView> implements Provider<IRecoveryView> {
    private final RecoveryModule module;

    public ProvideViewProvidesAdapter(RecoveryModule module) {
      // Not a singleton, so provideView is called on each request. It always returns the single
      // stored view.
      super("com.ixvavik.znaetmama.znaetmama_android.view.recovery.IRecoveryView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.RecoveryModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IRecoveryView get() {
      return module.provideView();
    }
  }

  public static final class ProvideRecoveryPresenterProvidesAdapter extends ProvidesBinding<IRecoveryPresenter> implements Provider<IRecoveryPresenter> {
    private final RecoveryModule module;
    private Binding<IRecoveryView> view;
    private Binding<IUserAccount> user;
    private Binding<IAuthModel> authModel;

    public ProvideRecoveryPresenterProvidesAdapter(RecoveryModule module) {
      // Not a singleton, so every get builds a new RecoveryPresenter.
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.recovery.IRecoveryPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.RecoveryModule", "provideRecoveryPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Called while linking, before any get. The three fields stay null until then.
      // RecoveryModule is named as the requester so an unresolved key can be traced to this
      // module.
      view = (Binding<IRecoveryView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.recovery.IRecoveryView", RecoveryModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", RecoveryModule.class, getClass().getClassLoader());
      authModel = (Binding<IAuthModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", RecoveryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The three constructor dependencies. injectMembersBindings is left empty because the
      // presenter is created by calling a module method.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(authModel);
    }

    @Override
    public IRecoveryPresenter get() {
      // The resolved values are passed in provideRecoveryPresenter's parameter order: view,
      // account, auth model.
      return module.provideRecoveryPresenter(view.get(), user.get(), authModel.get());
    }
  }
}
