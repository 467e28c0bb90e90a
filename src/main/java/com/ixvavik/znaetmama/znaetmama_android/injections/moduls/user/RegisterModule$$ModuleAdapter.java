/*
 * Registers the two bindings of RegisterModule, keyed by fully qualified interface name. The view
 * binding returns the view held by the module. The presenter binding works in three steps. attach
 * fetches four dependency bindings from the linker: view, account, auth model and code manager.
 * getDependencies reports them for graph validation. get resolves each one and calls
 * provideRegisterPresenter. Both bindings use the single module instance passed to getBindings.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.register.IRegisterPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.register.IRegisterView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link RegisterModule}.
 */
public final class RegisterModule$$ModuleAdapter extends ModuleAdapter<RegisterModule> {
  /**
   * Members-injection key: RegisterActivity is the class whose injectable fields this module may
   * fill.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.register.RegisterActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public RegisterModule$$ModuleAdapter() {
    // overrides false, complete true, library false: the graph must resolve every dependency, and
    // no existing binding is replaced.
    super(RegisterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, RegisterModule module) {
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.register.IRegisterView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.register.IRegisterPresenter", new ProvideRegisterPresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<IRegisterView> implements Provider<IRegisterView> {
    private final RegisterModule module;

    public ProvideViewProvidesAdapter(RegisterModule module) {
      // Not a singleton, so provideView is called on each request. It always returns the same
      // stored view.
      super("com.ixvavik.znaetmama.znaetmama_android.view.register.IRegisterView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.RegisterModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IRegisterView get() {
      return module.provideView();
    }
  }

  public static final class ProvideRegisterPresenterProvidesAdapter extends ProvidesBinding<IRegisterPresenter> implements Provider<IRegisterPresenter> {
    private final RegisterModule module;
    private Binding<IRegisterView> view;
    private Binding<IUserAccount> user;
    private Binding<IAuthModel> authModel;
    private Binding<ICodeManager> codeManager;

    public ProvideRegisterPresenterProvidesAdapter(RegisterModule module) {
      // Not a singleton, so each get creates a new RegisterPresenter.
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.register.IRegisterPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.RegisterModule", "provideRegisterPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Runs during linking, before get. All four fields are null until this completes. The
      // ICodeManager key is not provided by this module, so it must come from the graph this
      // module is added to.
      view = (Binding<IRegisterView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.register.IRegisterView", RegisterModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", RegisterModule.class, getClass().getClassLoader());
      authModel = (Binding<IAuthModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", RegisterModule.class, getClass().getClassLoader());
      codeManager = (Binding<ICodeManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager", RegisterModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four are constructor dependencies. The presenter is not field-injected, so
      // injectMembersBindings gets nothing.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(authModel);
      getBindings.add(codeManager);
    }

    @Override
    public IRegisterPresenter get() {
      // The resolved values must follow provideRegisterPresenter's parameter order: view, account,
      // auth model, code manager.
      return module.provideRegisterPresenter(view.get(), user.get(), authModel.get(), codeManager.get());
    }
  }
}
