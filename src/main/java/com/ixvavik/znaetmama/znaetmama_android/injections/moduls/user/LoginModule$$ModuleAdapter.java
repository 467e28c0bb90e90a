/*
 * Registers the two bindings that LoginModule contributes and shows the runtime how to build each
 * one, keyed by the fully qualified interface name. The view binding returns the view held by the
 * module. The presenter binding works in three steps. attach asks the linker for its four
 * dependency bindings. getDependencies reports them so the graph can be validated. get resolves
 * each one and passes them to provideLoginPresenter. Both bindings share the single module
 * instance handed to getBindings.
 */
package com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user;

import com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel;
import com.ixvavik.znaetmama.znaetmama_android.presenter.login.ILoginPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.login.ILoginView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A <pre>{@code ModuleAdapter}</pre> for {@link LoginModule}.
 */
public final class LoginModule$$ModuleAdapter extends ModuleAdapter<LoginModule> {
  /**
   * The "members/" prefix marks a members-injection key, so LoginActivity is the class whose
   * injectable fields this module may fill.
   */
  private static final String[] INJECTS = { "members/com.ixvavik.znaetmama.znaetmama_android.view.login.LoginActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public LoginModule$$ModuleAdapter() {
    // The flags after INCLUDES are: overrides false, complete true (every dependency must resolve
    // in the graph), and library false.
    super(LoginModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, LoginModule module) {
    // Each key string must match exactly what consumers request: the plain interface name with no
    // qualifier.
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.view.login.ILoginView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixvavik.znaetmama.znaetmama_android.presenter.login.ILoginPresenter", new ProvideLoginPresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<ILoginView> implements Provider<ILoginView> {
    private final LoginModule module;

    public ProvideViewProvidesAdapter(LoginModule module) {
      // The second argument is false, so this binding is not a singleton and get calls provideView
      // on every request. It still yields one object, because the module holds a single view.
      super("com.ixvavik.znaetmama.znaetmama_android.view.login.ILoginView", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.LoginModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ILoginView get() {
      return module.provideView();
    }
  }

  public static final class ProvideLoginPresenterProvidesAdapter extends ProvidesBinding<ILoginPresenter> implements Provider<ILoginPresenter> {
    private final LoginModule module;
    private Binding<ILoginView> view;
    private Binding<IUserAccount> user;
    private Binding<IAuthModel> authModel;
    private Binding<ICodeManager> codeManager;

    public ProvideLoginPresenterProvidesAdapter(LoginModule module) {
      // Not a singleton, so each get produces a new LoginPresenter.
      super("com.ixvavik.znaetmama.znaetmama_android.presenter.login.ILoginPresenter", false, "com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.LoginModule", "provideLoginPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // attach runs during linking, before any get. Until it runs, all four Binding fields are
      // null and get would throw. Naming LoginModule as the requester lets the linker say which
      // module needed a key it cannot resolve.
      view = (Binding<ILoginView>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.view.login.ILoginView", LoginModule.class, getClass().getClassLoader());
      user = (Binding<IUserAccount>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount", LoginModule.class, getClass().getClassLoader());
      authModel = (Binding<IAuthModel>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.model.auth.IAuthModel", LoginModule.class, getClass().getClassLoader());
      codeManager = (Binding<ICodeManager>) linker.requestBinding("com.ixvavik.znaetmama.znaetmama_android.classes.codes.ICodeManager", LoginModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only constructor-argument dependencies are added. injectMembersBindings stays untouched
      // because the presenter is made by a method call, not by field injection.
      getBindings.add(view);
      getBindings.add(user);
      getBindings.add(authModel);
      getBindings.add(codeManager);
    }

    @Override
    public ILoginPresenter get() {
      // The arguments follow provideLoginPresenter's parameter order. The view resolves to the
      // binding this same module registered under ILoginView.
      return module.provideLoginPresenter(view.get(), user.get(), authModel.get(), codeManager.get());
    }
  }
}
